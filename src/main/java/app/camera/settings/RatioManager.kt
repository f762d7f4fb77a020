/*
 * Picks a camera preview size for a chosen aspect ratio. selectPreviewSize reads the surface
 * output sizes from the stream configuration map and sorts them with PreviewSizeComparator. It
 * then takes the first size whose width-to-height ratio lies within 0.01 of the target, or else
 * the first sorted size. FULL targets the screen's long side over its short side. The aspectRatio
 * property is kept apart from the method's argument and is not read here.
 */
package app.camera.settings

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.SurfaceHolder
import kotlin.math.abs

class RatioManager(private val appContext: Context) {

    var aspectRatio: AspectRatio = AspectRatio.FULL

    /**
     * Returns the first match in list order, not the nearest one, so the sort decides among
     * matches. For a 4:3 target, 1440x1080 (1.3333) matches but 1920x1080 (1.7778) does not.
     */
    private fun findClosestSize(sizes: List<Size>, targetRatio: Double): Size? {
        return sizes.firstOrNull { size ->
            val ratio = size.width.toDouble() / size.height
            abs(ratio - targetRatio) < 0.01
        }
    }

    fun selectPreviewSize(
        characteristics: CameraCharacteristics,
        aspectRatio: AspectRatio
    ): Size {
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?: throw IllegalStateException("Cannot get available preview sizes")

        val sizes = map.getOutputSizes(SurfaceHolder::class.java)
        val sortedSizes = sizes.sortedWith(PreviewSizeComparator())

        return when (aspectRatio) {
            // If the camera reports no sizes at all, the fallback sortedSizes.first() throws
            // NoSuchElementException.
            AspectRatio.RATIO_1_1 -> findClosestSize(sortedSizes, 1.0) ?: sortedSizes.first()
            AspectRatio.RATIO_4_3 -> findClosestSize(sortedSizes, 4.0 / 3.0) ?: sortedSizes.first()
            AspectRatio.RATIO_16_9 -> findClosestSize(sortedSizes, 16.0 / 9.0) ?: sortedSizes.first()
            AspectRatio.FULL -> {
                // Match the ratio of the device screen
                val metrics: DisplayMetrics = appContext.resources.displayMetrics
                val screenWidth: Int = metrics.widthPixels  // declared explicitly as Int
                val screenHeight: Int = metrics.heightPixels
                // Long side over short side, as camera sizes are landscape: a 1080x2400 screen gives
                // 2.22 in either orientation, so only sizes within 0.01 of that match before the
                // fallback applies.
                val screenRatio: Double =
                    maxOf(screenWidth, screenHeight).toDouble() / minOf(screenWidth, screenHeight).toDouble()

                Log.d(
                    "RatioManager",
                    "Screen width: $screenWidth, height: $screenHeight, ratio: $screenRatio"
                )
                Log.d("RatioManager", "Screen ratio: $screenRatio")
                findClosestSize(sortedSizes, screenRatio)
                    ?: sortedSizes.first()
            }
        }
    }
}
