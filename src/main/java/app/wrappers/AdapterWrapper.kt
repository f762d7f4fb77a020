/*
 * Adapts one target object to many unrelated callback interfaces: ad events, menu and presenter
 * callbacks, inset dispatch, stream reads, task listeners, gyroscope updates, photo-edit layer
 * events and JSON encoding. Each method casts target to the single type it needs and forwards the
 * call, so a wrapper only serves the methods that match the object it was built around; any other
 * method fails with a ClassCastException. Where one interface serves several targets, kind chooses
 * the branch: the ad callbacks, attachCompleter and toString all switch on it. Both target and
 * kind are fixed at construction, and no other state is held.
 */
package app.wrappers

import actions.MenuCallback
import app.adjust.ImageMenuFragment
import app.adjust.TextEditFragment
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import menu.ActionMenuPresenter
import menu.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import protobuf.CodedOutputStream
import protobuf.Internal
import protobuf.Schema
import protobuf.u0_2
import androidx.fragment.app.a_2
import androidx.profileinstaller.ProfileInstallReceiver
import bind.JsonSourceHolder
import bind.JsonWriterImpl
import callback.PositionListener
import camera.ErrorLogger
import collage.LayerComponent
import collage.LayerListener
import com.bumptech.glide.d_2
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.TypeAdapter
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.custom_view.GyroscopeLineHorizontalView
import com.v1.hdcamera.zoomcamera.procam.custom_view.GyroscopeLineVerticalView
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CropBackgroundReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import common.ICommonMatchers
import components.ImageComponent
import collage.StickerComponent
import collage.TextComponent
import converter.ViewCallback
import app.ui.binding.CameraLayoutBinding
import app.ui.binding.PhotoEditBinding2
import encoders.JsonEncoderConfig
import encoders.JsonEncoderContext
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as CompleterHolder
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver as CompleterSource
import functions.ValueConsumer
import futures.FutureHolder
import futures.ListHolder
import app.camera2.GyroscopeHorizontalListener
import app.camera2.GyroscopeRotationListener
import http.ResponseContent
import imageheader.EndOfStreamException
import imageheader.FlowSubscriber
import insets.ActionViewCallback
import insets.InsetsSnapshot
import insets.ViewHelpers
import items.ItemCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.util.Objects
import java.util.Optional
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.OpenCloseListener
import logging.AppLogger
import menu.BaseMenuPresenter
import menu.MenuBuilder
import menu.MenuCallbackInterface
import menu.MenuPresenterCallback
import menu.SubMenuBuilder
import observable.FragmentCallback
import observable.ObservedValue
import org.json.JSONException
import org.json.JSONObject
import app.photoedit.ui.LoadItemsCoroutine
import reflect.TypeToken
import results.ResultConsumer
import settings.DefaultSettingsJsonTransform
import settings.ModernSettingsJsonTransform
import settings.SettingsJsonTransform
import settings.SettingsResult
import toolbar.MenuItemClickListener
import toolbar.ToolbarMenuCallback
import util.ComponentResolver
import util.ViewUtils

