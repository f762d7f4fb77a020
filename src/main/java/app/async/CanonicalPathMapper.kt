package app.async

import java.io.File

/**
 * Maps a file to the absolute path of its canonical form.
 */
object CanonicalPathMapper : (File) -> CanonicalPath {
    override fun invoke(file: File): CanonicalPath {
        // Symlinks, "." and ".." are resolved, so different spellings of one file map to equal
        // paths; an IOException can be thrown.
        return CanonicalPath(file.canonicalFile.absolutePath)
    }
}
