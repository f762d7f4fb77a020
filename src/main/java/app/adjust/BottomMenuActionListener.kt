/*
 * Turns taps in the image's bottom menu into editor actions, using an action code fixed when the
 * listener is built. Codes 0 to 3 act through the owning fragment's listener, cast to
 * PhotoEditReskin2Activity, and do nothing while that listener is null; any other code posts Unit
 * to the view model's closeEvent. Rotate and both flips follow one pattern: read the editor's
 * background component bitmap, build a new bitmap through a Matrix, store it with imageState.copy,
 * then invalidate the editor view so it redraws.
 */
package app.adjust

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import android.view.View
import app.ui.binding.PhotoEditBinding2
import base.BaseActivity
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import g.j_2
import viewmodel.EditViewModel

class BottomMenuActionListener(
    private val owner: ImageMenuFragment,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // Every branch casts the argument to View, so passing anything else throws
                // ClassCastException before any action runs.
                val view = p1 as View
                owner.listener?.let { listener ->
                    val photoEditActivity = (listener as PhotoEditReskin2Activity)
                    photoEditActivity.binding.editorView.clearSelection()
                    // Clears the editor selection first, then starts the permission request with
                    // the input from j_2.a().
                    photoEditActivity.permissionLauncher.launch(j_2.a())
                }
            }

            1 -> {
                val view = p1 as View
                owner.listener?.let {
                    onRotate(it as PhotoEditReskin2Activity)
                }
            }

            2 -> {
                val view = p1 as View
                owner.listener?.let {
                    onFlipVertical(it as PhotoEditReskin2Activity)
                }
            }

            3 -> {
                val view = p1 as View
                owner.listener?.let {
                    onFlipHorizontal(it as PhotoEditReskin2Activity)
                }
            }

            else -> {
                val view = p1 as View
                // Codes outside 0 to 3, negative ones included, close the menu through closeEvent
                // without touching the activity listener.
                val unit = Unit
                owner.viewModel.closeEvent.setValue(unit)
                return unit
            }
        }
        return Unit
    }

    /**
     * The binding cast throws ClassCastException when the activity's binding is not a
     * PhotoEditBinding2. A null component or bitmap skips the transform, but the editor view is
     * still invalidated.
     */
    fun onRotate(activity: BaseActivity<*>) {
        Log.d("MenuBottom", "onRotate")

        val component = (activity.binding as PhotoEditBinding2).editorView.backgroundComponent
        component?.let {
            val bitmap = it.imageState.bitmap ?: return@let
            // createBitmap sizes the result to the rotated bounds, so a 400×300 bitmap comes back
            // 300×400; passing true filters the pixels while transforming.
            val matrix = Matrix().apply { postRotate(90f) }
            val rotatedBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            it.imageState = it.imageState.copy(rotatedBitmap)
        }
        (activity.binding as PhotoEditBinding2).editorView.invalidate()
    }

    private fun onFlipVertical(activity: BaseActivity<*>) {
        Log.d("MenuBottom", "onFlipVertical")
        val component = (activity.binding as PhotoEditBinding2).editorView.backgroundComponent
        component?.let {
            val bitmap = it.imageState.bitmap ?: return@let
            // A y scale of -1 mirrors top to bottom and keeps width and height; the horizontal
            // flip below puts the -1 on x instead.
            val matrix = Matrix().apply { preScale(1f, -1f) }
            val flippedBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            it.imageState = it.imageState.copy(flippedBitmap)
        }
        (activity.binding as PhotoEditBinding2).editorView.invalidate()
    }

    private fun onFlipHorizontal(activity: BaseActivity<*>) {
        Log.d("MenuBottom", "onFlipHorizontal")
        val component = (activity.binding as PhotoEditBinding2).editorView.backgroundComponent
        component?.let {
            val bitmap = it.imageState.bitmap ?: return@let
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            val flippedBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            it.imageState = it.imageState.copy(flippedBitmap)
        }
        (activity.binding as PhotoEditBinding2).editorView.invalidate()
    }

}
