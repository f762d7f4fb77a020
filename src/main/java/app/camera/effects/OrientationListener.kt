/*
 * Turns raw device tilt into a camera rotation and pushes it into an OrientationLiveData. Each
 * callback snaps the angle to a quarter turn, combines it with the sensor's mounted orientation
 * and facing, and stores the result only when it changes.
 */
package app.camera.effects

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.view.OrientationEventListener

class OrientationListener(val characteristics: CameraCharacteristics, val owner : OrientationLiveData, context: Context): OrientationEventListener(context) {

    override fun onOrientationChanged(orientation: Int){
        // Snap the device orientation to the nearest quarter turn
        val roundedOrientation = when {
            // Angles 316–359 also snap to 0. ORIENTATION_UNKNOWN (-1), reported when the device
            // lies flat, falls here too and becomes 0.
            orientation <= 45 -> ORIENTATION_0
            orientation <= 135 -> ORIENTATION_90
            orientation <= 225 -> ORIENTATION_180
            orientation <= 315 -> ORIENTATION_270
            else -> ORIENTATION_0
        }

        // Rotation relative to the sensor; the front camera turns the other way
        val relativeOrientation = (characteristics[CameraCharacteristics.SENSOR_ORIENTATION]!! - roundedOrientation *
            (if (characteristics[CameraCharacteristics.LENS_FACING] == CameraCharacteristics.LENS_FACING_FRONT) 1 else -1) + 360) % 360

        // For example, a back camera with sensor 90 and tilt 100 gives (90+90+360)%360 = 180.
        // Setting only on a new value avoids redundant observer notifications.
        if(owner.value == null || relativeOrientation != owner.value) owner.value = relativeOrientation
    }
    companion object{ 
        private const val ORIENTATION_0 = 0
        private const val ORIENTATION_90 = 90
        private const val ORIENTATION_180 = 180
        private const val ORIENTATION_270 = 270
    }
}
