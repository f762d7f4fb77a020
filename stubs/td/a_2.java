// Stands in for minified Firebase components internals (Deferred.DeferredHandler).
package td;

public interface a_2<T> {
    void b(c_2<T> provider);
}
