// Stands in for minified Firebase components internals (an event handler).
package qd;

public interface b_2<T> {
    void a(a_2<T> event);
}
