/*
 * Drives a text-editing panel whose bindView takes an EditMode, shows that mode's group of
 * controls, seeds its seek bars from the current style and attaches click and seek-bar handlers
 * built from the fragment and an index. The live style sits in the activity-scoped TextViewModel's
 * textStyleState, and both the handlers and the font listener write new copies there and set
 * hasChanges. loadData snapshots that style into textStyle and attaches the two adapters.
 * bindListeners starts font and colour preloading on the IO dispatcher and observes the loaded
 * flags, text changes and the size, opacity and rotation states. Every mode that gets past its
 * context check first hides all eleven containers, so at most its own group stays visible.
 */
package app.adjust

import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.adapter.ColorAdapter
import app.adapter.FontAdapter
import app.canvas.CanvasState
import app.common.ObserverWrapper
import app.dialog.AddTextDialog
import app.dialog.ColorPickerDialog
import app.dialog.onColorChangeListener
import app.font.FontViewModel
import app.model.EditMode
import app.text.TextViewModel
import app.ui.binding.TextReskinMenuBinding
import base.BaseFragment
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.max

/**
 * The handlers and listeners take this fragment as a parameter.
 */
class TextEditFragment : BaseFragment<TextReskinMenuBinding>() {
    var isBold = false
    @JvmField var isItalic = false
    var isUnderline = false
    // The toggles' state under the handlers' names: isItalicEnabled holds underline and
    // isUnderlineEnabled holds italic (TextStyleEventHandler 20/21, UnderlineToggle, the resync).
    var isBoldEnabled = false
    @JvmField var isItalicEnabled = false
    var isUnderlineEnabled = false
    @JvmField var currentMode: EditMode = EditMode.EDIT
    /**
     * Resolved on first read and then cached; showShadowControls and showBorderControls paint
     * every tab label with it.
     */
    val colorPalette: Int by lazy { ColorResolver(this, 0).invoke() as Int }
    /**
     * Cached the same way; bindView paints the active shadow or stroke tab label with it so that
     * tab stands out from the rest.
     */
    val shadowColorProvider: Int by lazy { ColorResolver(this, 1).invoke() as Int }
    @get:JvmName("textViewModelValue")
    val textViewModel: TextViewModel by activityViewModel()
    /**
     * Scoped to this fragment; its viewModelScope runs the preload coroutines started in
     * bindListeners.
     */
    private val fontViewModel: FontViewModel by viewModel()
    /**
     * Holds a default CanvasState until loadData replaces it with a copy of the view model's
     * style; if that style is null the default stays.
     */
    var textStyle: CanvasState = CanvasState()
    /** The style the panel opened with (TextStyleEventHandler 0 restores it). */
    val initialTextStyle get() = textStyle



    /** The bottom mode menu (colorAdapter) and the font list (fontAdapter). */
    @get:JvmName("colorAdapterValue")
    val colorAdapter: ColorAdapter by lazy { ColorAdapter() }

    @get:JvmName("fontAdapterValue")
    val fontAdapter: FontAdapter by lazy { FontAdapter() }

    /**
     * Item clicks in the mode menu go to EditItemClickListener, while close and save share one
     * handler class with indices 0 and 1.
     */
    override fun initViews() {
        getColorAdapter().listener = EditItemClickListener(this)
        tap(getBinding().closeIcon, TextStyleEventHandler(this, 0))
        tap(getBinding().saveIcon, TextStyleEventHandler(this, 1))

    }


