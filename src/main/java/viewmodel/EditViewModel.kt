package viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import background.BackgroundSpec
import base.BaseViewModel
import component.LayerComponent
import draw.DrawConfig
import menu.MenuItem
import model.TextConfig
import state.DrawStatus
import ui.EffectData

/** State of the photo-edit screen shared by the activity, its handlers and its panels. */
class EditViewModel : BaseViewModel() {
    // selected layer (AdapterWrapper.onComponentSelected)
    val selectionCleared = MutableLiveData<Unit?>()
    val selectedScale = MutableLiveData<Float>()
    val selectedState = MutableLiveData<Float>()
    val selectedText = MutableLiveData<Any?>()
    val showTextEditor = MutableLiveData<Boolean>()

    // screen state
    val isLoading = MutableLiveData<Boolean>()
    val isSaving = MutableLiveData<Boolean>()
    val showLoadingAds = MutableLiveData<Boolean>()
    val processingState = MutableLiveData<Boolean>()
    val menuList = MutableLiveData<List<MenuItem>>()

    // one-shot events
    val exitEvent = MutableLiveData<Unit>()
    val deselectEvent = MutableLiveData<Unit>()
    val finishEvent = MutableLiveData<Unit>()
    val resetMenuEvent = MutableLiveData<Unit>()
    val filterEvent = MutableLiveData<Unit>()
    val backgroundEvent = MutableLiveData<Unit>()
    val doneEvent = MutableLiveData<Unit>()
    val stickerEvent = MutableLiveData<Unit>()
    val clearEvent = MutableLiveData<Unit>()
    val refreshEvent = MutableLiveData<Unit>()
    val closeEvent = MutableLiveData<Unit>()
    val nativeAdEvent = MutableLiveData<Unit>()
    val nativeAdHiddenEvent = MutableLiveData<Unit>()
    val resetEvent = MutableLiveData<Boolean>()
    val effectEvent = MutableLiveData<EffectData>()
    var onEffectApplied: (() -> Unit)? = null

    // canvas content
    val removeBackgroundBitmap = MutableLiveData<Bitmap?>()
    val loadedBitmap = MutableLiveData<Bitmap?>()
    val backgroundBitmap = MutableLiveData<Bitmap?>()
    @JvmField val backgroundSpec = MutableLiveData<BackgroundSpec?>()
    val originalBackgroundConfig = MutableLiveData<BackgroundSpec?>()
    val isImageBackground = MutableLiveData<Boolean>()
    val isPickBackground = MutableLiveData<Boolean>()
    val savedComponents = MutableLiveData<List<LayerComponent>>()
    val originalItems = MutableLiveData<List<LayerComponent>>()
    /** The layers as the open tool left them, and as last confirmed. */
    val currentState = MutableLiveData<List<LayerComponent>?>()
    val savedState = MutableLiveData<List<LayerComponent>?>()
    val currentData get() = currentState
    val committedData get() = savedState

    // text
    val fontFile = MutableLiveData<String>()
    val textColor = MutableLiveData<Int>()
    val textEffect = MutableLiveData<Any>()
    val textConfig = MutableLiveData<TextConfig>()
    val textSliderValue = MutableLiveData<Float>()

    // adjust and filter
    val brightness = MutableLiveData<Float>()
    val contrast = MutableLiveData<Float>()
    val saturation = MutableLiveData<Float>()
    val warmth = MutableLiveData<Float>()
    val sliderValue = MutableLiveData<Float>()

    // draw
    val drawStatus = MutableLiveData<DrawStatus>()
    val drawConfig = MutableLiveData<DrawConfig>()
    // the draw panel's close, custom-colour and slider-drag events (CollageEditFragment)
    val closeDrawEvent = MutableLiveData<Unit>()
    val customColorEvent = MutableLiveData<Unit>()
    val isSizeAdjusting = MutableLiveData<Boolean>()
    val isEraserAdjusting = MutableLiveData<Boolean>()
    /** The picked brush: its stamp images and type (DrawEventHandler 9). */
    val brushData = MutableLiveData<Pair<List<Bitmap>, brush.BrushType>>()
    // the draw panel's names (DrawEventHandler)
    val drawSettings get() = drawConfig
    val drawState get() = drawStatus

    // background panel after a background removal (EditBackgroundFragment)
    val ratioItems = MutableLiveData<List<models.RatioItem>>()
    val backgroundItems = MutableLiveData<List<models.BackgroundItem>>()
    val photoItems = MutableLiveData<List<item.ColorItem>>()
    val colorPicked = MutableLiveData<Int?>()
    val isSelecting = MutableLiveData<Boolean>()
    val backgroundColor = MutableLiveData<Int?>()
    val overlayColor = MutableLiveData<Int>()
    val overlayAlpha = MutableLiveData<Int>()
    /** The panel closed with Done (true) or close (false). */
    val isConfirmed = MutableLiveData<Boolean>()
    val ratio = MutableLiveData<ratio.RatioType>()
    /** Background categories of the template panel. */
    /** Background scale step 1..25 (PhotoSeekListener 0). */
    val scaledLevel = MutableLiveData<Float>()
}
