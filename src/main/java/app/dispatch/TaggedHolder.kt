/*
 * TaggedHolder packs many unrelated callbacks into one class that carries an int kind plus two
 * untyped slots, owner and extra. Each constructor fills those slots for one role: a review
 * service with a main-thread handler, gradient stops, a choreographer, an edit text with a shared
 * editable factory, a camera, or a context for looking up transport backends. Each interface
 * method then casts owner and extra to the types its own role expects. Calling a method on a
 * holder built for another role fails with a ClassCastException or NullPointerException. Only
 * cancel and toString read kind to choose a branch, and the companion builds the file-lock and
 * JSON-name-options variants.
 */
package app.dispatch

import analytics.EventTracker
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.cardview.widget.CardView
import androidx.core.view.WindowInsetsCompat

import app.dispatch.d_2

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper
import com.v1.hdcamera.zoomcamera.procam.ui.setting.SettingReskin2Activity

import d8.d0_2
import d8.i0_2
import d8.q_2
import d8.y_2

import g2.i_2

import h2.e0
import h2.f0_2
import h2.v_2

import hm.c0_2
import hm.c1_2
import hm.f_2
import hm.g_2
import hm.p_2
import hm.t0_2

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean


import ob.h_2

import org.json.JSONException
import org.json.JSONObject

import pb.x_2

import r1.w_2

import rating.RateDialog
import rating.RateDialogListener

import okhttp3.ResponseBody
import retrofit2.Converter

import v.m0_2
import v.s_2

