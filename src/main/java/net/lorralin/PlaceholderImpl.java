/*
 * Memberless implementation of Placeholder, instantiated for Placeholder.EMPTY.
 */
package net.lorralin;

public final class PlaceholderImpl implements Placeholder {
}
