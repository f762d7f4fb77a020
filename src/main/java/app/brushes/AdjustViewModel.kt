package app.brushes

import base.BaseViewModel

/** Registered with Koin (CameraQueryFunction kind 15); the screens add what they read. */
class AdjustViewModel : BaseViewModel() {
    // The adjust panel's sliders (0..1, 0.5 neutral) and filter intensity (0..1).
    val brightness = androidx.lifecycle.MutableLiveData<Float>()
    val contrast = androidx.lifecycle.MutableLiveData<Float>()
    val hue = androidx.lifecycle.MutableLiveData<Float>()
    val saturation = androidx.lifecycle.MutableLiveData<Float>()
    val filterIntensity = androidx.lifecycle.MutableLiveData<Float>()
    /** The collage filter panel's adjust entries (brightness, contrast, hue, saturation). */
    val adjustItems = androidx.lifecycle.MutableLiveData<List<items.AdjustItem>>()
    // The photo-edit filter tab (AdjustImageAction): category, chosen filter and its strength, reset / pick events
    val selectedCategory = androidx.lifecycle.MutableLiveData<String?>()
    val currentFilterItem = androidx.lifecycle.MutableLiveData<items.FilterItem?>()
    val currentSeekBarProgress = androidx.lifecycle.MutableLiveData<Int>()
    val selectedFilter = androidx.lifecycle.MutableLiveData<items.FilterItem>()
    val resetFilter = androidx.lifecycle.MutableLiveData<Unit>()
    val showSelectFilter = androidx.lifecycle.MutableLiveData<Unit>()
    // The photo-edit opacity bar: 0..1 and its progress
    val opacity = androidx.lifecycle.MutableLiveData<Float>()
    val opacityProgress = androidx.lifecycle.MutableLiveData<Int>()
}
