// Stands in for OkHttp's task-runner Task (okhttp3.internal.concurrent, not reachable): a named job whose run
// returns the delay until the next run (-1: none).
package vk;

public abstract class a_2 {
    public final String name;

    public a_2(String name, boolean cancelable, int flags, Object marker) { this.name = name; }

    public abstract long a();
}
