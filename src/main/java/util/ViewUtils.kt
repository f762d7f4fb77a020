package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBindings
import app.camera.settings.AspectRatio
import com.v1.hdcamera.zoomcamera.procam.ui.permission.PermissionReskin2Activity
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/** The one home of the view helpers; the other packages' ViewUtils, hide/show/gone/visible point here. */
object ViewUtils {
    /** The app's default preferences, set once by MyApplication. */
    @JvmField var delayOnCreate: android.content.SharedPreferences? = null

    @JvmStatic
    fun <T : View> findChildViewById(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun <T : View> findChildView(id: Int, root: View): T? = findChildViewById(id, root)

    /** Throws IllegalStateException when the condition fails. */
    @JvmStatic
    fun checkState(message: String?, condition: Boolean) = check(condition) { message.toString() }

    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    @JvmStatic
    fun <T : View> findChild(id: Int, root: View): T? = findChildViewById(id, root)

    /** Marks a field as refused: it takes the focus and shakes. */
    @JvmStatic
    fun showError(view: View) {
        view.requestFocus()
        view.animate().translationX(12f).setDuration(60).withEndAction {
            view.animate().translationX(0f).setDuration(60).start()
        }.start()
    }

    @JvmStatic
    fun show(view: View) { view.visibility = View.VISIBLE }

    @JvmStatic
    fun hide(view: View) { view.visibility = View.GONE }

    @JvmStatic
    fun invisible(view: View) { view.visibility = View.INVISIBLE }

    @JvmStatic
    fun gone(view: View) = hide(view)

    @JvmStatic
    fun visible(view: View) = show(view)

    @JvmStatic
    fun hideView(view: View) = hide(view)

    /** Hides the bottom menu while a sub-tool covers it. */
    @JvmStatic
    fun updateVisibility(view: View) = hide(view)

    /** Removes [fragment] from the activity's fragment manager. */
    @JvmStatic
    fun detachFragment(activity: androidx.fragment.app.FragmentActivity, fragment: androidx.fragment.app.Fragment) {
        activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

    /** Hides [fragment] (it stays added to the activity). */
    @JvmStatic
    fun hideFragment(activity: androidx.fragment.app.FragmentActivity, fragment: androidx.fragment.app.Fragment) {
        activity.supportFragmentManager.beginTransaction().hide(fragment).commit()
    }

    /** Dialog windows dim what lies behind them. */
    @JvmStatic
    fun applyWindowStyle(window: Window) = window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

    @JvmStatic
    fun navigateToPermissionActivityReskin2(activity: Activity) =
        activity.startActivity(Intent(activity, PermissionReskin2Activity::class.java))

    /** JPEG sizes of the back camera with the given ratio (FULL: all of them). */
    @JvmStatic
    fun getSupportedSizes(context: Context, ratio: AspectRatio): List<Size> {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val id = manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        } ?: return emptyList()
        val sizes = manager.getCameraCharacteristics(id).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?.getOutputSizes(ImageFormat.JPEG) ?: return emptyList()
        return sizes.filter {
            ratio == AspectRatio.FULL ||
                abs(max(it.width, it.height).toFloat() / min(it.width, it.height) - ratio.value) < 0.01f
        }
    }

    @JvmStatic
    fun getSupportImageCaptureSize(context: Context, ratio: AspectRatio) = getSupportedSizes(context, ratio)

    /** Asks for camera and microphone when not yet allowed (call during onCreate); [onResult] gets true when both are granted. */
    @JvmStatic
    fun handleBackPress(activity: androidx.activity.ComponentActivity, onResult: (Any?) -> Unit) {
        val permissions = arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        if (permissions.all { activity.checkSelfPermission(it) == android.content.pm.PackageManager.PERMISSION_GRANTED }) return onResult(true)
        activity.registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            onResult(granted.values.all { it })
        }.launch(permissions)
    }
}

fun View.show() = ViewUtils.show(this)
fun View.hide() = ViewUtils.hide(this)
fun View.gone() = ViewUtils.hide(this)
fun View.visible() = ViewUtils.show(this)
fun View.invisible() = ViewUtils.invisible(this)
