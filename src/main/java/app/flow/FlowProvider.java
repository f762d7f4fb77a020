package app.flow;

import c4.d_2;

import kotlinx.coroutines.flow.Flow;

import l4.o_2;

public interface FlowProvider {
    Flow openFlow(d_2 request);

    /**
     * canHandle and canCache are asked separately, so a provider may handle a request without
     * caching it.
     */
    boolean canHandle(o_2 request);

    boolean canCache(o_2 request);
}
