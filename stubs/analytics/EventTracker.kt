// Stands in for the app's analytics event logger (Firebase Analytics, not served): the same
// logcat-only tracker as tracking.EventTracker, under this package's name.
package analytics

typealias EventTracker = tracking.EventTracker