    /**
     * The activity is read before each launch, so each IO block receives the reference instead of
     * calling requireActivity itself. Both loads run in the view model's scope rather than one
     * tied to the fragment.
     */
    override fun bindListeners() {
        val fontActivity = requireActivity()
        fontViewModel.viewModelScope.launch(Dispatchers.IO) {
            fontViewModel.preloadFontsIfNeeded(fontActivity)
        }
        val colorActivity = requireActivity()
        fontViewModel.viewModelScope.launch(Dispatchers.IO) {
            fontViewModel.preloadColorsIfNeeded(colorActivity)
        }
        // Handler indices 27 and 28 receive the fontsLoaded and colorsLoaded values; like every
        // observer here, they use the fragment itself as the lifecycle owner.
        fontViewModel.fontsLoaded.observe(this, ObserverWrapper(5, TextStyleEventHandler(this, 27)))
        fontViewModel.colorsLoaded.observe(this, ObserverWrapper(5, TextStyleEventHandler(this, 28)))

        // Index 29 reacts to each value that textChanged emits.
        getTextViewModel().textChanged.observe(this, ObserverWrapper(5, TextStyleEventHandler(this, 29)))

        // StyleValueHandler indices 0, 1 and 2 map to size, opacity and rotation, in the order of
        // these three observers.
        getTextViewModel().sizeState.observe(this, ObserverWrapper(5, StyleValueHandler(this, 0)))

        getTextViewModel().opacityState.observe(this, ObserverWrapper(5, StyleValueHandler(this, 1)))

        getTextViewModel().rotationState.observe(this, ObserverWrapper(5, StyleValueHandler(this, 2)))
    }

    override fun inflateBinding(): TextReskinMenuBinding {
        return TextReskinMenuBinding.inflate(layoutInflater)
    }


    /**
     * Copying the style means later replacements of textStyleState leave textStyle holding the
     * values the panel opened with.
     */
    override fun loadData() {
        getTextViewModel().textStyleState.value?.let {
            textStyle = it.copy()
        }

        getBinding().colorRecycler.adapter = getColorAdapter()
        getBinding().fontRecycler.adapter = getFontAdapter()
        // The font adapter also gets a reference to its own recycler view.
        getFontAdapter().recyclerView = getBinding().fontRecycler
    }





    /**
     * Switches all three alignment icons to their unselected drawables so that only one can be
     * highlighted afterwards.
     */
    fun resetAlignIcons() {
        getBinding().alignLeftIcon.setImageResource(R.drawable.ic_align_left_unselect)
        getBinding().alignCenterIcon.setImageResource(R.drawable.ic_align_center_unselect)
        getBinding().alignRightIcon.setImageResource(R.drawable.ic_align_right_unselect)
    }

    fun getAccentColor(): Int {
        return shadowColorProvider
    }


    fun getSelectedColor(): Int {
        return colorPalette
    }

    /**
     * The blur bar's range: a value v maps onto 0–100 as (v − 2) / 23 × 100. For example, 13.5
     * gives 50.
     */
    @JvmField val maxFontSize = 25f
    @JvmField val minFontSize = 2f



    fun getFontAdapter() = fontAdapter

    fun getColorAdapter() = colorAdapter

    /**
     * When the view model holds no style, each call returns a fresh default, so anything derived
     * from it starts from CanvasState's defaults.
     */
    fun currentTextStyle(): CanvasState = getTextViewModel().textStyleState.value ?: CanvasState()

    // The names the handlers use for the members above.
    val currentTextStyle get() = currentTextStyle()
    @get:JvmName("accentColorValue")
    val accentColor get() = getAccentColor()
    fun resetShadowTabs() = showShadowControls()
    fun resetStrokeTabs() = showBorderControls()
    fun getEditorViewModel() = textViewModel
    fun getCurrentStyle() = currentTextStyle()

    fun getTextViewModel() = textViewModel

     /**
      * Collapses all four shadow sub-panels and gives every tab label the same colour. Callers
      * then show one sub-panel and accent its label, as TEXT_SHADOW does with the angle tab.
      */
     fun showShadowControls() {
        hide(getBinding().shadowAngleContainer)
        hide(getBinding().shadowBlurContainer)
        hide(getBinding().shadowColorContainer)
        hide(getBinding().shadowOpacityContainer)

        getBinding().shadowAngleText.setTextColor(getSelectedColor())
        getBinding().shadowBlurText.setTextColor(getSelectedColor())
        getBinding().shadowColorText.setTextColor(getSelectedColor())
        getBinding().shadowOpacityText.setTextColor(getSelectedColor())
    }


     /**
      * Does the same for the two stroke sub-panels: both are hidden and both labels are reset
      * before a caller accents one.
      */
     fun showBorderControls() {
        hide(getBinding().strokeColorContainer)
        hide(getBinding().strokeWidthContainer)

        getBinding().strokeColorText.setTextColor(getSelectedColor())
        getBinding().strokeWidthText.setTextColor(getSelectedColor())
    }

