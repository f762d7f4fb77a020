// Stands in for minified Firebase components internals (an event).
package qd;

public class a_2<T> {
}
