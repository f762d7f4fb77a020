/*
 * Pairs an ExchangeFinder with a Route, each returned by its own accessor.
 */
package app.net;

public interface RouteSelection {

    ExchangeFinder finder();
    Route route();
}
