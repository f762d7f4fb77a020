package app.camera.effects

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import androidx.lifecycle.i0_2

class OrientationLiveData(context: Context, characteristics: CameraCharacteristics) : i0_2() {

    /**
     * The application context is passed so the listener does not keep an Activity reachable.
     */
    val orientationListener = OrientationListener(characteristics, this, context.applicationContext)

    // Base class callbacks that turn the orientation listener on and off
    override fun g() { orientationListener.enable() }
    override fun h() { orientationListener.disable() }
}
