/*
 * Runs one of several delayed or background jobs, chosen by the task id and acting on the capture
 * object cast to the type that branch expects. An id paired with the wrong object type fails with
 * a ClassCastException. Ids 0 to 5 have their own branches, and any other id runs the video-screen
 * navigation job. Branch 3 and the last branch switch to Dispatchers.Main for their dialog and
 * activity calls, and the rest of their work stays on the caller's dispatcher.
 */
package app.camera.coroutine

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import app.camera.ui.CollageFragment
import app.camera3.pendingItems
import app.dialog.WallpaperDialogHelper
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.GalleryReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.result.ResultReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.IOException

class CollectionsUtil(
    private val taskId: Int,
    private val capture: Any,
) {

    suspend fun execute() {
        when (taskId) {
            0 -> {
                val fragment = capture as CollageFragment
                fragment.loader.load()
            }
            1 -> {
                val tracker = capture as e3.f1_2
                tracker.f()
            }
            2 -> {
                val deferred = capture as CompletableDeferred<*>
                // Suspends until the deferred completes. Its value is discarded, and if it
                // completed with an exception, await rethrows that exception here.
                deferred.await()
            }
            3 -> {
                val helper = capture as WallpaperDialogHelper
                val context = helper.context
                try {
                    val bmp = helper.rotateByExif(helper.imagePath, helper.bitmap)
                    val cropped: Bitmap = helper.cropToScreen(context, bmp)
                    val manager = WallpaperManager.getInstance(context)
                    // The last argument is the WallpaperManager target flag: 1 is the home screen
                    // and 2 is the lock screen. The same cropped bitmap is therefore applied to
                    // both.
                    manager.setBitmap(cropped, null, true, 1)
                    manager.setBitmap(cropped, null, true, 2)
                } catch (e: IOException) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) { helper.dismissDialogs() }
                    return
                }
                // Runs only when setting the wallpaper succeeded; an IOException dismisses the
                // dialogs above without the notice.
                withContext(Dispatchers.Main) { helper.showNotifyInstalled()
                }
            }
            4 -> {
                val closer = capture as i3.a_2
                delay(closer.f)
                // Close the database once it has been idle for the timeout and holds no references
                synchronized(closer.e) {
                    // Both conditions are read under the lock after the wait. If h or g changed
                    // during the delay so that either condition fails, this run ends without
                    // closing anything.
                    if (SystemClock.uptimeMillis() - closer.h.get() >= closer.f && closer.g.get() == 0) {
                        // A missing callback throws IllegalStateException while the lock is still
                        // held, and nothing is closed.
                        val onAutoClose = closer.d
                            ?: throw IllegalStateException(
                                "onAutoCloseCallback is null but it should  have been set before use. " +
                                    "Please file a bug against Room at: " +
                                    "https://issuetracker.google.com/issues" +
                                    "/new?component=413107&template=1096568"
                            )
                        onAutoClose.invoke()
                        val delegate = closer.i
                        if (delegate != null && delegate.isOpen) {
                            delegate.close()
                        }
                        // Cleared whether or not the delegate was open.
                        closer.i = null
                    }
                }
            }
            5 -> {
                val activity = capture as ResultReskin2Activity
                // Waits a fixed five seconds. If no loading dialog is set, the dismiss call is
                // skipped.
                delay(5000)
                activity.loadingDialog?.dismiss()
            }
            else -> {
                val activity = capture as VideoReskin2Activity
                val intent: Intent = when {
                    // With no pending items the gallery opens. Otherwise the detail screen opens
                    // with the items.
                    activity.pendingItems.isEmpty() -> {
                        Intent(
                            activity,
                            com.v1.hdcamera.zoomcamera.procam.ui.gallery.GalleryReskin2Activity::class.java
                        ).apply {
                            putExtra(
                                "TYPE_CAMERA_GALLERY",
                                "TYPE_CAMERA_GALLERY"
                            )
                        }
                    }
                    else -> {
                        Intent(
                            activity,
                            ItemViewPhotoDetailReskin2Activity::class.java
                        ).apply {
                            putExtra("POSITON_DETAIL", "CAMERA")
                            putParcelableArrayListExtra(
                                "LIST_ITEM",
                                ArrayList(activity.pendingItems)
                            )
                            putExtra("TYPE_CAMERA_GALLERY", "TYPE_CAMERA_GALLERY")
                        }
                    }
                }

                withContext(Dispatchers.Main) {
                    activity.startActivity(intent)
                    // finishAffinity finishes this activity and the ones below it with the same
                    // affinity, so Back does not return here.
                    activity.finishAffinity()
                }
            }
        }
    }
}
