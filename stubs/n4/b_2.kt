// Stands in for WorkManager's task executor under its minified name (work-runtime, not served).
package n4

import java.util.concurrent.Executor

abstract class b_2 {
    abstract val d: Executor
}
