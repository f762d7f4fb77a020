/*
 * A single Runnable type that holds an untyped target and an integer kind. run() casts the target
 * to the type that kind expects and does one small deferred action on it: resetting a collapse
 * container, running a camera task, closing a camera device or capture session, flushing queued
 * capture callbacks, saving a queued string list to SharedPreferences, ending a service bind
 * request, or scrolling a list back to the top. Callers post instances to a Handler or executor,
 * so the action runs later on that thread. Kind 7 posts kind 6 for the same session onto the
 * session's executor, so the close happens before the finished callback. A target whose type does
 * not match its kind throws ClassCastException when run.
 */
package banner

import android.content.SharedPreferences
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.util.Log
import android.view.View
import camera.CameraTask
import camera.CameraTaskOwner
import com.b9ads.custom.nativeCollapse.NativeCollapseContainer
import com.google.android.material.sidesheet.SideSheetBehavior
import com.v1.hdcamera.zoomcamera.procam.ui.favorite.FavoriteReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.GalleryReskin2Activity
import java.util.ArrayDeque
import messaging.PreferencesQueue
import messagingservice.ServiceBindRequest
import overlay.OverlayController
import panelbinding.GalleryPanelBinding
import app.ui.binding.ToolPanelBinding
import session.CameraStateGuard
import session.CaptureCallbackQueue
import session.CaptureSessionBase
import session.CaptureSessionImpl
import session.CaptureSessionListener
import sessioncompat.CaptureSessionHolder
import sheet.FlashType
import util.ViewUtils

/**
 * target is stored as Any, so only the casts in run() tie a kind to its target type. Kinds 0 to 12
 * have their own branches, and any other value falls to the gallery scroll.
 */
class BannerTaskRunnable(val target: Any, val kind: Int) : Runnable {
    /**
     * Camera tasks always get kind 1, and the owner argument is not stored.
     */
    constructor(instance: CameraTask, owner: CameraTaskOwner) : this(instance, 1)

    override fun run() {
        val target = this.target
        when (this.kind) {
            0 -> {
                // This is a safe cast, so if the banner's container is not a
                // NativeCollapseContainer, this kind does nothing.
                val nativeCollapseContainer = (target as CollapsibleBannerView).adContainer as? NativeCollapseContainer
                if (nativeCollapseContainer != null) {
                    // Sets m to false and k to true, then invalidate() makes the container redraw
                    // with the new values.
                    nativeCollapseContainer.m = false
                    nativeCollapseContainer.k = true
                    nativeCollapseContainer.invalidate()
                    return
                }
                return
            }
            1 -> {
                (target as CameraTask).perform()
                return
            }
            2 -> {
                (target as CameraDevice).close()
                return
            }
            3 -> {
                val guard = target as CameraStateGuard

                if (!guard.cancelled) {
                    // checkState is passed the condition that the camera state is 7 or 8 before
                    // finishClose(true) runs. A guard whose cancelled flag is set skips both
                    // calls.
                    ViewUtils.checkState(null, guard.callback.camera.state == 8 || guard.callback.camera.state == 7)
                    guard.callback.camera.finishClose(true)
                    return
                }
                return
            }
            4 -> {
                val callbackQueue = target as CaptureCallbackQueue

                val lock = callbackQueue.lock
                // pending is read, dispatched and cleared under the queue's lock, so another
                // thread holding the same lock cannot add entries between dispatch and clear.
                synchronized(lock) {
                    if (!callbackQueue.pending.isEmpty()) {
                        try {
                            callbackQueue.dispatch(callbackQueue.pending)
                        } finally {
                            // Clearing in finally empties the list even if dispatch throws, so a
                            // failing batch is not dispatched again on the next run. The exception
                            // still propagates.
                            callbackQueue.pending.clear()
                        }
                    }
                }
                return
            }
            5 -> {
                // Iteration follows the set's insertion order. Each element is cast to
                // CaptureSessionListener and then to CaptureSessionBase, and onClosed gets the
                // element itself as its argument.
                val sessions = target as LinkedHashSet<*>
                for (next in sessions) {
                    val listener = next as CaptureSessionListener
                    (listener as CaptureSessionBase).onClosed(listener)
                }
                return
            }
            6 -> {
                val session = target as CaptureSessionBase
                session.onSessionFinished(session)
                return
            }
            7 -> {
                val session = target as CaptureSessionImpl
                session.log("Session call super.close()")
                ViewUtils.checkNotNull(session.sessionCompat, "Need to call openCaptureSession before using this API.")
                val repository = session.repository
                // The session joins closingSessions under the repository lock before the platform
                // session is closed, so code that reads the set under that lock already sees it as
                // closing.
                synchronized(repository.lock) {
                    (repository.closingSessions as LinkedHashSet<Any>).add(session)
                }
                ((session.sessionCompat.impl as CaptureSessionHolder).session as CameraCaptureSession).close()
                // onSessionFinished does not run on the caller's thread. It runs later, as kind 6
                // on the session's own executor.
                session.executor.execute(BannerTaskRunnable(session, 6))
                return
            }
            8 -> {
                // This kind only shows the overlay's close button and never hides it.
                val btnClose = (target as OverlayController.BindInternalEventListener).binding.btnClose
                btnClose.visibility = View.VISIBLE
                return
            }
            9 -> {
                val favoriteActivity = target as FavoriteReskin2Activity
                (favoriteActivity.binding as ToolPanelBinding).itemList.scrollToPosition(0)
                return
            }
            10 -> {
                val flashType = target as FlashType
                // posted is cleared first, so the flag is false whichever branch follows.
                flashType.posted = false
                val sideSheetBehavior = flashType.behavior as SideSheetBehavior<*>
                val dragHelper = sideSheetBehavior.i
                // While the drag helper still reports settling, settleTo is called again with the
                // same targetState. Once it stops, a behavior still in state 2 is set directly to
                // targetState, and any other state is left unchanged.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    flashType.settleTo(flashType.targetState)
                    return
                } else if (sideSheetBehavior.state == 2) {
                    sideSheetBehavior.state = flashType.targetState
                    return
                } else {
                    return
                }
            }
            11 -> {
                val preferencesQueue = target as PreferencesQueue

                // Locking on the items deque keeps the queue unchanged while it is joined and
                // written, for any code that also locks on it.
                synchronized(preferencesQueue.items as ArrayDeque<*>) {
                    val edit = (preferencesQueue.preferences as SharedPreferences).edit()
                    val queueName = preferencesQueue.queueName
                    val sb = StringBuilder()
                    // Each item is followed by the separator, so items a and b with separator ","
                    // become "a,b," with a trailing separator.
                    for (str in preferencesQueue.items as ArrayDeque<String>) {
                        sb.append(str)
                        sb.append(preferencesQueue.separator as String)
                    }
                    // commit() writes synchronously on this thread while the deque lock is still
                    // held.
                    edit.putString(queueName, sb.toString()).commit()
                }
                return
            }
            12 -> {
                val request = target as ServiceBindRequest
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.intent.action + " finishing."
                )
                // trySetResult completes the bind task only if nothing has completed it yet.
                // Otherwise it returns false without throwing.
                request.taskCompletionSource.trySetResult(null)
                return
            }
            else -> {
                // Kind 13 and any unlisted kind land here and cast the target to
                // GalleryReskin2Activity.
                val galleryActivity = target as GalleryReskin2Activity
                (galleryActivity.binding as GalleryPanelBinding).galleryList.scrollToPosition(0)
                return
            }
        }
    }
}
