/*
 * Maps Proxy.Type ordinals to switch labels: DIRECT becomes 1 and HTTP becomes 2. SOCKS is left at
 * 0, so a switch over this table sends SOCKS to its default branch.
 */
package app.net;

import java.net.Proxy;

public abstract class ProxyTypeMap
{
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static
    {
        int[] mapping = new int[Proxy.Type.values().length];
        try {
            mapping[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = mapping;
    }

}
