// Stands in for Glide's image-header reader (DefaultImageHeaderParser.Reader, private there).
package imageheader

import java.io.IOException

interface FlowSubscriber {
    @Throws(IOException::class)
    fun readUnsignedShort(): Int

    @Throws(IOException::class)
    fun readByte(): Short

    @Throws(IOException::class)
    fun readFully(numBytes: Int, buf: ByteArray): Int

    @Throws(IOException::class)
    fun skip(numBytes: Long): Long
}

class EndOfStreamException : IOException("Unexpectedly reached end of a file")
