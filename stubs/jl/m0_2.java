// Stands in for a minified okio sink type (see k0_2).
package jl;

public interface m0_2 {}
