// Stands in for OkHttp's HTTP/1 codec (okhttp3.internal, not reachable): its connection and stream wrappers.
package app.net;

public class Http1Codec {
    public xk.f_2 connection;

    public class Source implements jl.k0_2 {
        public Source(jl.k0_2 delegate, long limit) {}
    }

    public class Sink implements jl.m0_2 {
        public Sink(jl.m0_2 delegate, long limit) {}
    }
}
