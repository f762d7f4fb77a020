/*
 * Declares a source that opens a Flow for given Constraints and says, for a WorkSpec, whether it
 * handles or caches it.
 */
package app.flow;

import androidx.work.Constraints;

import kotlinx.coroutines.flow.Flow;

import androidx.work.impl.model.WorkSpec;

public interface FlowProvider {
    Flow openFlow(Constraints request);

    boolean canHandle(WorkSpec request);

    boolean canCache(WorkSpec request);
}
