/*
 * Decodes the four image paths of a collage item with the activity's IO decode helper and passes
 * each result through BitmapUtils.resize with 512 by 512. It then hands the bitmaps and an action
 * handler to the activity's photo layout. The class is itself a suspending function of a coroutine
 * scope, so it can be given straight to a launch call, and invoking it just runs load.
 */
package app.collage2

import app.bitmap.BitmapUtils
import app.model.CollageItem
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity

class CollageBitmapLoader(
    private val activity: CollageMakerReskin2Activity,
    private val imagePaths: CollageItem,
    private val mode: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    // Loads the four collage images one after another and hands them to the photo layout.
    suspend fun load() {
        // Each decode is awaited before the next one starts. A null decode result skips the resize
        // and leaves that slot null on the layer.
        val firstDecoded = CollageMakerReskin2Activity.decodeOnIo(activity, activity, imagePaths.firstPath())
        val firstResized = firstDecoded
            ?.let { BitmapUtils.resize(it, 512, 512) }

        val secondDecoded = CollageMakerReskin2Activity.decodeOnIo(activity, activity, imagePaths.secondPath())
        val secondResized = secondDecoded?.let { BitmapUtils.resize(it, 512, 512) }

        val thirdDecoded = CollageMakerReskin2Activity.decodeOnIo(activity, activity, imagePaths.thirdPath())
        val thirdResized = thirdDecoded?.let { BitmapUtils.resize(it, 512, 512) }

        val fourthDecoded = CollageMakerReskin2Activity.decodeOnIo(activity, activity, imagePaths.fourthPath())
        val fourthResized = fourthDecoded?.let { BitmapUtils.resize(it, 512, 512) }

        val layer = activity.binding.photoLayout
        // Mode 0 gives the handler action type 7, and any other mode gives it 8.
        val actionType = if (mode == 0) 7 else 8
        val actionHandler = CollageActionHandler2(activity, actionType)

        layer.firstBitmap = firstResized
        layer.secondBitmap = secondResized
        layer.thirdBitmap = thirdResized
        layer.fourthBitmap = fourthResized
        layer.actionListener = actionHandler
        // Loading is cleared only after all four bitmaps and the listener are set, and invalidate
        // makes the view redraw with them.
        layer.isLoading = false
        layer.invalidate()
    }
}
