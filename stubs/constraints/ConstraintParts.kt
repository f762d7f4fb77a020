// Stands in for WorkManager's constraint trackers as SuspendBlock case 9 uses them: ConstraintTracker's
// lock and listeners and ConstraintController's tracker are private in work-runtime.
package constraints

import kotlinx.coroutines.channels.ProducerScope

abstract class ConstraintTracker {
    val lock = Any()
    val listeners = LinkedHashSet<Any>()
    var currentState: Any? = null
    abstract fun readSystemState(): Any?
    abstract fun startTracking()
}

abstract class TrackedConstraint(val tracker: ConstraintTracker) {
    abstract fun isConstrained(state: Any?): Boolean
    abstract fun reason(): Int
}

class StateListener(val constraint: TrackedConstraint, val scope: ProducerScope<Any?>)
