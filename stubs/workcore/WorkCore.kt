// Stands in for WorkManager's Logger and WorkInfo.State (work-runtime, not served).
package workcore

typealias WorkLogger = logging.WorkLogger

enum class WorkState { ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED }
