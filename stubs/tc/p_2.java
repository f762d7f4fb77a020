// Stands in for minified Firebase components internals (LazySet: pending providers a, values b).
package tc;

import java.util.HashSet;
import java.util.Set;

public class p_2<T> {
    public Set<td.c_2<T>> a = new HashSet<>();
    public Set<T> b;
}
