// Stands in for WorkManager's ConstraintsState (work-runtime, not served).
package states

sealed class ConstraintResult {
    class Unmet(val reason: Int) : ConstraintResult()
}

class ConstraintMet private constructor() : ConstraintResult() {
    companion object {
        @JvmField
        val INSTANCE = ConstraintMet()
    }
}
