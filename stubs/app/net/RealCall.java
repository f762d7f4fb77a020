// Stands in for OkHttp's RealCall (okhttp3.internal, not reachable): the call a timeout cancels.
package app.net;

public abstract class RealCall {
    public abstract void cancel();
}
