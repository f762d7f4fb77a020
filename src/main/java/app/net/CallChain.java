/*
 * Adds no members of its own; implementers need only satisfy l0_2.
 */
package app.net;

import jl.l0_2;

public interface CallChain extends l0_2 {

}
