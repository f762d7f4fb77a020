package app.async

/**
 * Suspend task taking two arguments: either finishes a [ReadCoordinator] when a flow stops,
 * or reads the current value of the [DataStore] it is given.
 */
class FlowCollectLambda private constructor(
    private val caseIndex: Int,
    private val coordinator: ReadCoordinator?
) {
    constructor(coordinator: ReadCoordinator) : this(0, coordinator)

    constructor() : this(1, null)

    suspend operator fun invoke(first: Any?, second: Any?): Any? {
        // Case 0 ignores both arguments; case 1 reads the DataStore in the first and ignores the
        // second.
        return when (caseIndex) {
            0 -> {
                // The flow collector and the failure are not used
                coordinator!!.onCollectFinished()
                Unit
            }

            else -> (first as DataStore<*>).readValue()
        }
    }
}