    fun hideAllControls() {
        hide(getBinding().sizeContainer)
        hide(getBinding().opacityContainer)
        hide(getBinding().colorContainer)
        hide(getBinding().shadowContainer)
        hide(getBinding().styleContainer)
        hide(getBinding().strokeContainer)
        hide(getBinding().viewAlignContainer)
        hide(getBinding().fontContainer)
        hide(getBinding().arcContainer)
        hide(getBinding().rotationContainer)
        hide(getBinding().spacingContainer)
    }

    /**
     * Each branch rebuilds its controls and re-attaches its handlers on every entry into that
     * mode, so later taps use the new handler instances.
     */
    fun bindView(mode: EditMode) {
        when (mode) {

            EditMode.EDIT -> {
                // The dialog opens on the current text. Cancelling does nothing, and confirming
                // passes the new text to handler index 2. The panel is emptied because this mode
                // has no container.
                val initialValue = currentTextStyle().text
                val onCancel: () -> Unit = {}
                val onConfirm: (String) -> Unit = { newText ->
                    TextStyleEventHandler(this, 2)(newText)
                }
                AddTextDialog(initialValue, requireActivity(), onCancel, onConfirm).show()
                hideAllControls()
            }

            EditMode.TEXT_FONT -> {
                if (context != null) {
                    Log.d("TAG", "bindView:EVENT_NAME_CREATE_FONT_TEXT_CHOOSE")
                }
                hideAllControls()
                show(getBinding().fontContainer)
                // A new FontSelectListener replaces any earlier one each time font mode opens.
                getFontAdapter().listener = FontSelectListener(this)
            }

            EditMode.FONT_SIZE -> {
                if (context != null) {
                    Log.d("TAG", "bindView:EVENT_NAME_CREATE_SIZE_TEXT_CHOOSE")
                }
                // Despite its name, showOpacityControls shows the size container and size seek
                // bar.
                showOpacityControls()
            }

            EditMode.TEXT_COLOR -> {
                // Leaves bindView entirely when the fragment has no context, so nothing is hidden
                // or shown.
                if (context == null) return
                hideAllControls()
                show(getBinding().colorContainer)

                tap(getBinding().colorIcon, TextStyleEventHandler(this, 3))
                tap(getBinding().colorNoneIcon, TextStyleEventHandler(this, 4))
                tap(getBinding().editColorIcon, TextStyleEventHandler(this, 5))
            }

            EditMode.AARC_MODE -> {
                if (context == null) return
                hideAllControls()
                show(getBinding().arcContainer)
                // Maps rotation from −360…360 onto 0…100. For example, 0 gives 360/720×100 = 50
                // and 90 gives 62.5, truncated to 62; anything outside that range is clamped.
                val normalizedProgress =
                    ((currentTextStyle().rotation + 360f) / 720f * 100f)
                        .toInt()
                        .coerceIn(0, 100)
                getBinding().arcSeekBar.progress = normalizedProgress
                getBinding().arcSeekBar.setOnSeekBarChangeListener(EditorSeekBarListener(this, 0))
            }

            EditMode.EDIT_SPACING -> {
                if (context == null) return
                Log.d("TAG", "bindView:EVENT_NAME_CREATE_SPACING_TEXT_CHOOSE")
                hideAllControls()
                show(getBinding().spacingContainer)

                // Maps spacing from −0.2…0.2 onto 0…100. For example, 0.1 gives 0.25 + 0.5 = 0.75
                // and so 75, and 0 gives 50; values outside that range are clamped first.
                val spacingProgress =
                    (currentTextStyle().spacing.let { it / 0.4f + 0.5f }
                        .coerceIn(0f, 1f) * 100).toInt()

                getBinding().spacingSeekBar.progress = spacingProgress
                getBinding().spacingSeekBar.setOnSeekBarChangeListener(EditorSeekBarListener(this, 6))
            }

            EditMode.TEXT_SHADOW -> {
                if (context == null) return
                Log.d("TAG", "bindView:EVENT_NAME_CREATE_SHADOW_TEXT_CHOOSE")
                if (context != null) {
                    Log.d("TAG", "bindView:EVENT_NAME_CREATE_SHADOW_TEXT_ANGLE_CHOOSE")
                }
                hideAllControls()
                // The angle sub-panel is the one shown on entry, and its label alone gets the
                // accent colour.
                showShadowControls()
                show(getBinding().shadowContainer)
                show(getBinding().shadowAngleContainer)
                getBinding().shadowAngleText.setTextColor(getAccentColor())

                 // Click handlers for shadow control tabs
                tap(getBinding().shadowAngleText, TextStyleEventHandler(this, 6))
                tap(getBinding().shadowBlurText, TextStyleEventHandler(this, 8))
                tap(getBinding().shadowColorText, TextStyleEventHandler(this, 9))
                tap(getBinding().shadowOpacityText, TextStyleEventHandler(this, 10))

                 // Attach click handlers
                tap(getBinding().angleLeftIcon, TextStyleEventHandler(this, 11))
                tap(getBinding().angleTopIcon, TextStyleEventHandler(this, 12))
                tap(getBinding().angleRightIcon, TextStyleEventHandler(this, 13))
                // Indices 11 to 14 cover the left, top, right and bottom shadow directions.
                tap(getBinding().angleBottomIcon, TextStyleEventHandler(this, 14))

                // Blur control seekbar and label
                getBinding().shadowBlurSeekBar.setOnSeekBarChangeListener(EditorSeekBarListener(this, 4))
                // Seeded from the shadow blur. Blur 2 gives 0 and blur 25 gives 100.
                val initialBlur = ((currentTextStyle().shadowRadius - minFontSize) / (maxFontSize - minFontSize) * 100f).toInt()
                // The blur listener is already attached, so this programmatic change reaches it
                // with fromUser false whenever the value differs. The label below reads back the
                // bar's own progress.
                getBinding().shadowBlurSeekBar.progress = initialBlur
                getBinding().numberBlurText.text = getBinding().shadowBlurSeekBar.progress.toString()

                // Color control
                tap(getBinding().shadowColorIcon, TextStyleEventHandler(this, 15))
                tap(getBinding().shadowNoneIcon, TextStyleEventHandler(this, 16))
                // Index 7 serves the edit-colour icon, outside the 6, 8, 9, 10 run used by the tab
                // labels.
                tap(getBinding().editShadowColorIcon, TextStyleEventHandler(this, 7))

                // Opacity control
                getBinding().shadowOpacitySeekBar.setOnSeekBarChangeListener(
                    EditorSeekBarListener(
                        this,
                        3
                    )
                )
                // Alpha 0…255 becomes a percentage, so 128 gives 50.19 and is truncated to 50. The
                // label on the next line repeats that calculation rather than reading the bar.
                getBinding().shadowOpacitySeekBar.progress = ((currentTextStyle().shadowAlpha / 255f) * 100f).toInt()
                getBinding().numberShadowOpacityText.text = ((currentTextStyle().shadowAlpha / 255f) * 100).toInt().toString()
            }

            EditMode.TEXT_OPACITY -> {
                if (context == null) return
                Log.d("TAG", "bindView:EVENT_NAME_CREATE_OPACITY_TEXT_CHOOSE")
                hideAllControls()
                show(getBinding().opacityContainer)

                // The bar is not reseeded from the style here; only the label is synced to the
                // progress the bar already holds.
                val opacityProgress = getBinding().opacitySeekBar.progress
                getBinding().numberOpacityText.text = opacityProgress.toString()

                getBinding().opacitySeekBar.setOnSeekBarChangeListener(EditorSeekBarListener(this, 1))
            }

            EditMode.EDIT_ROTATION -> {
                if (context == null) return
                Log.d("TAG", "bindView:EVENT_NAME_CREATE_ROTATION_TEXT_CHOOSE")
                showRotationControls()
            }

            EditMode.TEXT_STYLE -> {
                if (context == null) return
                hideAllControls()
                show(getBinding().styleContainer)

                // Read once when the mode opens and handed to the underline toggle, which keeps
                // that value for every tap until style mode is entered again.
                val initialRotation = currentTextStyle().rotation

                // Handlers
                tap(getBinding().styleBoldIcon, TextStyleEventHandler(this, 20))
                tap(getBinding().styleUnderlineIcon, UnderlineToggle(initialRotation, this, 0))
                tap(getBinding().styleItalicIcon, TextStyleEventHandler(this, 21))
            }

            EditMode.TEXT_STROKE -> {
                if (context == null) return

                hideAllControls()
                showBorderControls()
                show(getBinding().strokeContainer)
                show(getBinding().strokeColorContainer)
                getBinding().strokeColorText.setTextColor(getAccentColor())

                // A style with neither stroke colour nor width gets a visible default of red at
                // width 2. The bar shows width × 10, so 2f gives 20; in the else branch 3.5f would
                // give 35.
                if (currentTextStyle().strokeColor == 0 && currentTextStyle().strokeWidth == 0f) {
                    getTextViewModel().textStyleState.value = currentTextStyle().copy(strokeColor = Color.RED, strokeWidth = 2f)
                    getBinding().strokeWidthSeekBar.progress = 20
                    getTextViewModel().hasChanges.value = true
                } else {
                    getBinding().strokeWidthSeekBar.progress = (currentTextStyle().strokeWidth * 10).toInt()
                }

                // Attach click and drag handlers
                tap(getBinding().strokeColorText, TextStyleEventHandler(this, 22))
                tap(getBinding().strokeColorIcon, TextStyleEventHandler(this, 23))
                tap(getBinding().strokeNoneIcon, TextStyleEventHandler(this, 24))
                tap(getBinding().strokeWidthText, TextStyleEventHandler(this, 25))
                getBinding().strokeWidthSeekBar.setOnSeekBarChangeListener(EditorSeekBarListener(this, 7))
                tap(getBinding().editStrokeColorIcon, TextStyleEventHandler(this, 26))
            }

            EditMode.TEXT_ALIGN -> {
                if (context == null) return
                Log.d("TAG", "bindView:EVENT_NAME_CREATE_ALIGN_TEXT_CHOOSE")
                hideAllControls()
                show(getBinding().viewAlignContainer)

                // Only the current alignment's icon is set to its selected drawable; the other two
                // keep whatever drawable they already had.
                when (currentTextStyle().align) {
                    Paint.Align.LEFT -> getBinding().alignLeftIcon.setImageResource(R.drawable.ic_align_left_select)
                    Paint.Align.RIGHT -> getBinding().alignRightIcon.setImageResource(R.drawable.ic_align_right_select)
                    Paint.Align.CENTER -> getBinding().alignCenterIcon.setImageResource(R.drawable.ic_align_center_select)
                }

                // Attach click handlers
                tap(getBinding().alignLeftIcon, TextStyleEventHandler(this, 17))
                tap(getBinding().alignCenterIcon, TextStyleEventHandler(this, 18))
                tap(getBinding().alignRightIcon, TextStyleEventHandler(this, 19))
            }
        }
    }


