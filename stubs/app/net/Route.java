// Stands in for OkHttp's connection route (okhttp3.internal, not reachable).
package app.net;

public abstract class Route {}
