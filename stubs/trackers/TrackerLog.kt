// Stands in for WorkManager's tracker log tag (work-runtime, not served).
package trackers

object TrackerLog {
    const val TAG = "WM-ConstraintTracker"
}
