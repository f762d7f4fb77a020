/*
 * Pairs an HTTP/1 codec's Source and Sink, both built over the f() streams of the codec's
 * connection with -1L passed to each. d() hands out the source and c() the sink, returning the
 * same objects on every call.
 */
package app.net;

import jl.k0_2;
import jl.l0_2;
import jl.m0_2;
import xk.f_2;

public final class Http1Streams implements l0_2 {
    public final Http1Codec.Sink sink;
    public final Http1Codec.Source source;
    @Override public final k0_2 d() {
        return this.source;
    }
    @Override public final m0_2 c() {
        return this.sink;
    }
    public Http1Streams(Http1Codec codec)
    {
        f_2 realConnection = codec.connection;
        this.source = codec.new Source(realConnection.f().d(), -1L);
        this.sink = codec.new Sink(realConnection.f().c(), -1L);

    }

}