class TaggedHolder : bd.k, q_2, i_2, v_2, SuccessContinuation<Any?, Any?>, f_2, g_2, okhttp3.Callback, Converter<Any?, Any?>,
    RateDialogListener, h_2, w_2, tf.b_2, i0.c_2 {

    /**
     * Set by every constructor; only cancel (kind 20) and toString (kind 24) branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * First untyped slot; its type depends on the constructor used, and q, h and cancel also
     * reassign it after construction.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Second untyped slot; getBackendFactory fills it on first use when it starts out null.
     */
    @JvmField
    var extra: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, owner: Any?, extra: Any?) {
        this.kind = kind
        this.owner = owner
        this.extra = extra
    }

    /**
     * Differs from the three-argument form only by parameter order, and owner stays null here.
     */
    constructor(extra: Any?, kind: Int) {
        this.kind = kind
        this.extra = extra
    }

    constructor(extra: Any?, marker: Boolean, owner: Any?, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.owner = owner
    }

    /**
     * Kind 7: owner is the review service read by requestReviewFlow, and extra is a main-looper
     * handler that launchReviewFlow hands to the result receiver.
     */
    constructor(reviewService: gc.h_2) {
        kind = 7
        extra = Handler(Looper.getMainLooper())
        owner = reviewService
    }

    /**
     * Kind 16 starts owner as a fresh empty HashMap and keeps target in extra.
     */
    constructor(target: j8.j_2) {
        kind = 16
        owner = HashMap<Any?, Any?>()
        extra = target
    }

    /**
     * Kind 18: extra starts null, so the first getBackendFactory call reads the manifest metadata
     * and caches the resulting map there.
     */
    constructor(context: Context) {
        kind = 18
        extra = null
        owner = context
    }

    /**
     * Copies two parallel lists into primitive arrays; positions must be at least as long as
     * colors, and the elements must be Int and Float, or the loop throws.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        kind = 8
        val size = colors.size
        owner = IntArray(size)
        extra = FloatArray(size)
        for (i in 0 until size) {
            (owner as IntArray)[i] = colors[i] as Int
            (extra as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Two stops placed at 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) {
        kind = 8
        owner = intArrayOf(startColor, endColor)
        extra = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Kind 6: Choreographer.getInstance and Looper.myLooper are both per-thread, so this must run
     * on the thread that will use them, one that has a looper.
     */
    constructor() {
        kind = 6
        owner = Choreographer.getInstance()
        extra = Looper.myLooper()
    }

    /**
     * Three stops with the centre colour at 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 8
        owner = intArrayOf(startColor, centerColor, endColor)
        extra = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Kind 15: attaches the watcher to the edit text and installs the factory shared by every
     * instance built this way.
     */
    constructor(editText: EditText, watcherOption: Boolean) {
        kind = 15
        owner = editText
        val watcher = j2.m_2(editText, watcherOption)
        extra = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked creation: the outer test skips the lock once the factory exists, and the
        // inner test stops two racing threads from each creating one.
        if (j2.b_2.b == null) {
            val lock = j2.b_2.a
            synchronized(lock) {
                if (j2.b_2.b == null) {
                    val factory = j2.b_2()
                    // A failed class lookup is swallowed; the factory is still stored, so the
                    // lookup is not retried on later calls.
                    try {
                        j2.b_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            j2.b_2::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    // Stored only after the lookup, so a caller that finds b set skips both steps.
                    j2.b_2.b = factory
                }
            }
        }
        editText.setEditableFactory(j2.b_2.b)
    }

    /**
     * Kind 29: owner starts null but must be assigned before onSuccess runs, because that method
     * casts it to a non-null type.
     */
    constructor(camera: s_2) {
        kind = 29
        extra = camera
        owner = null
    }

    /**
     * Fails at once when the service has no connection; otherwise it posts a request to the
     * connection's handler and returns a task that the posted work completes later.
     */
    fun requestReviewFlow(): Task<Any?> {
        val reviewService = owner as gc.h_2
        val logger = gc.h_2.c
        logger.a("requestInAppReview (%s)", reviewService.b)
        val connection = reviewService.a
        if (connection == null) {
            // Priority 6 is Log.ERROR, so the message is written only when error logging is
            // enabled for the tag.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e(
                    "PlayCore",
                    hc.g_2.c(logger.a, "Play Store app is either not installed or not the official version")
                )
            }
            return Tasks.forException<Any?>(gc.a_2(-1))
        }
        val source = TaskCompletionSource<Any?>()
        val request = gc.f_2(reviewService, source, source)
        val runnable = hc.k(connection, request.a, source, request)
        // Posting returns immediately, so the caller gets a pending task and never blocks on the
        // connection.
        connection.a().post(runnable)
        return source.task
    }

    /**
     * Sets the view's padding to the shadow inset plus the existing content padding on each side,
     * e.g. left 8 with content padding 4 gives 12.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = extra as CardView
        val contentPadding = android.graphics.Rect(cardView.contentPaddingLeft, cardView.contentPaddingTop,
            cardView.contentPaddingRight, cardView.contentPaddingBottom)
        cardView.setPadding(
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    /**
     * Needs owner to be the settings activity and extra the dialog; logs the "not now" event
     * before dismissing.
     */
    override fun onNotNow() {
        EventTracker.logEvent(owner as SettingReskin2Activity, "rate_not_now")
        Log.d("EventTracking", "rate_not_now")
        (extra as RateDialog).dismiss()
    }

    /**
     * Records the star count under "rate_star" and marks the app as rated; commit writes
     * synchronously on the calling thread, and mode 0 is MODE_PRIVATE.
     */
    override fun onRateSubmitted(star: Int) {
        val bundle = Bundle()
        bundle.putInt("rate_star", star)
        val activity: Context = owner as SettingReskin2Activity
        EventTracker.logEventWithParams(activity, "rate_submit", bundle)
        Log.d("EventTracking", "rate_submit: $bundle")
        val sharedPreferences = activity.getSharedPreferences("Rolling_Icon_SharePreference", 0)
        val editor = sharedPreferences.edit()
        editor.putBoolean("RATE", true)
        editor.commit()
    }

    /**
     * Hands the response to the callback in owner by running an f_2 task (built with 11) on the
     * executor taken from the p_2 in extra, not on the calling thread.
     */
    override fun c(call: hm.d_2, response: t0_2) {
        val executor = (extra as p_2).a
        val callback = owner as g_2
        executor.execute(com.vungle.ads.internal.load.f_2(this, callback, response, 11))
    }

    /**
     * Kind 20 behaves like onNotNow; any other kind sets the pending y_2's flag and cancels its
     * future with interruption.
     */
    override fun cancel() {
        when (kind) {
            20 -> {
                EventTracker.logEvent(owner as SettingReskin2Activity, "rate_not_now")
                Log.d("EventTracking", "rate_not_now")
                (extra as RateDialog).dismiss()
                return
            }
            else -> {
                val pending = owner as y_2?
                if (pending != null) {
                    (pending.c as AtomicBoolean).set(true)
                    (pending.d as ScheduledFuture<*>).cancel(true)
                }
                // Clearing owner makes a second cancel skip the y_2 step.
                owner = null
                return
            }
        }
    }

    /**
     * Reads exactly one value with the adapter in extra, in strict mode; the body is closed in
     * finally whether reading succeeds or throws.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        val reader = body.charStream()
        val jsonReader = JsonReader(reader)
        jsonReader.isLenient = false
        val result: Any?
        try {
            result = (extra as TypeAdapter<*>).read(jsonReader)
            // Anything left after the value fails the conversion
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
        } finally {
            body.close()
        }
        return result
    }

    override fun d(): Type {
        return owner as Type
    }

    /**
     * Hands the view and insets to the pb.w_2 in owner together with a new x_2 built from the one
     * in extra.
     */
    override fun e(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return (owner as pb.w_2).a(view, insets, x_2(extra as x_2))
    }

    /**
     * Unlike onNotNow, closing only dismisses the dialog and logs nothing.
     */
    override fun onClose() {
        (extra as RateDialog).dismiss()
    }

    /**
     * With no executor the call is returned unchanged; otherwise it is wrapped in a p_2 bound to
     * that executor.
     */
    override fun g(call: c0_2): Any? {
        val executor = extra as Executor?
        if (executor == null) {
            return call
        }
        return p_2(executor, call)
    }

    /**
     * Reports 0 when the pager has no adapter.
     */
    override fun getCount(): Int {
        val adapter = (extra as x3.d_2).adapter
        if (adapter != null) {
            return adapter.a()
        }
        return 0
    }

    /**
     * MATCH_PARENT (-1) is resolved from the parent, e.g. parent height 200, padding 8+8 and
     * margins 4+4 give 176. A missing parent View or a WRAP_CONTENT parent falls back to the
     * measured height. A fixed height is returned as is, and 0 or WRAP_CONTENT use the measured
     * height.
     */
    override fun getHeight(): Int {
        val view = (owner as ob.e_2).b
        val button = extra as ExtendedFloatingActionButton
        // Missing layout params count as 0 and so end in the measured-height case.
        val size = button.layoutParams?.height ?: 0
        if (size == -1) {
            if (button.parent !is View) {
                return view.measuredHeight
            }
            val parent = button.parent as View
            val layoutParams = parent.layoutParams
            if (layoutParams != null && layoutParams.height == -2) {
                return view.measuredHeight
            }
            val paddingTop = parent.paddingTop
            val padding = parent.paddingBottom + paddingTop
            val margins: Int
            if (button.layoutParams is ViewGroup.MarginLayoutParams) {
                val marginParams = button.layoutParams as ViewGroup.MarginLayoutParams
                margins = marginParams.topMargin + marginParams.bottomMargin
            } else {
                margins = 0
            }
            return parent.height - margins - padding
        }
        if (size != 0 && size != -2) {
            return size
        }
        return view.measuredHeight
    }

    /**
     * Width is always MATCH_PARENT; a height of 0 becomes WRAP_CONTENT (-2), and any other value,
     * e.g. 48 or -1, is kept.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val size = (extra as ExtendedFloatingActionButton).layoutParams?.height ?: 0
        return ViewGroup.LayoutParams(-1, if (size == 0) -2 else size)
    }

    override fun getPaddingEnd(): Int {
        return (extra as ExtendedFloatingActionButton).paddingEnd
    }

    override fun getPaddingStart(): Int {
        return (extra as ExtendedFloatingActionButton).paddingStart
    }

    /**
     * Same parent-based arithmetic as getHeight, but it does not check the button's own width
     * first: parent width 300, padding 16+16 and margins 8+8 give 252.
     */
    override fun getWidth(): Int {
        val size = owner as ob.e_2
        val button: View = extra as ExtendedFloatingActionButton
        if (button.parent !is View) {
            return size.width
        }
        val parent = button.parent as View
        val layoutParams = parent.layoutParams
        if (layoutParams != null && layoutParams.width == -2) {
            return size.width
        }
        val paddingLeft = parent.paddingLeft
        val padding = parent.paddingRight + paddingLeft
        val margins: Int
        if (button.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginParams = button.layoutParams as ViewGroup.MarginLayoutParams
            margins = marginParams.leftMargin + marginParams.rightMargin
        } else {
            margins = 0
        }
        return parent.width - margins - padding
    }

    /**
     * Stores the wrapping listener in owner so that o can later remove this same instance; the
     * pager's listener list Q is created on first use.
     */
    override fun h(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
        val listener = uf.f_2(onPageChangeListenerHelper)
        owner = listener
        val pager = extra as x3.d_2
        if (pager.Q == null) {
            pager.Q = ArrayList()
        }
        pager.Q.add(listener)
    }

    /**
     * Null until q has wrapped a sequence.
     */
    override fun i(): Any? {
        return owner as f0_2?
    }

    /**
     * Copies the current size of a into c while holding the d0_2 object's lock.
     */
    override fun j() {
        val stream = owner as d0_2
        synchronized(stream) {
            stream.c = stream.a.size
        }
    }

    override fun k(): Int {
        return (extra as x3.d_2).currentItem
    }

    /**
     * Same logging and preference write as onRateSubmitted, then it asks a new review holder for a
     * review flow; the listener receives the activity, an empty ref and that holder.
     */
    override fun onRateSubmittedWithReview(star: Int) {
        val bundle = Bundle()
        bundle.putInt("rate_star", star)
        val activity: Context = owner as SettingReskin2Activity
        EventTracker.logEventWithParams(activity, "rate_submit", bundle)
        Log.d("EventTracking", "rate_submit: $bundle")
        val sharedPreferences = activity.getSharedPreferences("Rolling_Icon_SharePreference", 0)
        val editor = sharedPreferences.edit()
        editor.putBoolean("RATE", true)
        editor.commit()
        val reviewInfoRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        val applicationContext = activity.applicationContext
        // Falls back to the activity itself when it has no application context.
        val context = applicationContext ?: activity
        val reviewManager = TaggedHolder(gc.h_2(context))
        val task = reviewManager.requestReviewFlow()
        task.addOnCompleteListener(ad.a_2(activity, reviewInfoRef, reviewManager, 15))
    }

    /**
     * Failure counterpart of c: the same executor and callback, with the error and 12.
     */
    override fun m(call: hm.d_2, e: Throwable) {
        val executor = (extra as p_2).a
        val callback = owner as g_2
        executor.execute(com.vungle.ads.internal.load.f_2(this, callback, e, 12))
    }

    /**
     * Clears the pager's u flag before calling u with the item, 0, true and false.
     */
    override fun n(item: Int) {
        val pager = extra as x3.d_2
        pager.u = false
        pager.u(item, 0, true, false)
    }

    /**
     * Removes only the listener registered by h; does nothing if h never ran or the list is null.
     */
    override fun o() {
        val listener = owner as uf.f_2?
        if (listener != null) {
            val list = (extra as x3.d_2).Q
            if (list != null) {
                list.remove(listener)
            }
        }
    }

    /**
     * Passes the failure on with the c0_2 call from extra; any exception from the callback goes to
     * c1_2.r and is printed, not rethrown.
     */
    override fun onFailure(call: okhttp3.Call, e: IOException) {
        try {
            (owner as g_2).m(extra as c0_2, e)
            return
        } catch (e1: Throwable) {
            c1_2.r(e1)
            e1.printStackTrace()
            return
        }
    }

    /**
     * A conversion failure from d is reported through callback.m instead of c, and exceptions
     * thrown by either callback are handed to c1_2.r and printed.
     */
    override fun onResponse(call: okhttp3.Call, rawResponse: okhttp3.Response) {
        val callback = owner as g_2
        val httpCall = extra as c0_2
        val response: t0_2
        try {
            response = httpCall.d(rawResponse)
        } catch (e: Throwable) {
            c1_2.r(e)
            try {
                callback.m(httpCall, e)
            } catch (e1: Throwable) {
                c1_2.r(e1)
                e1.printStackTrace()
            }
            return
        }
        try {
            callback.c(httpCall, response)
            return
        } catch (e: Throwable) {
            c1_2.r(e)
            e.printStackTrace()
            return
        }
    }

    /**
     * Removes owner from the camera's o collection, then continues only for states 1 or 5, 6, or 7
     * with j nonzero; e.g. state 7 with j == 0 returns here, while state 6 logs the reopen message
     * and goes on.
     */
    override fun onSuccess(result: Any?) {
        (extra as s_2).o.remove(owner as m0_2)
        val state = v.o_2.k((extra as s_2).D)
        if (state != 1 && state != 5) {
            if (state != 6 && (state != 7 || (extra as s_2).j == 0)) {
                return
            }
            (extra as s_2).g("Camera reopen required. Checking if the current camera can be closed safely.", null)
        }
        // Closes i only when no entries remain in o, then nulls it so a later call does not close
        // it again.
        if ((extra as s_2).o.isEmpty()) {
            val camera = extra as s_2
            if (camera.i != null) {
                camera.g("closing camera", null)
                (extra as s_2).i.close()
                (extra as s_2).i = null
            }
        }
    }

    /**
     * The one-element offset array is shared across calls, so successive reads append: offset 0
     * with length 10 makes the next read start at 10. The stream is closed even if read throws.
     */
    override fun p(stream: bd.j_2, length: Int) {
        val offset = extra as IntArray
        try {
            stream.read(owner as ByteArray, offset[0], length)
            offset[0] += length
        } finally {
            stream.close()
        }
    }

    /**
     * Returns right away when bit 4 of rasterizer.c is set; otherwise it creates the f0_2 on first
     * use and adds a span. It always returns true.
     */
    override fun q(sequence: CharSequence, start: Int, end: Int, rasterizer: h2.d0_2): Boolean {
        if ((rasterizer.c and 4) > 0) {
            return true
        }
        if ((owner as f0_2?) == null) {
            // An existing Spannable is wrapped directly; any other sequence is first copied into a
            // SpannableString.
            owner = f0_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = e0(rasterizer)
        (owner as f0_2).setSpan(span, start, end, 33)
        return true
    }

    /**
     * True only when an adapter exists and reports a positive count.
     */
    override fun r(): Boolean {
        val adapter = (extra as x3.d_2).adapter
        return (if (adapter != null) adapter.a() else 0) > 0
    }

    /**
     * When the f_2 in extra holds an exception, the bitmap goes back to the pool for reuse before
     * the exception is rethrown.
     */
    override fun s(bitmap: Bitmap?, pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool) {
        val exception = (extra as q8.f_2).b
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    /**
     * Fetches the settings JSON and, when it is non-null, parses it, caches it to a file, logs it,
     * stores the instance id, publishes the settings and completes the pending source. It returns
     * a completed null task in both cases.
     */
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(result: Any?): Task<Any?> {
        val controller = extra as hd.e_2
        // get blocks the calling thread until the submitted work finishes; a failure there
        // surfaces as ExecutionException.
        val settingsJson = (owner as ad.h_2).c.a.submit(b4.e_2(this, 5)).get() as JSONObject?
        var writer: FileWriter? = null
        if (settingsJson != null) {
            val settings = controller.c.q(settingsJson)
            val cacheIo = controller.e
            val expiresAt = settings.c
            wc.g_2.b.e("Writing settings to cache file...")
            try {
                // The expiry time is added to the JSON before it is written, so the cached file
                // carries it.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(cacheIo.a)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                wc.g_2.b.c("Failed to cache settings", e)
            } finally {
                // Runs even when the writer was never opened.
                zc.h_2.b(writer, "Failed to close settings writer.")
            }
            wc.g_2.b.b("Loaded settings: $settingsJson", null)
            val instanceId = controller.b.f
            val editor = controller.a.getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            // The settings are stored before the source is completed; trySetResult does not throw
            // if the source is already complete.
            controller.h.set(settings)
            @Suppress("UNCHECKED_CAST")
            (controller.i.get() as TaskCompletionSource<Any?>).trySetResult(settings)
        }
        return Tasks.forResult<Any?>(null)
    }

    override fun toString(): String {
        when (kind) {
            // Prints entries 0 to 8 of i, then the object itself, e.g. a null owner gives "[ ]
            // null".
            24 -> {
                val variable = owner as t0.g_2?
                var s = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        s = s + (owner as t0.g_2).i[i] + " "
                    }
                }
                return s + "] " + (owner as t0.g_2?)
            }
            else -> return super.toString()
        }
    }

    /**
     * Builds a map from backend name to class name once and caches it in extra, then instantiates
     * the named class through its no-argument constructor. It returns null for an unknown name or
     * a failed instantiation.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if ((extra as Map<*, *>?) == null) {
            val context = owner as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA, needed for metaData to be filled.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<*, *>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                // The empty map is cached as well, so the metadata is not read again.
                map = Collections.EMPTY_MAP
            } else {
                val backends = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // Key "backend:x.F" with value "a, b" maps both "a" and "b" to "x.F";
                    // substring(8) drops the eight-character prefix, and blank entries are
                    // skipped.
                    if (value is String && key.startsWith("backend:")) {
                        val names = value.split(",")
                        for (entry in names) {
                            val trimmed = entry.trim { it <= ' ' }
                            if (trimmed.isNotEmpty()) {
                                // If two keys list the same name, the key visited later wins.
                                backends[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            extra = map
        }
        // A name absent from the map returns null without attempting any class load.
        val className = (extra as Map<*, *>)[name] as String? ?: return null
        try {
            // asSubclass throws ClassCastException for a class that is not a CctBackendFactory,
            // and that exception is not among those caught below.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Needs a holder from the review-service constructor so that extra is the handler. Info that
     * reports b() true completes at once; otherwise the task completes when the receiver gets the
     * dialog activity's result.
     */
    fun launchReviewFlow(activity: Activity, reviewInfo: gc.b_2): Task<Any?> {
        if (reviewInfo.b()) {
            return Tasks.forResult<Any?>(null)
        }
        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
        intent.putExtra("confirmation_intent", reviewInfo.a())
        intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
        val source = TaskCompletionSource<Any?>()
        val handler = extra as Handler
        intent.putExtra("result_receiver", gc.d_2(handler, source))
        activity.startActivity(intent)
        return source.task
    }

    /**
     * Result code 0 delivers the typeface; any other code is delivered instead. Both paths run on
     * the executor in extra.
     */
    fun onTypefaceResult(result: n1.f_2) {
        val executor = extra as androidx.recyclerview.widget.g_2
        val callback = owner as i1.e_2
        val resultCode = result.b
        if (resultCode == 0) {
            val typeface = result.a
            executor.execute(lc.b_2(5, callback, typeface))
            return
        }
        executor.execute(com.google.android.material.datepicker.i_2(callback, resultCode, 3))
    }

    /**
     * Releases the lock before closing its channel; the pair comes from createLock.
     */
    fun releaseAndClose() {
        try {
            (extra as FileLock).release()
            (owner as FileChannel).close()
            return
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
            return
        }
    }

    /**
     * Failures reported through this callback are ignored.
     */
    override fun onFailure(t: Throwable) {
    }

    companion object {
        @JvmStatic
        fun createLock(context: Context): TaggedHolder? {
            var lock: FileLock? = null
            var channel: FileChannel? = null
            var error: Throwable? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return TaggedHolder(26, channel, lock)
            } catch (e1: IOException) {
                error = e1
            } catch (e1: Error) {
                error = e1
            } catch (e1: OverlappingFileLockException) {
                error = e1
            }
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            // lock is non-null here only when the failure came after lock returned.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e2: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e2: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, width: Int, height: Int, options: com.bumptech.glide.load.Options): i0_2 {
            val drawable = ImageDecoder.decodeDrawable(source, com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return i0_2(drawable, 1)
        }

        @JvmStatic
        fun optionsOf(vararg names: String): TaggedHolder {
            try {
                val encoded = arrayOfNulls<okio.ByteString>(names.size)
                val buffer = okio.Buffer()
                for (i in names.indices) {
                    val name = names[i]
                    val replacements = d_2.e
                    // Write the name as a quoted, escaped JSON string
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (index in 0 until length) {
                        val ch = name[index]
                        val replacement: String?
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // The run since the last escape is written in one call before the
                        // replacement.
                        if (last < index) {
                            buffer.writeUtf8(name, last, index)
                        }
                        buffer.writeUtf8(replacement)
                        last = index + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(name, last, length)
                    }
                    buffer.writeByte(34)
                    // Drops the opening quote so the stored bytes start with the name itself.
                    buffer.readByte()
                    encoded[i] = buffer.readByteString(buffer.size)
                }
                val namesCopy = names.clone()
                return TaggedHolder(0, namesCopy, okio.Options.of(*encoded.requireNoNulls()))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }
}
