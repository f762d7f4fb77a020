/*
 * Keeps a camera's JPEG capture sizes together with one selected size.
 */
package app.camera.settings

import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.util.Size

class SupportedSizes {
    var sizes: List<Size> = emptyList()
    var selectedSize: Size? = null

    fun updateSizes(characteristics: CameraCharacteristics) {
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        // Returns with no change when the map or its JPEG sizes are null. Sizes with the same
        // pixel count collapse to the first one seen, so 4000x3000 and 3000x4000 keep only one.
        val imageSizes = map?.getOutputSizes(ImageFormat.JPEG)?.toList() ?: return
        sizes =
            imageSizes.distinctBy { it.width * it.height }
                .sortedWith(PictureSizeComparator())
        // Default the selection to the first size in sorted order
        if (selectedSize == null && sizes.isNotEmpty()) {
            // A selection made earlier is kept, even if the new list lacks it.
            selectedSize = sizes.first()
        }
    }
}
