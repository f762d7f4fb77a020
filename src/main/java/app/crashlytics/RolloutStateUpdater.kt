package app.crashlytics

import a1.h0_2
import bd.b_2
import bd.r_2
import rollouts.RolloutAssignmentBase
import rollouts.RolloutsState
import wc.g_2

/**
 * Updates the rollout state kept in the Crashlytics user metadata.
 */
class RolloutStateUpdater(val userMetadata: r_2) {

    /**
     * Stores the rollout assignments that are effective in the current experiment state.
     *
     * @param rolloutsState the effective rollout assignment list
     */
    fun rolloutsStateChanged(rolloutsState: RolloutsState) {
        // Each assignment is rebuilt with only its parameter value trimmed; the other fields pass
        // through unchanged.
        val rolloutAssignments = ArrayList<b_2>()

        for (assignment in rolloutsState.rolloutAssignments as Set<RolloutAssignmentBase>) {
            // Parameter values are limited to 256 characters.
            val trimmedParameterValue = trimString(assignment.parameterValue)
            rolloutAssignments.add(
                b_2(
                    assignment.rolloutId,
                    assignment.parameterKey,
                    trimmedParameterValue,
                    assignment.variantId,
                    assignment.templateVersion
                )
            )
        }

        val sharedPrefs = userMetadata.f
        var currentRolloutAssignments = emptyList<b_2>()
        // Lock on f so the change check, the read-back and the queued task are not interleaved
        // with other holders of f.
        synchronized(sharedPrefs) {
            // Only a reported change reads the stored list back and hands h0_2 on.
            if (userMetadata.f.b(rolloutAssignments)) {
                currentRolloutAssignments = userMetadata.f.a()
                userMetadata.b.b.a(
                    h0_2(
                        2, userMetadata, currentRolloutAssignments
                    )
                )
            }
        }

        // Logged whether or not anything changed.
        g_2.b.b("Updated Crashlytics Rollout State", null)
    }

    // Truncate the given string to 256 characters
    private fun trimString(stringToTrim: String): String =
        if (stringToTrim.length > 256) {
            // A 300-character value keeps its first 256 characters.
            stringToTrim.substring(0, 256)
        } else stringToTrim
}
