/*
 * Abstract read-only view of a rollout assignment's five values. Its static block runs once when
 * the class is initialized. It sets SCHEMA_VERSION to 0 and registers RolloutAssignmentEncoder for
 * both this base type and RolloutAssignment in an EncoderRegistry.
 */
package rollouts;

import encoders.EncoderRegistry;

public abstract class RolloutAssignmentBase {
    public static final int SCHEMA_VERSION;

    public static abstract class Variant {
    }

    public abstract String getParameterKey();

    public abstract String getParameterValue();

    public abstract String getRolloutId();

    public abstract long getTemplateVersion();

    public abstract String getVariantId();

    static {
        SCHEMA_VERSION = 0;
        EncoderRegistry registry = new EncoderRegistry();
        registry.register(RolloutAssignmentBase.class, RolloutAssignmentEncoder.INSTANCE);
        registry.register(RolloutAssignment.class, RolloutAssignmentEncoder.INSTANCE);
    }
}
