// Stands in for minified Firebase common internals (DelegatingScheduledFuture: i = set, j = setException).
package uc;

public class g_2<T> {
    public void i(T value) {
    }

    public void j(Throwable t) {
    }
}
