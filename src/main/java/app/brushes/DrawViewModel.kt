package app.brushes

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import items.RatioItem

/**
 * The collage editor's shared state: one activity-scoped instance for the collage screen
 * (viewmodel.CollageViewModel) and its panels. Events are set on the main thread.
 */
class DrawViewModel : BaseViewModel() {
    /** "Photo Collage" or "Free Style". */
    val mainFunctionState = MutableLiveData<String>()

    // Bottom menu (MainFunctionFragment) clicks
    val layoutBorderClick = MutableLiveData<Unit>()
    val ratioClick = MutableLiveData<Unit>()
    val backgroundClick = MutableLiveData<Unit>()
    val frameClick = MutableLiveData<Unit>()
    val textClick = MutableLiveData<Unit>()
    val filterClick = MutableLiveData<Unit>()
    val stickerClick = MutableLiveData<Unit>()
    val addClick = MutableLiveData<Unit>()
    val drawClick = MutableLiveData<Unit>()

    // Ratio panel
    val selectedRatio = MutableLiveData<RatioItem?>()
    val originalRatio = MutableLiveData<RatioItem?>()
    val freeRatio = MutableLiveData<RatioItem?>()
    val squareRatio = MutableLiveData<RatioItem?>()
    val square112Ratio = MutableLiveData<RatioItem?>()
    val r4x3Ratio = MutableLiveData<RatioItem?>()
    val r16x9Ratio = MutableLiveData<RatioItem?>()
    val pinItemRatio = MutableLiveData<RatioItem?>()
    val ratioCloseEvent = MutableLiveData<Unit>()
    val ratioDoneEvent = MutableLiveData<Unit>()

    // Menu clicks under the names the screen reads them by
    val layoutList get() = layoutBorderClick
    val selectedLayout get() = ratioClick
    val ratioList get() = backgroundClick

    // Ratio panel results under the names the screen reads them by
    val openLayoutTab get() = originalRatio
    val openRatioTab get() = selectedRatio
    val openBorderTab get() = freeRatio
    val openBackgroundTab get() = squareRatio
    val openStickerTab get() = square112Ratio
    val openTextTab get() = r4x3Ratio
    val openFilterTab get() = r16x9Ratio
    val stickerList get() = ratioCloseEvent
    val stickerCategories get() = ratioDoneEvent

    // Collage state
    val imageCount = MutableLiveData<Int>()
    val collageType = MutableLiveData<app.pattern.PatternKind>()
    val busyState = MutableLiveData<Boolean>()
    val editingState = MutableLiveData<Boolean>()
    val bottomSheetExpanded = MutableLiveData<Boolean>()
    val borderSize = MutableLiveData<Int>()
    val cornerRadius = MutableLiveData<Int>()
    val spacing = MutableLiveData<Int>()
    val borderColor = MutableLiveData<Int>()
    val borderColorPicker = MutableLiveData<Int>()
    val backgroundCustom = MutableLiveData<android.graphics.Bitmap?>()

    // Selected layer component (text / sticker)
    val scaleProgress = MutableLiveData<Float>()
    val opacity = MutableLiveData<Float>()
    val isComponentSelected = MutableLiveData<Boolean>()
    val textStyle = MutableLiveData<Any?>()
    val imageData = MutableLiveData<Any?>()

    // Cell tools (ItemSelectedFragment): swap, replace, delete, crop, flip V/H, zoom in/out, close,
    // rotation, and the mode its tool list follows
    val h0 = MutableLiveData<Any?>()
    val i0 = MutableLiveData<Any?>()
    val j0 = MutableLiveData<Any?>()
    val k0 = MutableLiveData<Any?>()
    val l0 = MutableLiveData<Any?>()
    val m0 = MutableLiveData<Any?>()
    val n0 = MutableLiveData<Any?>()
    val o0 = MutableLiveData<Any?>()
    val p0 = MutableLiveData<Unit>()
    val q0 = MutableLiveData<Float>()
    val r0 get() = mainFunctionState

    // Values the screen observes (their producers are the panels):
    // Text / photo layer edits the screen applies (CanvasState, BitmapLayerData), layer rotation / scale (Float)
    val backgroundCategories = MutableLiveData<Any?>()
    val backgroundItems = MutableLiveData<Any?>()
    val collageItems = MutableLiveData<Any?>()
    val collageCategories = MutableLiveData<Any?>()
    // Swap / drag mode (Boolean), back to the main menu (Unit), picker panels (Unit), blur (Int)
    val backgroundFull = MutableLiveData<Any?>()
    val collageFull = MutableLiveData<Any?>()
    val stickerItems = MutableLiveData<Any?>()
    val stickerFull = MutableLiveData<Any?>()
    val textList = MutableLiveData<Any?>()
    val selectedSticker = MutableLiveData<Any?>()
    val loadingState = MutableLiveData<Any?>()
    val selectedFilter = MutableLiveData<Any?>()
    val draftState = MutableLiveData<Any?>()
    val brightness = MutableLiveData<Any?>()
    val contrast = MutableLiveData<Any?>()
    // Border size / corner index, colour resource, border alphas (Int)
    val saturation = MutableLiveData<Any?>()
    val warmth = MutableLiveData<Any?>()
    val flipState = MutableLiveData<Any?>()
    val saveState = MutableLiveData<Any?>()
    val filterList = MutableLiveData<Any?>()
    // Cell filter: effect item, intensity, none; adjust values (Int)
    val addPhoto = MutableLiveData<Any?>()
    val deletePhoto = MutableLiveData<Any?>()
    val swapPhoto = MutableLiveData<Any?>()
    val adjustValue = MutableLiveData<Any?>()
    val cropPhoto = MutableLiveData<Any?>()
    val mirrorPhoto = MutableLiveData<Any?>()
    val zoomPhoto = MutableLiveData<Any?>()
    val selectedPhoto = MutableLiveData<Any?>()
    val rotateState = MutableLiveData<Any?>()
    // Draw panel: frame rotation, brush result, config, status, settings, undo/redo
    val drawingMode = MutableLiveData<Any?>()
    val brushResult = MutableLiveData<Any?>()
    val drawConfig = MutableLiveData<draw.DrawConfig>()
    val status = MutableLiveData<state.DrawStatus?>()
    val drawStatus get() = status
    val showPremium get() = brushResult
    val showAds get() = drawConfig
    val exportResult get() = status
    val brushColor = MutableLiveData<Any?>()
    val brushSize = MutableLiveData<Any?>()
    val eraserSize = MutableLiveData<Any?>()
    val brushOpacity = MutableLiveData<Any?>()
    val drawingTool = MutableLiveData<Any?>()
    val undoEvent = MutableLiveData<Any?>()
    val redoEvent = MutableLiveData<Any?>()
    val canUndo = MutableLiveData<Boolean>()
    val canRedo = MutableLiveData<Boolean>()
    val undoAvailable get() = canUndo
    val redoAvailable get() = canRedo
    val stickerBackground = MutableLiveData<Any?>()
    val photoList = MutableLiveData<Any?>()
    val replacePhoto = MutableLiveData<Any?>()

    // The collage state under the names the photo import observes it by
    val currentScreen get() = mainFunctionState
    val layoutState get() = collageType
    val frameState get() = borderSize
    val spacingState get() = spacing
    val cornerState get() = cornerRadius
    val backgroundState get() = borderColor
    val ratioState get() = selectedRatio
    val photoState get() = imageCount

    /** The crop-background screen's Done. */
    val cropCompleted = MutableLiveData<Unit>()
}
