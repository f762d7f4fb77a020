/*
 * Sends an HTTP/2 PING unless an earlier one is still unanswered. If fewer pongs than pings have
 * been counted, it closes the connection with PROTOCOL_ERROR and returns -1. Otherwise it counts a
 * new ping, writes it and returns payload1. A failed write also closes with PROTOCOL_ERROR and
 * still returns payload1.
 */
package net.lorralin;

import okhttp3.internal.http2.ErrorCode;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

public final class PingTask implements Function0 {
    /**
     * Returned unchanged on the sending path; the frame itself carries the fixed values 1 and 0.
     */
    public final long payload1;
    public final Http2Connection connection;

    public PingTask(Http2Connection connection, long payload1) {
        this.connection = connection;
        this.payload1 = payload1;
    }

    @Override
    public final Object invoke() {
        boolean awaitingPong;
        Http2Connection http2Reader = this.connection;
        long result = this.payload1;
        Http2Connection.Settings settings = Http2Connection.SETTINGS;
        synchronized (http2Reader) {
            // Example: pingsSent 3 and pingsReceived 2 leave one ping outstanding. The check and
            // the increment share one lock, so two tasks cannot both pass.
            if (http2Reader.pingsReceived < http2Reader.pingsSent) {
                awaitingPong = true;
            } else {
                http2Reader.pingsSent++;
                awaitingPong = false;
            }
        }
        if (awaitingPong) {
            Http2Connection http2Connection = this.connection;
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            http2Connection.close(errorCode, errorCode, null);
            result = -1;
        } else {
            try {
                this.connection.writer.ping(false, 1, 0);
            } catch (IOException e) {
                Http2Connection http2Connection2 = this.connection;
                ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
                http2Connection2.close(errorCode2, errorCode2, e);
            }
        }
        return result;
    }
}
