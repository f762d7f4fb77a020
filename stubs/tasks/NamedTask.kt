// Stands in for the named task WorkManager runs for setForegroundAsync: in work-runtime it is an
// anonymous class of WorkForegroundUpdater, not public.
package tasks

import java.util.concurrent.Executor

class NamedTask(val executor: Executor, val name: String, val block: Any?, val kind: Int)
