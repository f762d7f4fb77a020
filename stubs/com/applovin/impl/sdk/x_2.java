// Stands in for an AppLovin SDK internal task (obfuscated; SDK not served), run 2 s after an
// interstitial show: nothing to do without the SDK.
package com.applovin.impl.sdk;

public final class x_2 implements Runnable {
    public final int kind;

    public x_2(int kind) { this.kind = kind; }

    @Override
    public void run() {}
}
