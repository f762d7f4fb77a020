/*
 * Runs one of fifteen small suspend tasks chosen by caseIndex, each built from the value it is
 * invoked with or the receiverValue it was created with, plus one captured argument. Tasks 0, 1,
 * 3, 4 and 6 do coroutine and data-store work: they compare read-state versions, gate a lifecycle
 * observer, run a block from blocking code, edit preferences or launch camera coroutines. The rest
 * update screens, decode and scale images, submit adapter lists or forward files and errors to
 * handlers. Each task casts target and capturedArg to the types it expects, so a mismatch throws
 * ClassCastException. Every task but 0, 7 and 3 returns Unit.
 */
package app.async

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import android.widget.Toast
import app.camera.coroutine.BackgroundTask
import app.camera2.CameraActivityCoroutine
import app.collage3.PhotoLayoutRunnable
import androidx.datastore.preferences.core.MutablePreferences as DataScope
import app.gallery2.PhotoDetailClickHandler
import app.photoedit.ui.RemoveBgViewsAction
import app.util.ImageLoadBranchCallback
import com.bumptech.glide.Glide
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.RemoveBackgroundReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import kotlin.coroutines.ContinuationInterceptor

/**
 * Small coroutine tasks; [caseIndex] selects which one runs.
 */
class ReskinTaskLambda(
    private val caseIndex: Int,
    private val receiverValue: Any?,
    private val capturedArg: Any?
) {
    suspend operator fun invoke(argument: Any?): Any? {
        // Tasks 0-4 and 6 work on the argument they are invoked with, the others on their receiver value
        val target = when (caseIndex) {
            0, 1, 2, 3, 4, 6 -> argument
            else -> receiverValue
        }
        // The when on caseIndex picks the task. Any index from 14 up, or below 0, falls to the
        // error-message branch.
        return when (caseIndex) {
            0 -> {
                val availability = target as ReadState
                val minimum = capturedArg as ReadState
                // True only for a RemoteFlags whose version is at or below the captured state's
                // version. For example, version 3 against 5 gives true and 6 against 5 gives
                // false. A ReadFailed always gives false, whatever its version.
                availability is RemoteFlags && availability.version <= minimum.version
            }

            1 -> {
                val scope = target as CoroutineScope
                val observer = capturedArg as androidx.lifecycle.v_2
                val lifecycle = observer.a
                // The observer is added only when the lifecycle state compares at or
                // above INITIALIZED; otherwise the calling scope is cancelled.
                if (lifecycle.currentState.compareTo(androidx.lifecycle.Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(observer)
                } else {
                    scope.coroutineContext.cancel()
                }
                Unit
            }

            2 -> {
                val owner = capturedArg as RemoveBackgroundReskin2Activity
                val bitmap = target as Bitmap?
                if (bitmap != null) {
                    val imageView = owner.binding.imageResult
                    val onError = RemoveBgViewsAction(owner, 1)
                    val onSuccess = RemoveBgViewsAction(owner, 2)
                    Glide.with(imageView.context)
                        .load(bitmap)
                        .dontAnimate()
                        .listener(ImageLoadBranchCallback(onSuccess, onError, 1))
                        .into(imageView)
                    owner.binding.imageResult.setBackgroundResource(R.drawable.bg_remove_background)
                    owner.binding.textStatus.text = owner.getString(R.string.successfully)
                    // The value 0 is View.VISIBLE, which reveals the result group.
                    owner.binding.groupResult.visibility = 0
                    // The bitmap is kept on the activity for later use.
                    owner.resultBitmap = bitmap
                } else {
                    Toast.makeText(
                        owner,
                        owner.getString(R.string.background_cannot_be_removed),
                        0
                    ).show()
                }
                Unit
            }

            3 -> {
                val block = capturedArg as suspend CoroutineScope.() -> Any?
                val interceptor = (target as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val rendered = CompletableDeferred<Any?>()
                // UNDISPATCHED starts the block at once in the calling thread, under the caller's
                // interceptor. The block is wrapped so that rendered can receive its outcome.
                GlobalScope.launch(
                    interceptor,
                    CoroutineStart.UNDISPATCHED,
                    DeferredAwaitLambda(rendered, block, null)
                )
                // runBlocking's result is returned straight away. The loop repeats only when
                // runBlocking throws InterruptedException. getCompleted is reached only if
                // rendered is already complete before the loop starts.
                while (!rendered.isCompleted) {
                    try {
                        return runBlocking(interceptor, BackgroundTask(rendered, null, 2))
                    } catch (e: InterruptedException) {
                        // Interrupted while waiting: wait again
                    }
                }
                rendered.getCompleted()
            }

            4 -> {
                val region = target as DataScope
                val configure = capturedArg as (DataScope) -> Unit
                // The caller's lambda mutates the preferences in place, and nothing is returned
                // from it.
                configure(region)
                Unit
            }

            5 -> {
                val activity = target as CameraActivityReskin2
                val intent = capturedArg as Intent?
                activity.galleryLauncher.launch(intent)
                Unit
            }

            6 -> {
                val scope = target as CoroutineScope
                val activity = capturedArg as CameraActivityReskin2
                // Two separate child coroutines start in the caller's scope, so a failure in one
                // can cancel the scope that holds the other.
                scope.launch(block = CameraActivityCoroutine(activity, null, 1))
                scope.launch(block = CameraActivityCoroutine(activity, null, 2))
                Unit
            }

            7 -> {
                val activeOwner = capturedArg as CollageMakerReskin2Activity
                val imagesUri = target as Iterable<*>
                val shares = arrayListOf<Any?>()
                val item = imagesUri.iterator()
                while (item.hasNext()) {
                    val value = item.next() as Uri
                    // Images that fail to open or decode give null and are skipped. With three
                    // URIs and one bad, the list holds two bitmaps in their original order.
                    val image = decodeScaled(activeOwner, value)
                    if (image != null) shares.add(image)
                }
                shares
            }

            8 -> {
                val activity = target as CollageMakerReskin2Activity
                val images = capturedArg as List<*>?
                activity.lazyAdapterHolder.value.submitList(images as List<component.LayerComponent>?)
                Unit
            }

            9 -> {
                val activity = target as VideoReskin2Activity
                val intent = capturedArg as Intent?
                activity.startActivity(intent)
                Unit
            }

            10 -> {
                val results = target as ArrayList<*>
                val layout = capturedArg as DynamicPhotoLayout
                val item = results.iterator()
                while (item.hasNext()) {
                    // Each pair holds a view index and a bitmap, which may be null. A null bitmap
                    // clears that view's image.
                    val (first, second) = item.next() as Pair<*, *>
                    val index = (first as Number).toInt()
                    val bitmap = second as Bitmap?
                    (layout.imageViews[index] as ImageView).setImageBitmap(bitmap)
                }
                // After every view is filled, a layout runnable is posted to run 2000 ms later.
                layout.postDelayed(PhotoLayoutRunnable(layout, 9), 2000L)
                Unit
            }

            11 -> {
                val handler = target as PhotoDetailClickHandler
                // Tasks 11 to 13 forward the captured file or exception to the handler's invoke
                // overloads.
                handler.invoke(capturedArg as File?)
                Unit
            }

            12 -> {
                val handler = target as PhotoDetailClickHandler
                handler.invoke(capturedArg as Exception?)
                Unit
            }

            13 -> {
                val handler = target as PhotoDetailClickHandler
                handler.invoke(capturedArg as Exception?)
                Unit
            }

            else -> {
                val onError = target as Function1<String, Unit>
                val error = capturedArg as Exception
                // If the exception has no message, the callback receives "Unknown error" instead
                // of null.
                onError(error.message ?: "Unknown error")
                Unit
            }
        }
    }

    // Decodes the image and scales it down to fit MAX_OUTPUT_SIZE when either side reaches it
    private fun decodeScaled(context: Context, uri: Uri): Bitmap? = try {
        val bitmap = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it)?.let { bmp ->
                val (x, y) = MAX_OUTPUT_SIZE to MAX_OUTPUT_SIZE
                // Scaling starts when either side is at least 1080, so an image of exactly 1080 on
                // one side is still rescaled.
                if (bmp.width >= x || bmp.height >= y) {
                    val ratio = bmp.width.toFloat() / bmp.height
                    // The bound is square, so this tests whether the image is taller than wide.
                    // For 2000x4000 the ratio is 0.5, giving 540x1080. For 4000x3000 the ratio is
                    // about 1.333, giving 1080x810.
                    val (w, h) = if (MAX_OUTPUT_SIZE.toFloat() / MAX_OUTPUT_SIZE > ratio) {
                        (MAX_OUTPUT_SIZE * ratio).toInt() to MAX_OUTPUT_SIZE
                    } else {
                        MAX_OUTPUT_SIZE to (MAX_OUTPUT_SIZE / ratio).toInt()
                    }
                    // The filter flag set to true smooths the downscaled pixels.
                    Bitmap.createScaledBitmap(bmp, w, h, true)
                } else bmp
            }
        }
        bitmap
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private companion object {
        /**
         * The longest side allowed for decoded collage images.
         */
        const val MAX_OUTPUT_SIZE = 1080
    }
}
