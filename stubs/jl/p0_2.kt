// Stands in for okio's ZipFileSystem, whose constructor is internal to the library.
package jl

import okio.FileSystem
import okio.Path

class p0_2(
    @JvmField val zipPath: Path,
    @JvmField val fileSystem: FileSystem,
    @JvmField val entries: Map<Path, kl.i_2>,
    @JvmField val comment: String?
)
