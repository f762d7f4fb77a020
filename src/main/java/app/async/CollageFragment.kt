package app.async

import android.graphics.BitmapFactory
import android.net.Uri
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Small suspend blocks of SuspendTaskLambda; [kind] picks the body: 0 the data-store predicate that
 * skips states not newer than the start state, 2 the remove-background result on the main thread,
 * 7 the picked collage photos decoded to bitmaps (unreadable ones left out).
 */
class CollageFragment(private val a: Any?, private val b: Any?, unused: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    constructor(a: Any?, unused: Any?, kind: Int) : this(a, null, unused, kind)

    override suspend fun invoke(arg: Any?): Any? = when (kind) {
        0 -> ReskinTaskLambda(0, null, a).invoke(arg)
        2 -> withContext(Dispatchers.Main) { ReskinTaskLambda(2, null, a).invoke(arg) }
        else -> {
            val activity = b as CollageMakerReskin2Activity
            (a as List<*>?).orEmpty().mapNotNull { uri ->
                runCatching { activity.contentResolver.openInputStream(uri as Uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
            }
        }
    }
}
