// Stands in for minified Firebase Sessions internals: the subscriber registry that runs its work under a
// mutex, and a session data source.
package coroutine

abstract class MutexHolder {
    abstract fun runLocked(continuation: MutexStateContinuation): Any?
}

interface Source
