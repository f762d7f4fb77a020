package net.lorralin;

/**
 * Refuses every stream it is offered, without a cause.
 */
public final class RefusingStreamHandler extends Http2Connection.Listener {
    @Override
    public final void refuseStream(Http2Stream http2Stream) {
        http2Stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
