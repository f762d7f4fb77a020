// Stands in for OkHttp's HTTP/2 connection internals (not reachable in the served OkHttp): the members the
// push, reset, ping and window-update tasks call.
package net.lorralin;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Http2Connection {
    public static final Settings SETTINGS = new Settings();

    public final Object pushObserver = new Object();
    public Writer writer;
    public final Map<Integer, Http2Stream> streams = new LinkedHashMap<>();
    public long pingsSent;
    public long pingsReceived;

    public abstract void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause);

    public static final class Settings {}

    public abstract static class Listener {
        public abstract void refuseStream(Http2Stream stream) throws IOException;
    }

    public abstract static class Writer {
        public abstract void rstStream(int streamId, ErrorCode errorCode) throws IOException;

        public abstract void ping(int payload1, int payload2, boolean ack) throws IOException;

        public abstract void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;
    }
}
