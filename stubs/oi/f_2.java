// Stands in for a minified holder of a pending future (field b).
package oi;

public class f_2 {
    public Object b;
}
