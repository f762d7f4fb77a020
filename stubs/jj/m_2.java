// Stands in for a minified collection type used by the copied OkHttp connection internals.
package jj;

public abstract class m_2 {}
