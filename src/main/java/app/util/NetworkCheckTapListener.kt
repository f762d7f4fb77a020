/*
 * Click handler that runs action only after two time gates and a connectivity check. When offline
 * it sends the user to NoInternetActivity instead. Any exception is logged and swallowed.
 */
package app.util

import android.content.Intent
import android.util.Log
import android.view.View
import app.common.BitmapUtils
import com.obvero.ui.no_internet.NoInternetActivity
import com.v1.hdcamera.zoomcamera.procam.utils.CheckInternet
import com.v1.hdcamera.zoomcamera.procam.utils.findActivity

class NetworkCheckTapListener(
    private val view: View,
    private val action: (View) -> Unit
) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        try {
            val currentTime = System.currentTimeMillis()
            val lastTime = BitmapUtils.lastClickTime
            // This second gate uses a time shared through BitmapUtils. A tap on any view using
            // this listener within 500 ms of another accepted tap is dropped.
            if (currentTime - lastTime < 500L) {
                return
            }
            BitmapUtils.lastClickTime = currentTime
            if (!CheckInternet.haveNetworkConnection(view.context)) {
                val activity = view.context.findActivity()
                if (activity != null) {
                    val intent = Intent(activity, NoInternetActivity::class.java)
                    activity.startActivity(intent)
                    // Zero animation resources open the screen without a transition.
                    activity.overridePendingTransition(0, 0)
                    return
                }
                return
            }
            action.invoke(v)
        } catch (e: Exception) {
            Log.e("TapListener", "Error: ${e.message}")
            e.printStackTrace()
        }
    }
}
