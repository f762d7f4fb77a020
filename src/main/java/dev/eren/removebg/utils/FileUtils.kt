/*
 * Copies a bundled asset into the app's private files directory once and returns the copy's
 * absolute path, so callers can open it as a normal file.
 */
package dev.eren.removebg.utils

import android.content.Context
import java.io.File

object FileUtils {
    fun assetFilePath(context: Context, assetName: String): String {
        val dest = File(context.filesDir, assetName)
        // A non-empty existing copy is reused without checking whether it matches the asset, while
        // an empty file is overwritten.
        if (dest.exists() && dest.length() > 0) return dest.absolutePath
        context.assets.open(assetName).use { inStream ->
            dest.outputStream().use { outStream ->
                val buffer = ByteArray(4096)
                var read: Int
                // Copies in 4 KB chunks until read returns -1 at end of stream.
                while (inStream.read(buffer).also { read = it } != -1) {
                    outStream.write(buffer, 0, read)
                }
                outStream.flush()
            }
        }
        return dest.absolutePath
    }
}
