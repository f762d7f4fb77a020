package app.camera.effects

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import androidx.lifecycle.MutableLiveData

class OrientationLiveData(context: Context, characteristics: CameraCharacteristics) : MutableLiveData<Int>() {

    /**
     * The application context is passed so the listener does not keep an Activity reachable.
     */
    val orientationListener = OrientationListener(characteristics, this, context.applicationContext)

    // Base class callbacks that turn the orientation listener on and off
    override fun onActive() { orientationListener.enable() }
    override fun onInactive() { orientationListener.disable() }
}
