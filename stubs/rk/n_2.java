// Stands in for a minified OkHttp type used by the copied connection internals (okhttp3.internal, not reachable).
package rk;

public abstract class n_2 {}
