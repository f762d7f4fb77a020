/*
 * Drops streamId from the connection's stream map under the connection's lock and returns Unit. It
 * writes no frame.
 */
package net.lorralin;

import okhttp3.internal.http2.ErrorCode;


import kotlin.jvm.functions.Function0;

public final class RemoveStreamTask implements Function0 {
    public final Http2Connection connection;
    public final int streamId;

    public RemoveStreamTask(Http2Connection connection, int streamId, ErrorCode errorCode) {
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final Object invoke() {
        Http2Connection http2Connection = this.connection;
        int streamId = this.streamId;
        // Throws NullPointerException before the removal if pushObserver is null.
        http2Connection.pushObserver.getClass();
        synchronized (http2Connection) {
            http2Connection.streams.remove(streamId);
        }
        return kotlin.Unit.INSTANCE;
    }
}
