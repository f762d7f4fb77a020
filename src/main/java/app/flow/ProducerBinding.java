/*
 * Holds a b_2 source and a ProducerScope together; it implements a_2 but adds no methods of its
 * own.
 */
package app.flow;

import h4.a_2;

import app.flow.b_2;

import kotlinx.coroutines.channels.ProducerScope;

public final class ProducerBinding implements a_2 {
    public final b_2 source;
    public final ProducerScope scope;

    public ProducerBinding(b_2 source, ProducerScope scope) {
        this.source = source;
        this.scope = scope;
    }

}
