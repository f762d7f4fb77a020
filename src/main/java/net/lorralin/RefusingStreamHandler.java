/*
 * Connection listener whose refuseStream hook closes the given stream with REFUSED_STREAM and no
 * cause, passing any IOException on to its caller.
 */
package net.lorralin;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Stream;

public final class RefusingStreamHandler extends Http2Connection.Listener {
    @Override
    public final void refuseStream(Http2Stream http2Stream) throws java.io.IOException {
        http2Stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
