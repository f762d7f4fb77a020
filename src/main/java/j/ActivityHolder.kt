package j

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.splash.SplashRunnable
import com.obvero.ui.splash.SplashActivity

/** Base of the splash: the state its Java listeners read and write as fields. */
open class ActivityHolder : AppCompatActivity() {
    /** The splash's log tag (SplashActivity.TAG), as a field for the Java listeners. */
    @JvmField val logTag: String = "B9Default_SplashActivityTag"
    /** The full-screen ad failed or was cancelled: a later show request navigates at once. */
    @JvmField var skipToNext = false
    @JvmField var adsLoaded = false
    @JvmField var showInProgress = false
    @JvmField var resumeReady = false

    companion object {
        /** Moves on to the next screen unless a show is in progress (SplashRunnable 3). */
        @JvmStatic
        fun scheduleNextActivity(activity: SplashActivity) {
            Handler(Looper.getMainLooper()).post(SplashRunnable(activity, 3))
        }
    }
}
