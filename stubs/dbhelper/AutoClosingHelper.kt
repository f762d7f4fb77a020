// Stands in for Room's AutoClosingRoomOpenHelper statement holder (internal in room-runtime).
package dbhelper

class AutoClosingHelper {
    class PendingStatement(val sql: String) {
        var bindingTypes = IntArray(0)
        var longValues = LongArray(0)
        var doubleValues = DoubleArray(0)
        var stringValues = arrayOfNulls<String>(0)
        var blobValues = arrayOfNulls<ByteArray>(0)
    }
}
