// Stands in for OkHttp's Http2Connection as the push, reset, ping and window-update tasks use it: its push
// observer, stream map, ping counters and close(...) are private or internal in OkHttp, and the refusing
// listener's member has another name there (onStream). Its writer, streams and error codes are OkHttp's own.
package net.lorralin;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Http2Writer;

public abstract class Http2Connection {
    public static final Settings SETTINGS = new Settings();

    public final Object pushObserver = new Object();
    public Http2Writer writer;
    public final Map<Integer, Http2Stream> streams = new LinkedHashMap<>();
    public long pingsSent;
    public long pingsReceived;

    public abstract void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause);

    public static final class Settings {}

    public abstract static class Listener {
        public abstract void refuseStream(Http2Stream stream) throws IOException;
    }
}
