/*
 * Interface with no methods; EMPTY holds one shared PlaceholderImpl.
 */
package net.lorralin;

public interface Placeholder {
    PlaceholderImpl EMPTY = new PlaceholderImpl();
}
