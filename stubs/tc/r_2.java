// Stands in for minified Firebase components internals (OptionalProvider: the deferred handler a,
// the delegate provider b, the empty-provider sentinel d). Only what app.collage3.TaskRunnable reads.
package tc;

public class r_2<T> {
    public static final td.c_2 d = () -> null;
    public td.a_2<T> a;
    public td.c_2<T> b = d;
}
