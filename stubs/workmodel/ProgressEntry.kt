// Stands in for WorkManager's WorkProgress row (work-runtime, not served).
package workmodel

class ProgressEntry(val workSpecId: String, val progress: androidx.work.Data)
