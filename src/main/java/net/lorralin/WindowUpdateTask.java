/*
 * Writes a WINDOW_UPDATE frame for streamId through the connection's writer. If the write throws
 * IOException, the whole connection is closed with PROTOCOL_ERROR on both sides and the exception
 * is passed as the cause.
 */
package net.lorralin;

import okhttp3.internal.http2.ErrorCode;


import java.io.IOException;

import kotlin.jvm.functions.Function0;

/**
 * Sends one WINDOW_UPDATE frame and returns Unit whether or not the write succeeds.
 */
public final class WindowUpdateTask implements Function0 {
    public final Http2Connection connection;
    public final int streamId;
    /**
     * Passed to the writer unchanged, with no range check made here.
     */
    public final long windowSizeIncrement;

    public WindowUpdateTask(Http2Connection connection, int streamId, long windowSizeIncrement) {
        this.connection = connection;
        this.streamId = streamId;
        this.windowSizeIncrement = windowSizeIncrement;
    }

    @Override
    public final Object invoke() {
        Http2Connection http2Connection = this.connection;
        int streamId = this.streamId;
        long increment = this.windowSizeIncrement;
        Http2Connection.Settings settings = Http2Connection.SETTINGS;
        try {
            http2Connection.writer.windowUpdate(streamId, increment);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            http2Connection.close(errorCode, errorCode, e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
