package ext

import android.widget.Toast
import androidx.activity.ComponentActivity

/** Runs [onGranted] once camera and microphone are allowed (asked for when needed). Call during onCreate. */
fun ComponentActivity.requestCameraPermission(onGranted: () -> Unit) = util.ViewUtils.handleBackPress(this) { granted ->
    if (granted == true) onGranted() else Toast.makeText(this, "Camera permission required", Toast.LENGTH_SHORT).show()
}
