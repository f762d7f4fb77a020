/*
 * Routes the collage screen's observed values and crop-row taps to one body chosen by kind. Each
 * body acts on the activity's photo layout, crop view, redo stack or draw settings. Undo moves the
 * layout's last component onto the redo stack and redo moves it back, so both kinds depend on
 * sharing the activity's one stack. Draw kinds copy the current DrawConfig, or a default one when
 * none is set, and change a field. The safe casts ignore values of the wrong type, so a mismatched
 * observer does nothing.
 */
package app.collage2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.TextView
import app.crop.CropMode
import com.v1.hdcamera.zoomcamera.procam.R
import crop.CropTask
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import component.LayerComponent
import draw.DrawConfig
import extension.gone
import extension.visible
import java.io.File

/**
 * The collage screen's observers and crop-row taps; [kind] picks the body: 0/1 undo/redo of the
 * layers, 4/6/7/8/9 draw settings, 5 background bitmap, 14 photos, 15 replaced (cropped) photo of the
 * selected cell, 10-13 crop ratio 1:1, 2:3, free, whole image, 16 crop close, 17 crop the selected cell.
 */
class CollageObserver(private val activity: CollageMakerReskin2Activity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val layout = activity.binding.dynamicPhotoLayout
        val crop = activity.binding.cropImageView
        // Unchecked cast: an element that is not a LayerComponent fails only when it is later used
        // as one.
        @Suppress("UNCHECKED_CAST") val redo = activity.redoStack as MutableList<LayerComponent>
        val config = activity.viewModel.drawConfig
        // Falling back to a default config keeps the first edit from being dropped while the model
        // still holds null.
        val current = config.value ?: DrawConfig()
        when (kind) {
            // Undo keeps the removed layer so kind 1 can add it back, and invalidate redraws the
            // layout without it.
            0 -> layout.components.removeLastOrNull()?.let { redo.add(it); layout.invalidate() }
            1 -> redo.removeLastOrNull()?.let { layout.addComponent(it) }
            // Picking a colour also leaves eraser mode, while kind 7 (eraser size) turns eraser
            // mode on.
            4 -> (value as? Int)?.let { config.value = current.copy(selectedColor = it, isEraser = false) }
            5 -> (value as? Bitmap)?.let { layout.background = BitmapDrawable(activity.resources, it); layout.backgroundBitmap = it }
            6 -> (value as? Int)?.let { config.value = current.copy(strokeWidth = it) }
            7 -> (value as? Int)?.let { config.value = current.copy(eraserSize = it, isEraser = true) }
            8 -> (value as? Int)?.let { config.value = current.copy(alpha = it) }
            9 -> (value as? Boolean)?.let { config.value = current.copy(isEraser = it) }
            10 -> { crop.setAspectRatio(1, 1, 200); activity.selectTab(activity.binding.tvRatio11) }
            11 -> { crop.setAspectRatio(2, 3, 200); activity.selectTab(activity.binding.tvRatio23) }
            12 -> { crop.setCropMode(CropMode.FREE); activity.selectTab(activity.binding.ivCropFreeStyle) }
            13 -> { crop.setCropMode(CropMode.FIT_IMAGE); activity.selectTab(activity.binding.ivCropReset) }
            14 -> (value as? List<*>)?.let { layout.loadPhotos(it, it.size) }
            // Reuses ItemListAdapter kind 4, so the cropped bitmap replaces the selected cell's
            // photo exactly as a Glide load would.
            15 -> (value as? Bitmap)?.let { ItemListAdapter(activity, 4).onResourceReady(it, null) }
            16 -> {
                activity.binding.editControls.gone()
                crop.gone()
                activity.binding.frBottomFunction.visible()
                (activity.binding.toolbar.tvTitle as TextView).text = activity.getString(R.string.collage_maker)
            }
            // The cell's photo goes to a cache file, pendingUri, which the crop view loads and Done crops.
            17 -> ((layout.selectedImageView?.drawable as? BitmapDrawable)?.bitmap)?.let { photo ->
                val file = File(activity.cacheDir, "cell_crop.png")
                // The file name is fixed, so each crop overwrites the last one and only one
                // pending cell crop exists at a time.
                file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
                val uri = Uri.fromFile(file).also { activity.pendingUri = it }
                activity.binding.frBottomFunction.gone()
                activity.binding.editControls.visible()
                crop.visible()
                // The load runs on the crop view's executor, so the photo may appear only after
                // this method has returned.
                crop.executor.submit(CropTask(crop, uri, true) {})
                (activity.binding.toolbar.tvTitle as TextView).text = activity.getString(R.string.crop)
            }
        }
    }
}
