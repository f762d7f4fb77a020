package app.async

import java.io.InputStream

/** A store of one value of type [T], read from where it is kept. */
interface DataStore<T> {
    suspend fun readValue(): T
    fun close()
}

/** Reads a [T] from a stream, with the value to use when nothing is stored. */
interface Serializer<T> {
    val defaultValue: T
    fun readFrom(input: InputStream): T
}

/** Told when a flow collecting the store stops. */
interface ReadCoordinator {
    fun onCollectFinished()
}

/** The absolute path of a file's canonical form. */
data class CanonicalPath(val path: String)

/** The state of the stored value at a version. */
abstract class ReadState(val version: Int)

/** A read value at its version. */
class RemoteFlags(val value: Any?, version: Int) : ReadState(version)
