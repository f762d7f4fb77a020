// Stands in for OkHttp's connect plan flags (okhttp3.internal, not reachable).
package app.net;

public abstract class RemoteFlags {}