class AdapterWrapper(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : PAGAppOpenAdInteractionListener, PAGInterstitialAdInteractionListener, PAGNativeAdInteractionListener,
    PAGRewardedAdInteractionListener, MenuCallback, ResultConsumer, ItemCallback, ActionViewCallback,
    FlowSubscriber, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, LayerListener,
    FragmentCallback, ViewCallback, CompleterSource<Any?>, PositionListener, MenuPresenterCallback,
    MenuCallbackInterface, OpenCloseListener {

    /**
     * Builds a kind-4 wrapper around a protocol output stream. The null check runs before the
     * stream stores this wrapper, so the stream and the wrapper then refer to each other, and
     * writeGroup later reads that same reference back from the stream.
     */
    constructor(output: CodedOutputStream) : this(output, 4) {
        Internal.checkNotNull(output, "output")
        output.a = this
    }

    /**
     * Builds a kind-11 wrapper around a fresh latch of count one. onSuccess, onFailure and
     * onCanceled all count it down, so the first task outcome of any sort releases a thread
     * waiting on the latch.
     */
    constructor() : this(CountDownLatch(1), 11)

    /** The photo-edit activity a LayerListener wrapper serves. */
    override val owner: Any get() = target!!

    private fun noOp() {
    }

    /**
     * Closing a submenu first closes the whole menu tree from its root, without the flag passed
     * down. The original menu and flag are then forwarded to the presenter's callback, and nothing
     * is forwarded when no callback is set.
     */
    override fun onCloseMenu(menuBuilder: MenuBuilder, z: Boolean) {
        if (menuBuilder is SubMenuBuilder) {
            menuBuilder.parentMenu.getRootMenu().close(false)
        }
        val callback: MenuPresenterCallback? = (target as ActionMenuPresenter).callback
        if (callback != null) {
            callback.onCloseMenu(menuBuilder, z)
        }
    }

    /**
     * Kind 18 treats target as a FutureHolder and every other kind as a ListHolder. In both cases
     * the check requires that no completer is stored yet, so a holder accepts a completer only
     * once. The returned tag names the holder in the chain case, but names this wrapper in the
     * list case, through its own toString.
     */
    override fun attachCompleter(completer: CompleterHolder<Any?>): Any {
        if (kind != 18) {
            val holder = target as ListHolder
            ViewUtils.checkState("The result can only set once!", holder.completer == null)
            holder.completer = completer
            return "ListFuture[" + this + "]"
        }
        val holder = target as FutureHolder
        ViewUtils.checkState("The result can only set once!", holder.completer == null)
        holder.completer = completer
        return "FutureChain[" + holder + "]"
    }

    /**
     * Reads two bytes in big-endian order. For example, 0x01 followed by 0x02 gives (1 shl 8) or 2
     * = 258. An end of stream on either read throws from readByte.
     */
    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        return (readByte().toInt() shl 8) or readByte().toInt()
    }

    /**
     * Returns false when the menu view has no item listener. Otherwise the listener's owner's menu
     * host decides whether the item was handled.
     */
    override fun onOpenSubMenu(menuBuilder: MenuBuilder, item: MenuItem): Boolean {
        val listener: MenuItemClickListener? = (target as ActionMenuView).z
        return listener != null && (listener as ToolbarMenuCallback).owner.menuHost.onMenuItemSelected(item)
    }

    /**
     * Wraps the inner converter's result in an Optional, so a null result comes back as an empty
     * Optional rather than null.
     */
    override fun convert(obj: Any?): Any? {
        return Optional.ofNullable((target as ViewCallback).convert(obj as ResponseContent))
    }

    override fun accept(obj: Any?) {
        (target as ValueConsumer).accept(obj)
    }

    /**
     * Insets are applied only when they differ from the stored snapshot, so a repeat of the same
     * insets requests no layout. The view is marked as drawing only when there is a top inset or a
     * background. Each child that fits system windows and has a behaviour gets the insets in turn,
     * until one consumes them, and what is left is returned.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        // Children never receive the incoming insets object itself. Each child gets a newly built
        // set that carries only the top inset from the current result. The result is then rebuilt
        // from what the behaviour returned, so the next child sees only the top inset the previous
        // one left. For example, with a top inset of 24 and a first fitting child whose behaviour
        // consumes it, the loop stops there and later children get nothing.
        val impl = insets.impl
        var result = insets
        val coordinatorLayout = target as CoordinatorLayout
        if (coordinatorLayout.n != insets) {
            coordinatorLayout.n = insets
            val z = insets.topInset() > 0
            coordinatorLayout.o = z
            coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.background == null)
            // If the insets arrive already consumed, no child is visited, but the layout is still
            // requested because the stored value changed.
            if (!impl.isConsumed()) {
                val childCount = coordinatorLayout.childCount
                var i = 0
                while (true) {
                    if (i >= childCount) {
                        break
                    }
                    val childAt = coordinatorLayout.getChildAt(i)
                    val viewMap = ViewHelpers.viewMap
                    val behavior = (childAt.layoutParams as CoordinatorLayout.LayoutParams).a
                    if (childAt.fitsSystemWindows && behavior != null) {
                        val applied = behavior.onApplyWindowInsets(coordinatorLayout, childAt,
                            WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, result.topInset(), 0, 0)).build())
                        result = InsetsSnapshot(InsetsSnapshot.Impl(applied.isConsumed), applied.systemWindowInsetTop)
                        if (result.impl.isConsumed()) {
                            break
                        }
                    }
                    i++
                }
            }
            // The layout is requested only on this changed-insets path. Unchanged insets skip both
            // the child dispatch and the relayout.
            coordinatorLayout.requestLayout()
        }
        return result
    }

    @Throws(IOException::class)
    override fun readByte(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    /**
     * Forwards the dismissal to the view's menu callback, and does nothing when none is set.
     */
    override fun dismissMenu(menuBuilder: MenuBuilder) {
        val menuCallback: ToolbarMenuCallback? = (target as ActionMenuView).u
        if (menuCallback != null) {
            menuCallback.dismissMenu(menuBuilder)
        }
    }

    /**
     * For each axis the reading falls into one of three ranges. Within ±1 the guide counts as
     * level: it is tinted color_second and its alpha is animated to 0. Between 1 and 12 in size it
     * is tinted white and faded to 1. Beyond ±12 its alpha is set to 0 at once and no rotation
     * runs. For example, yaw 5 gives a white, fully visible vertical guide, while yaw 20 hides it
     * immediately.
     */
    override fun onPoint(yaw: Float, pitch: Float) {
        val tintBtn = target as CameraActivityReskin2
        val isYawHorizontal = -1.0f <= yaw && yaw <= 1.0f
        val isYawRelevant = -12.0f <= yaw && yaw <= 12.0f
        val activeLineColor = tintBtn.getColor(if (isYawHorizontal) R.color.color_second else R.color.white)
        val alphaTarget = if (!isYawHorizontal && isYawRelevant) 1.0f else 0.0f
        val layoutCamera = (tintBtn.binding as CameraLayoutBinding).verticalGyro
        val btnCapture: View = layoutCamera.startMarker
        val lineVerticalGyro = layoutCamera.lineView as GyroscopeLineVerticalView
        val btnGyro: View = layoutCamera.endMarker
        if (!isYawRelevant) {
            btnGyro.alpha = 0.0f
            lineVerticalGyro.alpha = 0.0f
            btnCapture.alpha = 0.0f
        } else {
            btnGyro.animate().alpha(alphaTarget).setDuration(100L).start()
            lineVerticalGyro.animate().alpha(alphaTarget).setDuration(100L).start()
            btnCapture.animate().alpha(alphaTarget).setDuration(100L).start()
        }

        if (isYawRelevant) {
            // The guide rotates to the negated reading. A new rotation starts only when the target
            // differs from the last target by at least 0.5. For example, with a last target of
            // -3.0, a yaw of 3.2 gives -3.2, a difference of 0.2, so the running animation is left
            // alone.
            val targetYaw = -yaw
            if (Math.abs(tintBtn.currentYaw - targetYaw) >= 0.5f) {
                val valueAnimator = tintBtn.yawAnimator
                // A running rotation is cancelled before the new one starts, so two animators
                // never drive the same guide at once.
                if (valueAnimator != null) {
                    valueAnimator.cancel()
                }
                val animator = ValueAnimator.ofFloat(tintBtn.currentYaw, targetYaw)
                animator.setDuration(150L)
                animator.setInterpolator(DecelerateInterpolator())
                animator.addUpdateListener(GyroscopeRotationListener(layoutCamera, 0))
                animator.start()
                tintBtn.yawAnimator = animator
                // The stored value is the target, not the animated position, so the next
                // comparison measures against where the guide is heading.
                tintBtn.currentYaw = targetYaw
            }
        }
        // The tint is applied on every reading, including out-of-range ones where the views are
        // already hidden.
        CameraActivityReskin2.tintBackground(activeLineColor, btnGyro)
        CameraActivityReskin2.tintBackground(activeLineColor, btnCapture)
        lineVerticalGyro.setLineColor(activeLineColor)

        // === PITCH (DỌC) ===
        val isPitchHorizontal = -1.0f <= pitch && pitch <= 1.0f
        // The pitch path mirrors the yaw path, with the same ±1 and ±12 bounds, but it drives the
        // horizontal guide and its own animator and stored target.
        val isPitchRelevant = -12.0f <= pitch && pitch <= 12.0f
        val pitchColor = tintBtn.getColor(if (isPitchHorizontal) R.color.color_second else R.color.white)
        val pitchAlpha = if (!isPitchHorizontal && isPitchRelevant) 1.0f else 0.0f

        val layoutCamera2 = (tintBtn.binding as CameraLayoutBinding).horizontalGyro
        val btnCapture2: View = layoutCamera2.startMarker
        val lineHorizontalGyro = layoutCamera2.lineView as GyroscopeLineHorizontalView
        val btnGyro2: View = layoutCamera2.endMarker

        if (!isPitchRelevant) {
            btnGyro2.alpha = 0.0f
            lineHorizontalGyro.alpha = 0.0f
            btnCapture2.alpha = 0.0f
        } else {
            btnGyro2.animate().alpha(pitchAlpha).setDuration(100L).start()
            lineHorizontalGyro.animate().alpha(pitchAlpha).setDuration(100L).start()
            btnCapture2.animate().alpha(pitchAlpha).setDuration(100L).start()
        }

        if (isPitchRelevant) {
            val targetPitch = -pitch
            if (Math.abs(tintBtn.currentPitch - targetPitch) >= 0.5f) {
                val valueAnimator = tintBtn.pitchAnimator
                if (valueAnimator != null) {
                    valueAnimator.cancel()
                }
                val animator = ValueAnimator.ofFloat(tintBtn.currentPitch, targetPitch)
                animator.setDuration(150L)
                animator.setInterpolator(DecelerateInterpolator())
                animator.addUpdateListener(GyroscopeHorizontalListener(layoutCamera2, 0))
                animator.start()
                tintBtn.pitchAnimator = animator
                tintBtn.currentPitch = targetPitch
            }
        }
        CameraActivityReskin2.tintBackground(pitchColor, btnGyro2)
        CameraActivityReskin2.tintBackground(pitchColor, btnCapture2)
        lineHorizontalGyro.setLineColor(pitchColor)
    }

    @Throws(IOException::class)
    override fun readFully(numBytes: Int, buf: ByteArray): Int {
        // Keeps reading until numBytes bytes have arrived or the stream ends, and returns the
        // count actually read. For example, asking for 10 when only 4 remain returns 4. The
        // exception is thrown only when the stream is already at its end and nothing was read. A
        // request for 0 bytes never enters the loop and returns 0.
        var i3 = 0
        var eos = 0
        while (i3 < numBytes) {
            eos = (target as InputStream).read(buf, i3, numBytes - i3)
            if (eos == -1) {
                break
            }
            i3 += eos
        }
        if (i3 == 0 && eos == -1) {
            throw EndOfStreamException()
        }
        return i3
    }

    fun toXmlString(obj: Any?): String {
        // Encodes obj as JSON text into a string buffer, using the encoder maps, fallback encoder
        // and null-handling flag taken from the config. If encoding throws an IOException, the
        // text written so far is returned.
        val stringWriter = StringWriter()
        try {
            val config = target as JsonEncoderConfig
            val context = JsonEncoderContext(
                stringWriter, config.objectEncoders, config.valueEncoders,
                config.fallbackEncoder, config.ignoreNullValues
            )
            context.encode(obj)
            // The context is closed and its writer flushed before the buffer is read, so text
            // still buffered in the writer reaches the result.
            context.close()
            context.jsonWriter.flush()
        } catch (unused: IOException) {
        }
        return stringWriter.toString()
    }

    override fun onSubMenuSelected(menuBuilder: MenuBuilder): Boolean {
        val presenter: BaseMenuPresenter = target as ActionMenuPresenter
        // The presenter's own root menu is never treated as a submenu selection, so that case
        // returns false at once.
        if (menuBuilder === presenter.menu) {
            return false
        }
        // Before forwarding, the submenu is required to have a non-null item; a null item throws
        // here.
        Objects.requireNonNull((menuBuilder as SubMenuBuilder).item)
        val callback: MenuPresenterCallback? = presenter.callback
        if (callback != null) {
            return callback.onSubMenuSelected(menuBuilder)
        }
        return false
    }

    /**
     * Only the last component in the list is flagged as the top layer, and every other one is
     * cleared first, so at most one is flagged. An empty list clears nothing and flags nothing,
     * but the reload coroutine still starts on the main dispatcher with that list.
     */
    override fun onComponentsChanged(list: List<LayerComponent>) {
        val activity = target as PhotoEditReskin2Activity
        for (component in list) {
            component.isTopLayer = false
        }
        if (list.isNotEmpty()) {
            list[list.size - 1].isTopLayer = true
        }
        d_2.D(activity).launch(Dispatchers.Main, block = LoadItemsCoroutine(activity, list, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the installer result code to a label. A code with no mapping, such as 9, logs an empty
     * message. Codes 6, 7 and 8 are logged as errors, with obj cast to the Throwable that caused
     * them. Every code, mapped or not, is stored on the receiver afterwards.
     */
    override fun onResult(i: Int, obj: Any?) {
        var str = ""
        if (i == 1) {
            str = "RESULT_INSTALL_SUCCESS"
        } else if (i == 2) {
            str = "RESULT_ALREADY_INSTALLED"
        } else if (i == 3) {
            str = "RESULT_UNSUPPORTED_ART_VERSION"
        } else if (i == 4) {
            str = "RESULT_NOT_WRITABLE"
        } else if (i == 5) {
            str = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
        } else if (i == 6) {
            str = "RESULT_BASELINE_PROFILE_NOT_FOUND"
        } else if (i == 7) {
            str = "RESULT_IO_EXCEPTION"
        } else if (i == 8) {
            str = "RESULT_PARSE_EXCEPTION"
        } else if (i == 10) {
            str = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
        } else if (i == 11) {
            str = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, obj as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (target as ProfileInstallReceiver).resultCode = i
    }

    /**
     * Kinds 0, 1 and 2 pick the app-open, interstitial and native holders. Any other kind is
     * treated as rewarded, so a wrapper built with an unrelated kind would be cast to
     * RewardedAdHolder here.
     */
    override fun onAdClicked() {
        when (kind) {
            0 -> {
                val callback: MediationAdCallback? = (target as AppOpenAdHolder).adCallback
                if (callback != null) {
                    callback.reportAdClicked()
                }
                return
            }
            1 -> {
                val callback: MediationAdCallback? = (target as InterstitialAdHolder).adCallback
                if (callback != null) {
                    callback.reportAdClicked()
                }
                return
            }
            2 -> {
                val callback: MediationAdCallback? = (target as NativeAdHolder).adCallback
                if (callback != null) {
                    callback.reportAdClicked()
                }
                return
            }
            else -> {
                val callback: MediationAdCallback? = (target as RewardedAdHolder).adCallback
                if (callback != null) {
                    callback.reportAdClicked()
                }
                return
            }
        }
    }

    /**
     * The native kind (2) reports no close event. The other kinds forward onAdClosed when a
     * callback is set.
     */
    override fun onAdDismissed() {
        when (kind) {
            0 -> {
                val callback: MediationAdCallback? = (target as AppOpenAdHolder).adCallback
                if (callback != null) {
                    callback.onAdClosed()
                }
                return
            }
            1 -> {
                val callback: MediationAdCallback? = (target as InterstitialAdHolder).adCallback
                if (callback != null) {
                    callback.onAdClosed()
                }
                return
            }
            2 -> return
            else -> {
                val callback: MediationAdCallback? = (target as RewardedAdHolder).adCallback
                if (callback != null) {
                    callback.onAdClosed()
                }
                return
            }
        }
    }

    /**
     * For app-open, interstitial and rewarded ads, opening is reported before the impression. The
     * native kind reports only the impression.
     */
    override fun onAdShowed() {
        when (kind) {
            0 -> {
                val adHolder = target as AppOpenAdHolder
                val callback: MediationAdCallback? = adHolder.adCallback
                if (callback != null) {
                    callback.onAdOpened()
                    adHolder.adCallback!!.reportAdImpression()
                }
                return
            }
            1 -> {
                val adHolder = target as InterstitialAdHolder
                val callback: MediationAdCallback? = adHolder.adCallback
                if (callback != null) {
                    callback.onAdOpened()
                    adHolder.adCallback!!.reportAdImpression()
                }
                return
            }
            2 -> {
                val callback: MediationAdCallback? = (target as NativeAdHolder).adCallback
                if (callback != null) {
                    callback.reportAdImpression()
                }
                return
            }
            else -> {
                val adHolder = target as RewardedAdHolder
                val callback: MediationAdCallback? = adHolder.adCallback
                if (callback != null) {
                    callback.onAdOpened()
                    adHolder.adCallback!!.reportAdImpression()
                }
                return
            }
        }
    }

    /**
     * onCanceled, onFailure and onSuccess each count the same latch down once. With the count of
     * one set by the no-argument constructor, whichever outcome arrives first releases the waiter.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onError(e: Exception) {
        Log.d("tag1234", "Lỗi: " + e.message)
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(task: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Forwards the reward only when the rewarded holder has a mediation callback. Nothing else is
     * recorded.
     */
    override fun onUserEarnedReward(pAGRewardItem: PAGRewardItem?) {
        val rewardedAdCallback: MediationRewardedAdCallback? = (target as RewardedAdHolder).adCallback
        if (rewardedAdCallback != null) {
            rewardedAdCallback.onUserEarnedReward()
        }
    }

    /**
     * The failure code and message are wrapped in an AdError and only logged; no callback is told
     * of the failure.
     */
    override fun onUserEarnedRewardFail(i: Int, str: String?) {
        val adError: AdError = ComponentResolver.createAdError(i, "Failed to reward user: " + str)
        Log.d(PangleMediationAdapter.TAG, adError.toString())
    }

    /**
     * The selection, menu, cleared signal, scale and state are updated for every component type
     * before any type-specific branch. A text component while editing is locked therefore gets
     * only these updates.
     */
    override fun onComponentSelected(component: LayerComponent) {
        val activity = target as PhotoEditReskin2Activity
        activity.selectedComponent = component
        activity.updateComponentMenu()
        activity.viewModel.selectionCleared.value = null
        activity.viewModel.selectedScale.value = activity.scaleForComponent(component)
        activity.viewModel.selectedState.value = component.currentValue()
        if (component is TextComponent) {
            if (!activity.editLocked) {
                (activity.binding as PhotoEditBinding2).fragmentContainer.visibility = View.VISIBLE
                activity.isTextEditing = true
                val textLiveData = activity.viewModel.selectedText
                val selected = activity.selectedComponent
                textLiveData.value = if (selected is TextComponent) selected.textData else null
                activity.viewModel.showTextEditor.value = true
                val textEditFragment = TextEditFragment()
                val id = (activity.binding as PhotoEditBinding2).fragmentContainer.id
                // Scans the fragments already present. If a visible TextEditFragment exists, the
                // scan stops and nothing is added. Only when the scan finds none is a new
                // TextEditFragment placed in the container, through a transaction carrying the
                // slide_in and slide_out resources. This keeps repeated taps on the same text from
                // stacking several editors.
                val it = activity.supportFragmentManager.fragments.iterator()
                while (true) {
                    if (it.hasNext()) {
                        val fragment = it.next()
                        if (fragment is TextEditFragment && fragment.isVisible) {
                            break
                        }
                    } else {
                        val supportFragmentManager = activity.supportFragmentManager
                        val transaction = a_2(supportFragmentManager)
                        transaction.b = R.anim.slide_in
                        transaction.c = R.anim.slide_out
                        transaction.d = 0
                        transaction.e = 0
                        transaction.e(id, textEditFragment, null)
                        transaction.c()
                        break
                    }
                }
                // These show and hide calls run whether or not a new editor was added.
                ViewUtils.show((activity.binding as PhotoEditBinding2).fragmentContainer)
                ViewUtils.hide((activity.binding as PhotoEditBinding2).toolbarPanel)
                return
            }
        } else if (component is StickerComponent) {
            // For a sticker, only an editor or image menu sitting in the container is passed to a
            // new transaction. Any other fragment there, or none, is left alone.
            val fragment = activity.supportFragmentManager.findFragmentById(
                (activity.binding as PhotoEditBinding2).fragmentContainer.id
            )
            if (fragment is TextEditFragment || fragment is ImageMenuFragment) {
                val supportFragmentManager2 = activity.supportFragmentManager
                val transaction2 = a_2(supportFragmentManager2)
                transaction2.j(fragment)
                transaction2.c()
                return
            }
        } else if (component is ImageComponent && !activity.editLocked) {
            // Both panels are hidden before the container is checked, so they stay hidden even
            // when no editor or image menu fragment is present.
            ViewUtils.hide((activity.binding as PhotoEditBinding2).sidePanel)
            ViewUtils.hide((activity.binding as PhotoEditBinding2).toolbarPanel)
            val fragment = activity.supportFragmentManager.findFragmentById(
                (activity.binding as PhotoEditBinding2).fragmentContainer.id
            )
            if (fragment is TextEditFragment || fragment is ImageMenuFragment) {
                val supportFragmentManager3 = activity.supportFragmentManager
                val transaction3 = a_2(supportFragmentManager3)
                transaction3.j(fragment)
                transaction3.c()
            }
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(jSONObject: JSONObject): SettingsResult {
        val settingsJsonTransform: SettingsJsonTransform
        val i = jSONObject.getInt("settings_version")
        if (i != 3) {
            AppLogger.instance.log(
                "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.",
                null
            )
            settingsJsonTransform = DefaultSettingsJsonTransform()
        } else {
            settingsJsonTransform = ModernSettingsJsonTransform()
        }
        return settingsJsonTransform.fromJson(target as ICommonMatchers, jSONObject)
    }

    /**
     * The stream is closed by use before the URI is built, so the full JPEG, written at quality
     * 100, is on disk when the caller opens it. Each crop writes a new cache file whose name comes
     * from the current millisecond. The URI travels back as a string extra, not as intent data.
     */
    override fun onBitmapCropped(croppedBitmap: Bitmap) {
        val activity = target as CropBackgroundReskin2Activity
        // Lưu bitmap vào file cache
        val tempFile = File(activity.cacheDir, "temp_image_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(tempFile).use { fos ->
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
        // Tạo URI sử dụng FileProvider
        val authority = activity.packageName + ".provider"
        val fileUri: Uri = FileProvider.getUriForFile(activity, authority, tempFile)

        val intent = Intent()
        intent.putExtra("URI_FROM_CROP_BG", fileUri.toString())

        // Trả kết quả về cho activity trước
        activity.setResult(Activity.RESULT_OK, intent)
        // Đóng activity hiện tại
        activity.finish()
    }

    /**
     * A null source returns JsonNull without looking up any adapter. Otherwise the adapter is
     * chosen by the source's runtime class, not its declared type, and writes into a tree-building
     * writer whose result is returned.
     */
    fun toJsonTree(src: Any?): JsonElement {
        val gson: Gson = (target as JsonSourceHolder).gson
        if (src == null) {
            return JsonNull.INSTANCE
        }
        val castTypeToken = TypeToken<Any>(src.javaClass)
        val castWriter = JsonWriterImpl()
        val castAdapter: TypeAdapter<Any> = gson.getAdapter(castTypeToken)
        val oldLevel = castWriter.strictnessLevel
        // A strictness level of 2 is lowered to 1 for the duration of the write and put back in
        // the finally block, together with the HTML-safe and serialize-nulls flags, which are
        // copied from the Gson instance while writing.
        if (oldLevel == 2) {
            castWriter.strictnessLevel = 1
        }
        val oldHtmlSafe = castWriter.htmlSafe
        val oldSerializeNulls = castWriter.serializeNulls
        castWriter.htmlSafe = gson.f
        castWriter.serializeNulls = gson.serializeNulls()
        try {
            try {
                castAdapter.write(castWriter, src)
            } catch (ex: IOException) {
                throw JsonIOException(ex)
            } catch (e: AssertionError) {
                throw AssertionError("AssertionError (GSON 2.13.2): " + e.message, e)
            }
        } finally {
            // level 0 has no value to restore
            if (oldLevel == 0) {
                throw NullPointerException()
            }
            castWriter.strictnessLevel = oldLevel
            castWriter.htmlSafe = oldHtmlSafe
            castWriter.serializeNulls = oldSerializeNulls
        }
        return castWriter.get()
    }

    @Throws(IOException::class)
    override fun skip(numBytes: Long): Long {
        val wrappedIn = target as InputStream
        if (numBytes < 0) {
            return 0L
        }
        var bytesRemaining = numBytes
        while (bytesRemaining > 0) {
            var skipped = wrappedIn.skip(bytesRemaining)
            if (skipped <= 0) {
                if (wrappedIn.read() != -1) {
                    skipped = 1
                } else {
                    break
                }
            }
            bytesRemaining -= skipped
        }
        return numBytes - bytesRemaining
    }

    /**
     * value must be the protocol message type. The message body is written by the schema between
     * two calls on the stream that both carry the tag, using the reference the stream holds.
     */
    fun writeGroup(tag: Int, value: Any?, writer: Schema) {
        val output = target as CodedOutputStream
        val message = value as u0_2
        output.z(tag, 3)
        writer.a(message, output.a)
        output.z(tag, 4)
    }

    /**
     * Only kind 13 has a custom form, which shows the observed value as [Result: <Value: ...>].
     * Every other kind uses the default object string.
     */
    override fun toString(): String {
        when (kind) {
            13 -> return "[Result: <" + ("Value: " + (target as ObservedValue)) + ">]"
            else -> return super.toString()
        }
    }

    /**
     * Errors from the observable are only logged under the adapter tag; they are not passed on to
     * any consumer.
     */
    override fun onError(e: Throwable) {
        ErrorLogger.log("ObserverToConsumerAdapter", "Unexpected error in Observable", e)
    }
}
