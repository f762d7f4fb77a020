// Stands in for the generated Firebase encoder of rollout assignments (firebase-encoders, not served).
package rollouts;

public final class RolloutAssignmentEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

    private RolloutAssignmentEncoder() {}
}
