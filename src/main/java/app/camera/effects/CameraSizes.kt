package app.camera.effects

import android.graphics.Point
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Size
import android.view.Display
import android.view.SurfaceHolder

object CameraSizes {

    val defaultSize = Resolution(1920, 1080)

    /**
     * Chooses a supported preview size that fits within the display size, capped at [defaultSize].
     * @param display Display whose real size limits the preview size.
     * @param characteristics Characteristics of the camera whose supported sizes are queried.
     * @return Chosen preview size.
     */
    fun chooseOptimalSize(display: Display, characteristics: CameraCharacteristics): Size {
        val screenSize = Point()
        display.getRealSize(screenSize)

        // Calculate the maximum size based on the screen size and a predefined maximum size
        val maxPreviewSize =
            Resolution(screenSize.x, screenSize.y).takeIf {
                // The screen size is used only when both sides are strictly below 1920x1080, e.g.
                // 1280x720 caps at 1280x720. A portrait 1080x2400 fails the height test and falls
                // back to defaultSize.
                it.width < defaultSize.width && it.height < defaultSize.height
            } ?: defaultSize

        // Get the SCALER_STREAM_CONFIGURATION_MAP from the camera characteristics
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!

        // Get the list of supported preview sizes for SurfaceHolder.class
        StreamConfigurationMap.isOutputSupportedFor(SurfaceHolder::class.java)

        // The `!!` throws if the map returns null for this class.
        val sizes = map.getOutputSizes(SurfaceHolder::class.java)!!

        // Sort the Size objects, map them to Resolution objects and reverse the order
        val resolutions = sizes.sortedWith(SizeComparator()).map { Resolution(it.width, it.height) }.asReversed()

        // Find the first size that fits within the maximum preview size
        return resolutions.first { it.width <= maxPreviewSize.width && it.height <= maxPreviewSize.height }.size
    }
}
