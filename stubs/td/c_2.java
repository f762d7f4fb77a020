// Stands in for minified Firebase components internals (Provider).
package td;

public interface c_2<T> {
    T get();
}
