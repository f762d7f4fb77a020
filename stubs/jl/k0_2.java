// Stands in for okio's minified source, sink and socket-streams types used by the copied OkHttp internals.
package jl;

public interface k0_2 {}
