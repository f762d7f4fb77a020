/*
 * Exposes one shared Defaults instance through INSTANCE and declares no other members.
 */
package net.lorralin;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
