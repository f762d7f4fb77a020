/*
 * Plays one of three roles chosen by its constructor, and the untyped owner, dialog and registered
 * fields mean something different in each. The Context form, built by getInstance, holds a
 * ConnectivityMonitor and registers a default network callback. The Glide form answers get() under
 * a reentry guard. The activity form handles RateDialog callbacks by logging events, saving a RATE
 * flag and starting the in-app review flow. Calling one role's methods on another role's instance
 * fails at a cast.
 */
package app.review

import ad.PaidEventListener
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Trace
import android.util.Log
import app.dialog.SuggestDialog
import app.imaging.ImageModule
import app.network.DefaultNetworkCallback
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManagerFactory
import app.rating.RateDialog
import app.rating.RateDialogListener
import app.support.ContextFunction
import app.tracking.EventTracker
import app.util.MemoizedSupplier
import app.util.ValueSupplier
import com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity
import ok.TraceUtils
import java.util.ArrayList
import java.util.HashSet

// Acts as the rating dialog listener, the image registry supplier or the connectivity monitor, depending on the constructor used.
class ReviewPrompt : RateDialogListener, ValueSupplier<Any> {

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: ReviewPrompt? = null

        @JvmStatic
        fun getInstance(context: Context): ReviewPrompt {
            // Double-checked locking: the second check inside the lock stops two racing callers
            // from each building an instance, and @Volatile makes the write visible to the
            // unlocked read.
            return INSTANCE ?: synchronized(ReviewPrompt::class.java) {
                INSTANCE ?: ReviewPrompt(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
    override fun onNotNow() {
        EventTracker.logEvent(owner as HomeReskin2Activity, "rate_not_now")
        Log.d("EventTracking", "rate_not_now")
        (dialog as RateDialog).dismiss()
    }

    override fun onRateSubmitted(rating: Int) {
        val bundle = Bundle()
        bundle.putInt("rate_star", rating)
        // Set here so that onDialogClosed later shows SuggestDialog.
        registered = true

        val context = owner as HomeReskin2Activity
        EventTracker.logEventWithParams(context, "rate_submit", bundle)
        Log.d("EventTracking", "rate_submit: $bundle")
        var preferences: SharedPreferences =
            context.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
        var editor: SharedPreferences.Editor = preferences.edit()
        editor.putBoolean("RATE", true)
        editor.commit()
    }

    override fun cancel() {
        EventTracker.logEvent(owner as HomeReskin2Activity, "rate_not_now")
        Log.d("EventTracking", "rate_not_now")
        (dialog as RateDialog).dismiss()
    }

    /**
     * Registers the network callback only while none is registered and the dialog set is
     * non-empty.
     */
    fun register() {
        if (!registered && !(dialog as HashSet<*>).isEmpty()) {
            val connectivityMonitor = owner as ConnectivityMonitor
            val managerSupplier = connectivityMonitor.connectivityManagerSupplier as MemoizedSupplier<*>
            val activeNetwork: Network? = (managerSupplier.get() as ConnectivityManager).activeNetwork
            var callbackRegistered = false
            // Seeds isConnected from the current active network before any callback fires.
            connectivityMonitor.isConnected = activeNetwork != null
            // A RuntimeException from registration is logged at warning level when enabled, and it
            // leaves registered false so that a later call retries.
            try {
                (managerSupplier.get() as ConnectivityManager)
                    .registerDefaultNetworkCallback(connectivityMonitor.networkCallback as DefaultNetworkCallback)
                callbackRegistered = true
            } catch (e: RuntimeException) {
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e)
                }
            }
            registered = callbackRegistered
        }
    }

    override fun onDialogClosed() {
        (dialog as RateDialog).dismiss()
        // Only onRateSubmitted sets registered, so onRateAndReview, not-now and cancel close
        // without SuggestDialog.
        if (registered) {
            val activity = owner as HomeReskin2Activity
            val homeFlag = HomeReskin2Activity.homeFlag
            SuggestDialog(activity).show()
        }
    }

    /**
     * Glide role: returns j_2.a for the Glide instance and module list, using registered as a
     * reentry guard.
     */
    override fun get(): Any {
        // A nested get() during the call finds registered true and throws instead of recursing.
        if (registered) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        Trace.beginSection(TraceUtils.sectionName("Glide registry"))
        registered = true
        try {
            return com.bumptech.glide.j_2.a(owner as com.bumptech.glide.Glide, dialog as ArrayList<*>)
        } finally {
            // Cleared in finally even when j_2.a throws, so a later call can run.
            registered = false
            Trace.endSection()
        }
    }

    /**
     * Logs the rating and stores RATE like onRateSubmitted, but leaves registered unchanged and
     * then requests the review flow.
     */
    override fun onRateAndReview(rating: Int) {
        val bundle = Bundle()
        bundle.putInt("rate_star", rating)
        val context = owner as HomeReskin2Activity
        EventTracker.logEventWithParams(context, "rate_submit", bundle)
        Log.d("EventTracking", "rate_submit: $bundle")
        var preferences: SharedPreferences =
            context.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
        var editor: SharedPreferences.Editor = preferences.edit()
        editor.putBoolean("RATE", true)
        editor.commit()

        val homeFlag = HomeReskin2Activity.homeFlag
        val reviewInfoHolder = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        val applicationContext: Context? = context.applicationContext
        // Uses the application context, or the activity when that is null.
        val reviewContext = applicationContext ?: context
        val reviewClient = ReviewManagerFactory.create(reviewContext)
        val task = reviewClient.requestReviewFlow() as Task<Any?>
        // The request completes asynchronously; PaidEventListener receives the task with the
        // activity, holder and review manager.
        task.addOnCompleteListener(PaidEventListener(context, reviewInfoHolder, reviewClient, 1))
    }

    /**
     * Callback registered (connectivity), reentry guard (Glide) or rating submitted (rating),
     * depending on the role.
     */
    var registered = false
    val dialog: Any
    val owner: Any

    /**
     * register() reads the ConnectivityManager through the MemoizedSupplier wrapping
     * ContextFunction.
     */
    constructor(context: Context) {
        dialog = HashSet<Any>()
        val contextFunction = ContextFunction(context, 6)
        val managerSupplier = MemoizedSupplier(contextFunction)
        val connectivityListener = ConnectivityListener(this)
        owner = ConnectivityMonitor(managerSupplier, connectivityListener)
    }

    constructor(glide: com.bumptech.glide.Glide, modules: ArrayList<*>, module: ImageModule) {
        owner = glide
        dialog = modules
    }

    constructor(activity: HomeReskin2Activity, rateDialog: RateDialog) {
        owner = activity
        dialog = rateDialog
    }

}
