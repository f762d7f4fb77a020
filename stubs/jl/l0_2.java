// Stands in for a minified okio socket-streams type (see k0_2): its source and sink.
package jl;

public interface l0_2 {
    k0_2 d();

    m0_2 c();
}