    fun showColorDialog(target: ColorTarget) {
        // The picker always opens on white.
        val dialog = ColorPickerDialog(requireContext(), Color.WHITE)

        // Each colour the dialog reports is sent straight to the matching view model update; this
        // method itself does not touch hasChanges.
        dialog.onColorChangeListener = { color ->
            when (target) {
                ColorTarget.TEXT -> getTextViewModel().updateColor(color)
                ColorTarget.STROKE -> getTextViewModel().updateStrokeColor(color)
                ColorTarget.SHADOW -> getTextViewModel().updateShadowColor(color)
            }
        }

        dialog.show()
    }


     /**
      * Unlike the size bar, the rotation bar is not seeded from the style here; only listener
      * index 2 is attached.
      */
     fun showRotationControls() {
        hideAllControls()
        show(getBinding().rotationContainer)
        getBinding().rotationSeekBar.setOnSeekBarChangeListener(EditorSeekBarListener(this, 2))
    }

     fun showOpacityControls() {
        hideAllControls()
        show(getBinding().sizeContainer)
        getBinding().sizeSeekBar.setOnSeekBarChangeListener(EditorSeekBarListener(this, 5))

        // A null size state counts as 0.5, which puts the bar at 50.
        val rawProgress = getTextViewModel().sizeState.value ?: 0.5f
        val sizeProgress = (rawProgress * 100).toInt()
        getBinding().sizeSeekBar.progress = sizeProgress
        // The label never shows below 1. For example, a size of 0.004 gives progress 0 but the
        // label reads "1", while 0.37 gives 37 for both.
        getBinding().numberSizeText.text = max(1, sizeProgress).toString()
    }
}
