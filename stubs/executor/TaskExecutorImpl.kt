// Stands in for WorkManager's TaskExecutor (work-runtime, not served).
package executor

import java.util.concurrent.Executor

class TaskExecutorImpl(val serialExecutor: Executor)
