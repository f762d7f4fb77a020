package app.collage2

import app.bitmap.BitmapUtils
import app.model.CollageItem
import app.ui.binding.CollageBinding
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity

class CollageBitmapLoader(
    private val activity: CollageMakerReskin2Activity,
    private val imagePaths: CollageItem,
    private val mode: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    // Loads the four collage images one after another and hands them to the photo layout.
    suspend fun load() {
        // Each image is decoded and then resized to 512x512. If a decode returns null, that slot
        // stays null and the remaining images still load.
        val bitmap1 = CollageMakerReskin2Activity.decodeOnIo(activity, activity, imagePaths.firstPath())
        val previewSize = bitmap1
            ?.let { BitmapUtils.resize(it, 512, 512) }

        val bitmap2 = CollageMakerReskin2Activity.decodeOnIo(activity, activity, imagePaths.secondPath())
        val shape = bitmap2?.let { BitmapUtils.resize(it, 512, 512) }

        val bitmap3 = CollageMakerReskin2Activity.decodeOnIo(activity, activity, imagePaths.thirdPath())
        val bitmap4 = bitmap3?.let { BitmapUtils.resize(it, 512, 512) }

        val bitmap5 = CollageMakerReskin2Activity.decodeOnIo(activity, activity, imagePaths.fourthPath())
        val bitmap6 = bitmap5?.let { BitmapUtils.resize(it, 512, 512) }

        val binding2 = (activity.binding as CollageBinding).photoLayout
        // Mode 0 selects action type 7; any other mode selects 8.
        val actionType = if (mode == 0) 7 else 8
        val actionHandler = CollageActionHandler2(activity, actionType)

        val layer = binding2

        layer.firstBitmap = previewSize
        layer.secondBitmap = shape
        layer.thirdBitmap = bitmap4
        layer.fourthBitmap = bitmap6
        layer.actionListener = actionHandler
        // Loading is cleared only after all four bitmaps and the listener are set, and the view is
        // then redrawn once.
        layer.isLoading = false
        layer.invalidate()
    }
}
