// Stands in for Crashlytics' user metadata (not served) under minified names: r_2 = UserMetadata
// (f = its rollouts state, b = its workers), b_2 = its RolloutAssignment.
package bd

class b_2(val rolloutId: String, val parameterKey: String, val parameterValue: String, val variantId: String, val templateVersion: Long)

class r_2(@JvmField val b: Workers) {
    @JvmField val f = Rollouts()

    /** b = the disk-write worker; a submits a task. */
    class Workers(@JvmField val b: Worker)
    fun interface Worker { fun a(task: Runnable) }

    /** b stores a new list and tells whether it differed; a returns the stored list. */
    class Rollouts {
        private var list = emptyList<b_2>()
        @Synchronized fun b(assignments: List<b_2>): Boolean = (assignments != list).also { if (it) list = assignments }
        @Synchronized fun a(): List<b_2> = list
    }
}
