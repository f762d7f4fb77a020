package app.collage4

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

/** What the background panel applies: a colour (BRUSH) or a template. */
enum class BackgroundMode { BRUSH, TEMPLATE }

/** A colour taken with the picker. */
class PickedColor(val value: Int)

/** The background panel's shared state: the last blur (-1 = none) and the screen a result goes back to. */
object Nav {
    const val AI_REMOVE_BG_MAIN = "ai_remove_bg_main"
    private val state = BackgroundState()
    var backTarget: String? = null
        private set

    fun getAIRemoveBgState() = state

    fun navigateBackFragment(target: String) {
        backTarget = target
    }

    class BackgroundState {
        private var blur = -1f
        fun getBlurBackground() = blur
        fun setBlur(value: Float) { blur = value }
    }
}

/** Whether the photos may be read; asks for the permission when not. */
fun FragmentActivity.checkPermissions(): Boolean {
    val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) return true
    ActivityCompat.requestPermissions(this, arrayOf(permission), 0)
    return false
}

// The background panel's events: set the value now / read the latest one.
fun <T> MutableLiveData<T>.emit(value: T) = setValue(value)

fun <T> MutableLiveData<T>.update(value: T) = setValue(value)

fun <T> MutableLiveData<T>.latest(): T? = value
