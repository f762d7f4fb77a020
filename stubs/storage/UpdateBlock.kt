// Stands in for DataStore's merged update lambda (datastore-core, not served).
package storage

class UpdateBlock(val block: Any?, val unused: Any?, val kind: Int)
