/*
 * Immutable value holding one rollout assignment: rollout, variant, parameter key and value, and
 * template version. equals, hashCode and toString each use all five fields. equals accepts any
 * RolloutAssignmentBase and compares through its getters, so different subclasses holding the same
 * values are equal.
 */
package rollouts;

import text.StringBuilderUtils;

public final class RolloutAssignment extends RolloutAssignmentBase {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    /**
     * None of the four strings may be null, because equals and hashCode call methods on them
     * directly.
     */
    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final String getParameterKey() {
        return this.parameterKey;
    }

    @Override
    public final String getParameterValue() {
        return this.parameterValue;
    }

    @Override
    public final String getRolloutId() {
        return this.rolloutId;
    }

    @Override
    public final long getTemplateVersion() {
        return this.templateVersion;
    }

    @Override
    public final String getVariantId() {
        return this.variantId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any object that is not a RolloutAssignmentBase, null included, is never equal.
        if (obj instanceof RolloutAssignmentBase) {
            RolloutAssignmentBase rolloutAssignmentBase = (RolloutAssignmentBase) obj;
            if (this.rolloutId.equals(rolloutAssignmentBase.getRolloutId()) && this.variantId.equals(rolloutAssignmentBase.getVariantId()) && this.parameterKey.equals(rolloutAssignmentBase.getParameterKey()) && this.parameterValue.equals(rolloutAssignmentBase.getParameterValue()) && this.templateVersion == rolloutAssignmentBase.getTemplateVersion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the rollout id hash XOR 1000003. Each later string hash is mixed in by
        // multiplying the running value by 1000003 and XORing the hash, with a final multiply
        // after the parameter value.
        int hashCode = (((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003;
        long j = this.templateVersion;
        // The long version is folded to an int by XORing its high and low 32 bits, as
        // Long.hashCode does, and then XORed in last.
        return ((int) (j ^ (j >>> 32))) ^ hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RolloutAssignment{rolloutId=");
        sb.append(this.rolloutId).append(", variantId=");
        sb.append(this.variantId).append(", parameterKey=");
        sb.append(this.parameterKey).append(", parameterValue=");
        sb.append(this.parameterValue).append(", templateVersion=");
        return StringBuilderUtils.appendAndBuild(sb, this.templateVersion, "}");
    }
}
