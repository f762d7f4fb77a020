package app.brushes

import androidx.lifecycle.MutableLiveData
import android.graphics.Bitmap
import app.model.EditMode
import base.BaseViewModel
import brush.BrushType
import items.CountItem
import items.FilterItem
import items.RatioItem
import layer.BitmapLayerData
import style.CanvasState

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
    // The draw view's undo / redo availability as its host forwards it (setSaveState / setLoadingState)
    val editingState get() = canUndo
    val busyState get() = canRedo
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
    val imageData = MutableLiveData<BitmapLayerData?>()

    // Text panel (TextEditFragment): the selected text's style, applied by the screen (CollageActionHandler 0)
    val textStyle = MutableLiveData<CanvasState>()
    val textConfig get() = textStyle
    val canvasStateLive get() = textStyle
    val styleState get() = textStyle
    val canvasState get() = textStyle
    val backgroundCategories get() = textStyle
    val textChanged = MutableLiveData<Boolean>()
    val fontChanged get() = textChanged
    val updateStyleMenu get() = textChanged
    val changed get() = textChanged
    val panelLive = MutableLiveData<EditMode>()
    /** Text scale 0..1 (0.5 = unchanged) and rotation, applied to the selection (CollageActionHandler3 12 / 6). */
    val sizeLive = MutableLiveData<Float>()
    val collageCategories get() = sizeLive
    val collageItems = MutableLiveData<Float>()
    val arcLive = MutableLiveData<Int>()
    val rotationLive = MutableLiveData<Int>()
    val boldLive = MutableLiveData<Boolean>()
    val italicLive = MutableLiveData<Boolean>()
    val underlineLive = MutableLiveData<Boolean>()
    val shadowLive = MutableLiveData<Boolean>()
    val colorLive = MutableLiveData<Boolean>()
    val strokeLive = MutableLiveData<Boolean>()
    val strokeChooseLive = MutableLiveData<Boolean>()
    val shadowBlurLive = MutableLiveData<Float>()
    val shadowOpacityLive = MutableLiveData<Float>()
    val spacingLive = MutableLiveData<Float>()
    val showTextColorEditor = MutableLiveData<Boolean>()
    val showStrokeColorEditor = MutableLiveData<Boolean>()
    val showShadowColorEditor = MutableLiveData<Boolean>()
    // The text panel's close and save: one event, which the screen reads as stickerFull (back to the main menu)
    val cancelEvent get() = doneEvent
    val doneEvent = MutableLiveData<Unit>()
    val stateEndLive get() = doneEvent

    /** Close of the text panel. */
    fun integrateEdit() = cancelEvent.postValue(Unit)

    /** A style edit of the text panel: the new style, marked changed. */
    fun mixCanvasState(state: CanvasState) {
        textStyle.postValue(state)
        textChanged.postValue(true)
    }

    // Cell tools (ItemSelectedFragment): swap, replace, delete, crop, flip V/H, zoom in/out, close,
    // rotation in degrees (-180..180), and the mode its tool list follows
    val h0 = MutableLiveData<CountItem>()
    val i0 = MutableLiveData<CountItem>()
    val j0 = MutableLiveData<CountItem>()
    val k0 = MutableLiveData<CountItem>()
    val l0 = MutableLiveData<CountItem>()
    val m0 = MutableLiveData<CountItem>()
    val n0 = MutableLiveData<CountItem>()
    val o0 = MutableLiveData<CountItem>()
    /** The cell tools' close: back to the main menu (CollageActionHandler3 22). */
    val p0 get() = stickerItems
    val q0 = MutableLiveData<Int>()
    val rotationAngle get() = q0
    val drawingMode get() = q0
    val r0 get() = mainFunctionState

    // Values the screen observes (their producers are the panels)
    val backgroundItems = MutableLiveData<BitmapLayerData>()
    val backgroundFull = MutableLiveData<Boolean>()
    val collageFull = MutableLiveData<Boolean>()
    val stickerItems = MutableLiveData<Unit>()
    /** The text panel's close and save (cancelEvent, doneEvent): back to the main menu (CollageMakerHandler 3). */
    val stickerFull get() = doneEvent
    val textList = MutableLiveData<Unit>()
    val selectedSticker = MutableLiveData<Int>()
    val loadingState = MutableLiveData<Int>()
    val selectedFilter = MutableLiveData<FilterItem?>()
    val draftState = MutableLiveData<Unit>()
    val brightness = MutableLiveData<Unit>()
    val contrast = MutableLiveData<Unit>()
    val saturation = MutableLiveData<Int>()
    val warmth = MutableLiveData<Int>()
    val flipState = MutableLiveData<Int>()
    val saveState = MutableLiveData<Int>()
    val filterList = MutableLiveData<Int>()
    val addPhoto = MutableLiveData<FilterItem>()
    /** The cell filter's strength in percent (CollageActionHandler3 28). */
    val deletePhoto get() = filterPercent
    val swapPhoto = MutableLiveData<Unit>()
    val adjustValue = MutableLiveData<Pair<Int, Float>>()
    val cropPhoto = MutableLiveData<Int>()
    val mirrorPhoto = MutableLiveData<Int>()
    val zoomPhoto = MutableLiveData<Int>()
    val selectedPhoto = MutableLiveData<Int>()
    val rotateState = MutableLiveData<Unit>()
    // Draw panel: brush result, config, status, settings, undo/redo
    val brushResult = MutableLiveData<Pair<Collection<Bitmap>, BrushType>>()
    val drawConfig = MutableLiveData<draw.DrawConfig>()
    val status = MutableLiveData<state.DrawStatus?>()
    val drawStatus get() = status
    val showPremium get() = brushResult
    val showAds get() = drawConfig
    val exportResult get() = status
    val brushColor = MutableLiveData<Int>()
    val brushSize = MutableLiveData<Int>()
    val eraserSize = MutableLiveData<Int>()
    val brushOpacity = MutableLiveData<Int>()
    val drawingTool = MutableLiveData<Boolean>()
    val undoEvent = MutableLiveData<Unit>()
    val redoEvent = MutableLiveData<Unit>()
    val canUndo = MutableLiveData<Boolean>()
    val canRedo = MutableLiveData<Boolean>()
    val undoAvailable get() = canUndo
    val redoAvailable get() = canRedo
    val stickerBackground = MutableLiveData<Bitmap>()
    val photoList = MutableLiveData<List<Any?>>()
    val replacePhoto = MutableLiveData<Bitmap>()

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

    // Background panel (BackgroundFragment): mode, colour and its alpha, blur, template, upload
    val currentBackgroundMode = MutableLiveData<app.collage4.BackgroundMode?>()
    val bgSelect = MutableLiveData<Any?>()
    var reskinModeOn = false
    var isNavigatingFromReskin = false
    val resultImagePath = MutableLiveData<String>()
    val selectedColor = MutableLiveData<Int?>()
    val pickedColor = MutableLiveData<app.collage4.PickedColor?>()
    val selectedTemplate = MutableLiveData<Any?>()
    val currentTemplate = MutableLiveData<Any?>()
    val bgTransparency = MutableLiveData<Float>()
    val colorTransparency = MutableLiveData<Float>()
    val blurValue = MutableLiveData<Float>()
    /** The background colour with its alpha. */
    val backgroundColorBG = MutableLiveData<Int>()
    private val navigateColorPicker = MutableLiveData<Int>()
    // The screen's events under the panel's names: gallery for the upload (CollageActionHandler3 18),
    // the template list: the server's backgrounds (CollageActionHandler3 10), back to the main menu (CollageActionHandler3 22)
    val navigateToGallery get() = textList
    val drawViewVisible get() = brightness
    val backgroundPanelClose get() = stickerItems
    // The same state under the names BackgroundClickHandler uses
    val uploadEvent get() = navigateToGallery
    val templateEvent get() = drawViewVisible
    val selectEvent = MutableLiveData<Unit>()
    val selectedBorderType get() = selectedColor
    val customColor = MutableLiveData<Int?>()
    val colorPickerRequest = MutableLiveData<Unit>()
    val blurEnabled = MutableLiveData<Boolean>()

    fun getNavigateColorPicker() = navigateColorPicker
    fun onBackBrushFolderClick() { backgroundPanelClose.value = Unit }
    fun onClearColor() { selectedColor.value = null }
    fun onChooseColor(defaultColor: Int?) { selectedColor.value = defaultColor }
    fun onDrawViewVisible() { drawViewVisible.value = Unit }
    /** The blur also goes to the collage (CollageActionHandler3 17). */
    fun setBlurBackground(blur: Int) {
        blurValue.value = blur.toFloat()
        selectedSticker.value = blur
    }
    fun setNavigateToGallery() { navigateToGallery.value = Unit }
    fun setCurrentTemplate(item: Any) { currentTemplate.value = item }

    /** [isColor]: [value] is a new colour; else it is the alpha (0..255) for the current colour. */
    fun onChangeColorBG(value: Int, isColor: Boolean = true) {
        if (isColor) {
            selectedColor.value = value
            backgroundColorBG.value = value
        } else {
            colorTransparency.value = value.toFloat()
            val color = selectedColor.value ?: return
            backgroundColorBG.value = (value shl 24) or (color and 0xFFFFFF)
        }
        // The collage shows the colour as its background bitmap (CollageObserver 5)
        val argb = backgroundColorBG.value ?: return
        stickerBackground.value = Bitmap.createBitmap(intArrayOf(argb), 1, 1, Bitmap.Config.ARGB_8888)
    }

    // Cell filter panel (FilterReskinFragment): adjust bar positions by type 1-4, strength, flags
    val adjustValues = HashMap<Int, Int>()
    val filterPercent = MutableLiveData<Int>()
    val filterProgress get() = filterPercent
    val isEdited = MutableLiveData<Boolean>()
    val isProcessingAdjust = MutableLiveData<Boolean>()

    fun setIsEdited(edited: Boolean) { isEdited.value = edited }
    fun setIsProcessing(processing: Boolean) { isProcessingAdjust.value = processing }
    fun setFPercentSeekbar(percent: Int) { filterPercent.value = percent }
    // A dragged bar's position -50..50 also goes to the cells (CollageMakerHandler 0, 1, 2, 4 via cropPhoto,
    // mirrorPhoto, zoomPhoto, selectedPhoto).
    fun setBSeekbar(percent: Int) { adjustValues[1] = percent; cropPhoto.value = percent }
    fun setCSeekbar(percent: Int) { adjustValues[2] = percent; mirrorPhoto.value = percent }
    fun setHSeekbar(percent: Int) { adjustValues[3] = percent; zoomPhoto.value = percent }
    fun setSSeekbar(percent: Int) { adjustValues[4] = percent; selectedPhoto.value = percent }
    /** An adjust value for all cells, as (type 1-4, value). */
    fun setBrightness(value: Float) { adjustValue.value = 1 to value }
    fun setContrast(value: Float) { adjustValue.value = 2 to value }
    fun setHue(value: Float) { adjustValue.value = 3 to value }
    fun setSaturation(value: Float) { adjustValue.value = 4 to value }

    // Layout / border panel (BorderReskinFragment): the chosen layout, colour-picker and close events
    val layoutType get() = collageType
    val selectedLayoutType = MutableLiveData<app.model.LayoutItem?>()
    val openColorPicker = MutableLiveData<Unit>()
    val closeColorPicker = MutableLiveData<Unit>()
    /** Close of the panel: back to the main menu, as the background panel's close (CollageActionHandler3 22). */
    val closeFunction get() = backgroundPanelClose

    // Filter panel (EditorActionHandler): close / clear events, strength, open tab and category, applied filter
    val filterCloseEvent = MutableLiveData<Unit>()
    val clearFilterEvent = MutableLiveData<Unit>()
    val filterIntensity = MutableLiveData<Int>()
    val selectedFilterTab = MutableLiveData<String>()
    val selectedCategory = MutableLiveData<String?>()
    val appliedFilter = MutableLiveData<items.FilterItem?>()
}
