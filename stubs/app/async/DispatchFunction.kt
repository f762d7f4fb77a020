// Stands in for Room's merged transaction lambda under this name (SuspendTaskLambda case 11); room-runtime keeps it internal.
package app.async

class DispatchFunction(val database: Any?, val block: Any?, val unused: Any?, val kind: Int)
