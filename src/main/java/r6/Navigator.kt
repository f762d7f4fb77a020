package r6

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obvero.ui.ads.NativeFullActivity

/** Opens the screen of a remote-config trigger point, e.g. "app@home". */
object Navigator {
    private const val HOME = "com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity"

    /** Home is the only trigger point target, so every trigger point opens it. */
    fun createIntent(context: Context, extras: Bundle?, triggerPoint: String): Intent =
        Intent().setClassName(context, HOME).apply { extras?.let { putExtras(it) } }

    /**
     * Starts [triggerPoint]'s screen, through the full-screen native ad screen (showing [interId]
     * on close) when [isFullActivityRequired], and finishes [activity]. [source] numbers the
     * calling screen.
     */
    fun navigate(activity: Activity, triggerPoint: String, isFullActivityRequired: Boolean, interId: String, source: Int) =
        start(activity, createIntent(activity, null, triggerPoint), isFullActivityRequired, interId)

    fun start(activity: Activity, next: Intent, isFullActivityRequired: Boolean, interId: String) {
        activity.startActivity(
            if (isFullActivityRequired) Intent(activity, NativeFullActivity::class.java)
                .putExtra("KEY_NEXT_INTENT", next).putExtra("KEY_INTER", interId)
            else next
        )
        activity.finish()
    }
}
