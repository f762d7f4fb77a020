// Stands in for WorkManager's WorkSpec (work-runtime, not served).
package spec

class WorkDescription(val workerName: String)
