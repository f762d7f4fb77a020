package launcher

import android.util.Log

/** Load-result callback of a screen; kind 19 (crop background) logs a failed image load. */
class ActivityLauncher(private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        if (error != null) Log.e("CropImage", "load failed ($kind)", error)
    }
}
