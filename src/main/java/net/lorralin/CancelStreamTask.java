/*
 * Discards byteCount bytes from a buffer and then cancels an HTTP/2 stream. It skips the bytes,
 * writes RST_STREAM with CANCEL, and removes streamId from the connection's stream map while
 * holding the connection's lock. An IOException ends the sequence at the step that threw and is
 * swallowed. invoke always returns Unit.
 */
package net.lorralin;

import okhttp3.internal.http2.ErrorCode;


import java.io.IOException;

import okio.Buffer;

import kotlin.jvm.functions.Function0;

public final class CancelStreamTask implements Function0 {
    public final int byteCount;
    public final Http2Connection connection;
    public final int streamId;
    public final Buffer source;

    public CancelStreamTask(Http2Connection connection, int streamId, Buffer source, int byteCount, boolean flag) {
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }

    @Override
    public final Object invoke() {
        Http2Connection http2Connection = this.connection;
        int streamId = this.streamId;
        Buffer bufferedSource = this.source;
        int byteCount = this.byteCount;
        Http2Connection.Settings settings = Http2Connection.SETTINGS;
        try {
            // Makes IOException catchable here even if the callees declare none
            if (false) {
                throw (IOException) null;
            }
            // Throws NullPointerException if pushObserver is null, before any bytes are skipped.
            http2Connection.pushObserver.getClass();
            // Buffer.skip throws EOFException if fewer than byteCount bytes are buffered, so the
            // reset and the removal are both skipped.
            bufferedSource.skip(byteCount);

            ErrorCode errorCode = ErrorCode.CANCEL;
            http2Connection.writer.rstStream(streamId, errorCode);
            // This uses the same monitor that PingTask and RemoveStreamTask lock on this
            // connection.
            synchronized (http2Connection) {
                http2Connection.streams.remove(streamId);
            }
        } catch (IOException e) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
