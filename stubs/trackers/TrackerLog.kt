// Stands in for WorkManager's ConstraintTracker log tag: private in work-runtime.
package trackers

object TrackerLog {
    const val TAG = "WM-ConstraintTracker"
}
