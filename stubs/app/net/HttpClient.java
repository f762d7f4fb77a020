// Stands in for OkHttp's fast-fallback exchange finder (okhttp3.internal, not reachable): running plans and results.
package app.net;

import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingDeque;

public class HttpClient {
    public final Set<Call> runningCalls = new CopyOnWriteArraySet<>();
    public final BlockingQueue<DeferredAwaitLambda> results = new LinkedBlockingDeque<>();
}
