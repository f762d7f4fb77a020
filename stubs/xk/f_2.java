// Stands in for OkHttp's RealConnection (okhttp3.internal.connection, not reachable): its socket streams.
package xk;

public abstract class f_2 {
    public abstract jl.l0_2 f();
}
