package app.camera

import android.app.Activity
import android.media.MediaScannerConnection
import android.os.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Copies a saved photo (kind 2, to Pictures) or video (kind 3, to Movies) into public storage.
 * On the main thread it runs onStart first, then onDone (with the copy when it takes an argument)
 * or onError with the failure.
 */
class CameraTaskCoroutine(
    private val file: File,
    private val activity: Activity,
    private val onStart: () -> Any,
    private val onDone: Any,
    private val onError: (Throwable) -> Unit,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { onStart() }
        try {
            val dir = Environment.getExternalStoragePublicDirectory(
                if (kind == 3) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
            ).apply { mkdirs() }
            // A file already there keeps its name; the copy gets a numbered one.
            var target = File(dir, file.name)
            var n = 1
            while (target.exists()) target = File(dir, "${file.nameWithoutExtension}_${n++}.${file.extension}")
            file.copyTo(target)
            MediaScannerConnection.scanFile(activity, arrayOf(target.absolutePath), null, null)
            withContext(Dispatchers.Main) {
                @Suppress("UNCHECKED_CAST")
                if (onDone is Function1<*, *>) (onDone as (File) -> Any?)(target) else (onDone as () -> Any?)()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { onError(e) }
        }
    }
}
