// Stands in for okio's internal zip reading (okio.internal: ResourceFileSystem, EocdRecord, ZipEntry).
package kl

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

/** End of central directory: entry count, central directory offset, comment length. */
class e_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Int)

/** A zip entry: its canonical path and local header offset. */
class i_2(@JvmField val a: Path, @JvmField val h: Long)

abstract class g_2 {
    abstract val b: ClassLoader
    abstract val c: FileSystem

    companion object a_2 {
        @JvmField val e: Path = "/".toPath()
        @JvmField val f: Path = "/".toPath()
        @JvmStatic fun a(root: Path, path: Path): Boolean = !path.name.endsWith(".class", true)
    }
}

object m_2 {
    @JvmStatic fun b(value: Int): String = "0x" + Integer.toHexString(value)
    @JvmStatic fun c(source: BufferedSource): i_2 = throw java.io.IOException("zip entries are not read here")
    @JvmStatic fun a(entries: List<i_2>): Map<Path, i_2> = entries.associateBy { it.a }
}
