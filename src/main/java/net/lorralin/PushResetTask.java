/*
 * Cancels an HTTP/2 stream. It writes RST_STREAM with CANCEL for streamId and then, under the
 * connection's lock, removes that id from the connection's stream map. An IOException from the
 * write is swallowed, and the id then stays in the map. invoke returns Unit, and both constructors
 * lead to the same behaviour.
 */
package net.lorralin;

import okhttp3.internal.http2.ErrorCode;


import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PushResetTask implements Function0 {
    // Which constructor built this task; both kinds run the same reset
    public final int kind;
    public final Http2Connection connection;
    public final int streamId;
    public final List requestHeaders;

    public PushResetTask(Http2Connection connection, int streamId, List requestHeaders) {
        this.kind = 0;
        this.connection = connection;
        this.streamId = streamId;
        this.requestHeaders = requestHeaders;
    }

    @Override
    public final Object invoke() {
        Http2Connection http2Connection = this.connection;
        int streamId = this.streamId;
        // Throws NullPointerException before anything is written if pushObserver is null.
        http2Connection.pushObserver.getClass();
        try {
            // Makes IOException catchable here even if the callees declare none
            if (false) {
                throw (IOException) null;
            }
            ErrorCode errorCode = ErrorCode.CANCEL;
            // The write happens before the removal, so the map keeps the entry until the reset has
            // gone out.
            http2Connection.writer.rstStream(streamId, errorCode);
            synchronized (http2Connection) {
                http2Connection.streams.remove(streamId);
            }
        } catch (IOException e) {
        }
        return kotlin.Unit.INSTANCE;
    }

    public PushResetTask(Http2Connection connection, int streamId, List requestHeaders, boolean flag) {
        this.kind = 1;
        this.connection = connection;
        this.streamId = streamId;
        this.requestHeaders = requestHeaders;
    }
}
