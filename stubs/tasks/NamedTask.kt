// Stands in for WorkManager's named executor task (work-runtime, not served).
package tasks

import java.util.concurrent.Executor

class NamedTask(val executor: Executor, val name: String, val block: Any?, val kind: Int)
