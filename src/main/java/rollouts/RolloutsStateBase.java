/*
 * Abstract type exposing only a set of rollout assignments.
 */
package rollouts;

import java.util.Set;

public abstract class RolloutsStateBase {
    public abstract Set getRolloutAssignments();
}
