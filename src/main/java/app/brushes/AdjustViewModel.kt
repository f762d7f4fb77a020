package app.brushes

import base.BaseViewModel

/** Registered with Koin (CameraQueryFunction kind 15); the screens add what they read. */
class AdjustViewModel : BaseViewModel() {
    // The adjust panel's sliders (0..1, 0.5 neutral; saturation 1.0 neutral) and filter intensity.
    val brightness = androidx.lifecycle.MutableLiveData<Float>()
    val contrast = androidx.lifecycle.MutableLiveData<Float>()
    val hue = androidx.lifecycle.MutableLiveData<Float>()
    val saturation = androidx.lifecycle.MutableLiveData<Float>()
    val filterIntensity = androidx.lifecycle.MutableLiveData<Float>()
}
