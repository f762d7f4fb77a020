// Stands in for Room's merged connection lambda (minified, not public in room-runtime).
package connection

class ConnectionBlock(val newTransaction: Boolean, val readOnly: Boolean, val runner: Any?, val unused: Any?, val block: Any?)
