// Stands in for DataStore's shaded protobuf runtime under the minified member names the wrappers call
// (a = the stream's writer, z = writeTag): the served classes keep these members package-private, so
// the stand-in lives in its own package rather than shadowing them.
package protobuf

/** MessageLite. */
interface u0_2

abstract class CodedOutputStream {
    /** The writer that wraps this stream. */
    @JvmField var a: Any? = null

    /** Writes a field tag: field number and wire type. */
    abstract fun z(fieldNumber: Int, wireType: Int)
}

/** Writes a message to a writer. */
interface Schema {
    fun a(message: Any?, writer: Any?)
}

object Internal {
    @JvmStatic
    fun <T> checkNotNull(obj: T?, name: String): T = obj ?: throw NullPointerException(name)
}
