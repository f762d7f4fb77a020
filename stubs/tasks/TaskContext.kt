// Stands in for a minified coroutine task context of a library copy (SuspendBlock case 6); no app code makes one.
package tasks

class TaskContext
