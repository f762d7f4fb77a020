// Stands in for the app's analytics event logger (Firebase Analytics, not served): the same
// logcat-only tracker as tracking.EventTracker, under the name the video screen uses.
package analytics

typealias EventLogger = tracking.EventTracker
