// Stands in for a minified Crashlytics task body (b runs it).
package zd;

public interface n_2 {
    Object b() throws Exception;
}
