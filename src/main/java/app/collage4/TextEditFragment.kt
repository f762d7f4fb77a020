/*
 * Drives a text-styling menu whose panels edit the shared canvas state held by an activity-scoped
 * DrawViewModel. loadData snapshots that state into style, bindListeners starts font and color
 * preloading and mirrors view-model values into the seek bars, and showPanel hides every panel
 * before showing the one for the chosen EditMode and wiring its taps and bars. Edits reach the
 * view model in two ways: by posting a modified copy of the live canvas state, or by passing a
 * copy of the opening snapshot to mixCanvasState. Seek-bar progress runs 0..100, and each panel
 * converts between that range and its style field.
 */
package app.collage4

import app.adapter.ColorAdapter as ItemListAdapter
import app.adapter.FontAdapter
import app.adjust.ColorTarget
import android.graphics.Paint
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import observer.ObserverWrapper
import base.BaseFragment
import app.brushes.DrawViewModel
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import app.ui.binding.TextReskinMenuBinding
import app.dialog.AddTextDialog
import app.dialog.ColorPickerDialog
import app.font.FontViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.EditMode
import style.CanvasState
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TextEditFragment : BaseFragment<TextReskinMenuBinding>() {
    /**
     * Lower and upper bounds of the shadow blur radius; the blur bar maps its 0..100 progress
     * linearly between them.
     */
    private val minTextSize = 2f
    private val maxTextSize = 25f
    /**
     * Lazy so the color resource is read only once the fragment is attached and requireContext can
     * succeed; tab labels fall back to this color when their panel section is closed.
     */
    private val defaultColor by lazy {
        ContextCompat.getColor(requireContext(), R.color._999CDC)
    }
    /**
     * Text color of the active tab label in the shadow and outline panels.
     */
    val highlightColor by lazy {
        ContextCompat.getColor(requireContext(), R.color._5A60E0)
    }
    /**
     * ColorAdapter imported under another name; loadData attaches it to the color list and
     * initViews gives it its item listener.
     */
    val primaryAdapter by lazy {
        ItemListAdapter()
    }
    val secondaryAdapter by lazy {
        FontAdapter()
    }
    /**
     * Fetched from the activity, so this fragment and everything else in that activity read and
     * write the same canvas state and live flags.
     */
    val editorViewModel: DrawViewModel by activityViewModel()
    /**
     * Scoped to this fragment through Koin, unlike editorViewModel.
     */
    private val fontViewModel: FontViewModel by viewModel()

    var mode = EditMode.EDIT
    /**
     * Snapshot of the canvas state taken in loadData; it stays null until then, and several panels
     * build their edits from it instead of from the live state.
     */
    private var style: CanvasState? = null
    /** The style the panel opened with (TextEditClickHandler 0 restores it). */
    val initialConfigReskin2 get() = style ?: CanvasState()

    /**
     * Toggle states for the style panel; they are fields, so they survive closing and reopening
     * that panel and flip from their last value on each tap.
     */
    var isBold = false
    var isUnderline = false
    var isItalic = false

    override fun inflateBinding(): TextReskinMenuBinding {
        return TextReskinMenuBinding.inflate(layoutInflater)
    }

    /**
     * The color list listener receives this fragment so it can reach the view model and helpers;
     * the close icon hands the edit to integrateEdit, while the save icon only signals
     * stateEndLive with Unit.
     */
    override fun initViews() {
        primaryAdapter.listener = EditTextItemListener(
            this
        )
        tap(binding.closeIcon) {
            editorViewModel.integrateEdit()
        }
        tap(binding.saveIcon) {
            editorViewModel.stateEndLive.postValue(Unit)
        }
    }

    override fun loadData() {
        // copy() gives a separate instance, so later posts to canvasStateLive do not replace this
        // snapshot; with no live value a default CanvasState is used.
        style = editorViewModel.canvasStateLive.value?.copy()
            ?: CanvasState()
        binding.colorRecycler.adapter = primaryAdapter
        binding.fontRecycler.adapter = secondaryAdapter
        // The font adapter keeps a reference to its own RecyclerView as well as being set on it.
        secondaryAdapter.recyclerView = binding.fontRecycler
    }

    override fun bindListeners() {
        // The activity is captured here on the main thread, because requireActivity is not called
        // inside the IO coroutines.
        val fontActivity = requireActivity()
        // Runs in the view model's scope, so loading can finish after this fragment is gone. The
        // two loads run side by side, and their results come back through fontsLoaded and
        // colorsLoaded below.
        fontViewModel.viewModelScope.launch(Dispatchers.IO) {
            fontViewModel.preloadFontsIfNeeded(fontActivity)
        }
        val styleActivity = requireActivity()
        fontViewModel.viewModelScope.launch(Dispatchers.IO) {
            fontViewModel.preloadColorsIfNeeded(styleActivity)
        }
        // Observers use the fragment as lifecycle owner, so results stop arriving once it is
        // destroyed; the handler indices 0 and 1 pick which result each EditActionHandler deals
        // with.
        fontViewModel.fontsLoaded.observe(this, ObserverWrapper(9, EditActionHandler(this, 0)))
        fontViewModel.colorsLoaded.observe(this, ObserverWrapper(9, EditActionHandler(this, 1)))
        // Every panel switch goes through showPanel, so one posted EditMode redraws the whole
        // menu.
        editorViewModel.panelLive.observe(this) {
            showPanel(it)
        }
        editorViewModel.sizeLive.observe(this) {
            // Size is kept as a fraction; for example 0.42 becomes progress 42, and the fractional
            // rest is dropped by toInt.
            binding.sizeSeekBar.progress = (it * 100).toInt()
        }
        editorViewModel.arcLive.observe(this) {
            binding.arcSeekBar.progress = it
        }
        // Arc and rotation values are taken as progress unchanged, with no scaling.
        editorViewModel.rotationLive.observe(this) {
            binding.rotationSeekBar.progress = it
        }
    }

    /**
     * Each branch first posts false to some of the bold, italic and underline flags: most clear
     * all three, shadow leaves underline alone, color clears only bold, and stroke clears bold and
     * underline. Most branches then call hideAllPanels and show one container, so only one panel
     * is visible after any call. Listeners are set again on every call, which replaces the ones
     * set by an earlier call for the same views.
     */
    fun showPanel(choose: EditMode) {
        when (choose) {
            EditMode.EDIT -> {
                editorViewModel.boldLive.postValue(false)
                editorViewModel.italicLive.postValue(false)
                editorViewModel.underlineLive.postValue(false)

                // The dialog starts from the live text, but the confirm callback copies the
                // loadData snapshot with the new text, so other live changes made since loading
                // are not carried into the merged state.
                AddTextDialog(getCurrentStyle().text, requireActivity(),
                    {}, { newText ->
                        editorViewModel.mixCanvasState(style?.copy(text = newText) ?: CanvasState())
                    }).show()
                // Runs right after show() returns, so the panels are already hidden while the
                // dialog is open.
                hideAllPanels()
            }
            EditMode.TEXT_ALIGN -> {
                // Most branches run only while the fragment has a context; when it is null the
                // branch does nothing at all.
                context?.let {
                    editorViewModel.boldLive.postValue(false)
                    editorViewModel.italicLive.postValue(false)
                    editorViewModel.underlineLive.postValue(false)

                    Log.d(
                        "TAG",
                        "bindView:EVENT_NAME_CREATE_ALIGN_TEXT_CHOOSE"
                    )
                    hideAllPanels()
                    show2(binding.viewAlignContainer)
                    // All three icons are set to their unselected images first, so exactly one
                    // ends up selected; the when over Paint.Align covers all three values.
                    resetAlignIcons()
                    when (getCurrentStyle().align) {
                        Paint.Align.LEFT -> binding.alignLeftIcon.setImageResource(R.drawable.ic_align_left_select)
                        Paint.Align.CENTER -> binding.alignCenterIcon.setImageResource(R.drawable.ic_align_center_select)
                        Paint.Align.RIGHT -> binding.alignRightIcon.setImageResource(R.drawable.ic_align_right_select)
                    }
                    tap(binding.alignLeftIcon) {
                        resetAlignIcons()
                        binding.alignLeftIcon.setImageResource(R.drawable.ic_align_left_select)
                        // Posts a copy of the live state with only align changed; as postValue
                        // delivers on the main thread later, only the last of several quick taps
                        // is sure to be seen.
                        editorViewModel.canvasStateLive.postValue(getCurrentStyle().copy(align = Paint.Align.LEFT))
                    }
                    tap(binding.alignCenterIcon) {
                        resetAlignIcons()
                        binding.alignCenterIcon.setImageResource(R.drawable.ic_align_center_select)
                        editorViewModel.canvasStateLive.postValue(getCurrentStyle().copy(align = Paint.Align.CENTER))
                    }
                    tap(binding.alignRightIcon) {
                        resetAlignIcons()
                        binding.alignRightIcon.setImageResource(R.drawable.ic_align_right_select)
                        editorViewModel.canvasStateLive.postValue(getCurrentStyle().copy(align = Paint.Align.RIGHT))
                    }
                }
            }
            EditMode.TEXT_SHADOW -> {
                context?.let {
                    editorViewModel.boldLive.postValue(false)
                    editorViewModel.italicLive.postValue(false)
                    Log.d(
                        "TAG", "bindView:EVENT_NAME_CREATE_SHADOW_TEXT_CHOOSE"
                    )
                    if (context != null)
                        Log.d(
                            "TAG",
                            "bindView:EVENT_NAME_CREATE_SHADOW_TEXT_ANGLE_CHOOSE"
                        )
                    hideAllPanels()
                    // The panel opens on the angle section: every section is closed first, then
                    // the angle section and its label are turned on.
                    resetShadowPanel()
                    show2(binding.shadowContainer)
                    show2(binding.shadowAngleContainer)
                    binding.shadowAngleText.setTextColor(highlightColor)
                    // Clearing earlier observers first keeps reopening this panel from stacking
                    // several observers on the same LiveData.
                    editorViewModel.shadowLive.removeObservers(viewLifecycleOwner)
                    editorViewModel.shadowLive.observe(viewLifecycleOwner) { hasShadow ->
                        if (hasShadow) {
                            // Only the bars post true, so they keep the user's values and the
                            // labels follow them.
                            binding.numberBlurText.text =
                                binding.shadowBlurSeekBar.progress.toString()
                            binding.numberShadowOpacityText.text =
                                binding.shadowOpacitySeekBar.progress.toString()
                        } else {
                            // A false value zeroes both bars and closes all sections, so the panel
                            // shows no shadow settings.
                            binding.shadowBlurSeekBar.progress = 0
                            binding.shadowOpacitySeekBar.progress = 0
                            resetShadowPanel()
                        }
                    }
                    // The four section labels share one pattern: close all sections, open one,
                    // highlight its label.
                    tap(binding.shadowAngleText) {
                        resetShadowPanel()
                        show2(
                            binding.shadowAngleContainer,
                        )
                        binding.shadowAngleText.setTextColor(
                            highlightColor
                        )
                    }
                    tap(binding.shadowBlurText) {
                        resetShadowPanel()
                        show2(binding.shadowBlurContainer)
                        binding.shadowBlurText.setTextColor(
                            highlightColor
                        )
                    }
                    tap(binding.shadowColorText) {
                        resetShadowPanel()
                        show2(binding.shadowColorContainer)
                        binding.shadowColorText.setTextColor(
                            highlightColor
                        )
                    }
                    tap(binding.shadowOpacityText) {
                        resetShadowPanel()
                        show2(binding.shadowOpacityContainer)
                        binding.shadowOpacityText.setTextColor(
                            highlightColor
                        )
                    }
                    // A shadow angle is its four offsets: the chosen side 20, the others 5.
                    tap(binding.angleLeftIcon, TextEditClickHandler(this, 12))
                    tap(binding.angleTopIcon, TextEditClickHandler(this, 13))
                    tap(binding.angleRightIcon, TextEditClickHandler(this, 14))
                    tap(binding.angleBottomIcon, TextEditClickHandler(this, 15))
                    binding.shadowBlurSeekBar.setOnSeekBarChangeListener(SeekBarListener {
                        editorViewModel.shadowLive.postValue(true)
                        // Blur is minTextSize plus it / 100 times the 23-unit span between the bounds.
                        editorViewModel.shadowBlurLive.postValue(
                            minTextSize + it / 100f * (maxTextSize - minTextSize)
                        )
                    })
                    // Inverse of the blur mapping: a radius of 13.5 gives (13.5 - 2) / 23 * 100 =
                    // 50, and a radius of 2 gives 0.
                    binding.shadowBlurSeekBar.progress =
                        ((getCurrentStyle().shadowRadius - minTextSize) / (maxTextSize - minTextSize) * 100f).toInt()
                    binding.numberBlurText.text = binding.shadowBlurSeekBar.progress.toString()
                    tap(binding.shadowColorIcon) {
                        showColorPicker(ColorTarget.SHADOW)
                    }
                    // Posts false, which the shadowLive observer above turns into zeroed bars and
                    // closed sections.
                    tap(binding.shadowNoneIcon) {
                        editorViewModel.shadowLive.postValue(false)
                    }
                    tap(binding.editShadowColorIcon) {
                        showColorPicker(ColorTarget.SHADOW)
                    }
                    // Unlike the blur bar, this listener updates its own label before posting.
                    binding.shadowOpacitySeekBar.setOnSeekBarChangeListener(SeekBarListener {
                        binding.numberShadowOpacityText.text = it.toString()
                        editorViewModel.shadowLive.postValue(true)
                        // Progress 50 is sent as opacity 0.5.
                        editorViewModel.shadowOpacityLive.postValue(it / 100f)
                    })
                    // shadowAlpha runs 0..255 and is scaled to 0..100; an alpha of 128 gives
                    // 50.19, truncated to 50, and the label shows the same number.
                    binding.shadowOpacitySeekBar.progress =
                        (getCurrentStyle().shadowAlpha / 255f * 100f).toInt()
                    binding.numberShadowOpacityText.text =
                        (getCurrentStyle().shadowAlpha / 255f * 100f).toInt().toString()
                }
            }
            EditMode.TEXT_OPACITY -> {
                context?.let {
                    editorViewModel.boldLive.postValue(false)
                    editorViewModel.italicLive.postValue(false)
                    editorViewModel.underlineLive.postValue(false)

                    Log.d(
                        "TAG",
                        "bindView:EVENT_NAME_CREATE_OPACITY_TEXT_CHOOSE"
                    )
                    hideAllPanels()
                    show2(binding.opacityContainer)
                    // The label shows whatever progress the bar already has, which is not read
                    // from the canvas state.
                    val value = binding.opacitySeekBar.progress
                    binding.numberOpacityText.text = value.toString()
                    binding.opacitySeekBar.setOnSeekBarChangeListener(SeekBarListener {
                        // The raw progress is stored as opacity on a copy of the loadData
                        // snapshot, so each bar move starts again from that snapshot.
                        editorViewModel.mixCanvasState(
                            style?.copy(
                                opacity = it
                            ) ?: CanvasState()
                        )
                    })
                }
            }
            EditMode.EDIT_ROTATION -> {
                context?.let {
                    editorViewModel.boldLive.postValue(false)
                    editorViewModel.italicLive.postValue(false)
                    editorViewModel.underlineLive.postValue(false)

                    Log.d(
                        "TAG",
                        "bindView:EVENT_NAME_CREATE_ROTATION_TEXT_CHOOSE"
                    )
                    showRotationPanel()
                }
            }
            EditMode.EDIT_SPACING -> {
                context?.let {
                    editorViewModel.boldLive.postValue(false)
                    editorViewModel.italicLive.postValue(false)
                    editorViewModel.underlineLive.postValue(false)

                    Log.d(
                        "TAG",
                        "bindView:EVENT_NAME_CREATE_SPACING_TEXT_CHOOSE"
                    )
                    hideAllPanels()
                    show2(binding.spacingContainer)
                    // spacing of -0.2..0.2 maps onto 0..100
                    val value =
                        ((getCurrentStyle().spacing.div(0.4f) + 0.5f).coerceIn(
                            0f,
                            1f
                        ) * 100).toInt()
                    binding.spacingSeekBar.progress = value
                    binding.spacingSeekBar.setOnSeekBarChangeListener(SeekBarListener {
                        // Posts progress divided by 100, so progress 75 is sent as 0.75.
                        editorViewModel.spacingLive.postValue(it / 100f)
                    })
                }
            }
            EditMode.AARC_MODE -> {
                context?.let {
                    editorViewModel.boldLive.postValue(false)
                    editorViewModel.italicLive.postValue(false)
                    editorViewModel.underlineLive.postValue(false)

                    hideAllPanels()
                    show2(binding.arcContainer)
                    // arc of -360..360 maps onto 0..100
                    var v = ((getCurrentStyle().rotation + 360f) / 720f * 100f).toInt()
                    // Clamps rotations beyond ±360 to the ends of the bar.
                    v = v.coerceIn(0, 100)
                    binding.arcSeekBar.progress = v
                    binding.arcSeekBar.setOnSeekBarChangeListener(SeekBarListener {
                        editorViewModel.mixCanvasState(
                            style?.copy(
                                rotation = (it / 100f * 720f - 360f).toInt()
                            ) ?: CanvasState()
                        )
                    })
                }
            }
            EditMode.TEXT_STYLE -> {
                context?.let {
                    editorViewModel.boldLive.postValue(false)
                    editorViewModel.italicLive.postValue(false)
                    editorViewModel.underlineLive.postValue(false)

                    hideAllPanels()
                    show2(binding.styleContainer)
                    // Captured once when the panel opens; only the underline tap passes it on as
                    // rotation.
                    val value = getCurrentStyle().rotation
                    tap(binding.styleBoldIcon) {
                        isBold = !isBold
                        // Each toggle flips its flag and merges a copy of the loadData snapshot
                        // with just that flag, so toggles do not build on each other's earlier
                        // merges.
                        editorViewModel.mixCanvasState(style?.copy(isBold = isBold) ?: CanvasState())
                    }
                    tap(binding.styleUnderlineIcon) {
                        isUnderline = !isUnderline
                        editorViewModel.mixCanvasState(
                            style?.copy(isUnderline = isUnderline, rotation = value) ?: CanvasState()
                        )
                    }
                    tap(binding.styleItalicIcon) {
                        isItalic = !isItalic
                        editorViewModel.mixCanvasState(style?.copy(isItalic = isItalic) ?: CanvasState())
                    }
                }
            }
            EditMode.TEXT_FONT -> {
                context?.let {
                    editorViewModel.boldLive.postValue(false)
                    editorViewModel.italicLive.postValue(false)
                    editorViewModel.underlineLive.postValue(false)

                    Log.d(
                        "TAG",
                        "bindView:EVENT_NAME_CREATE_FONT_TEXT_CHOOSE"
                    )
                }
                // Unlike the other branches, hiding and showing here and setting the font listener
                // run even when context is null; only the flag resets and the log need a context.
                hideAllPanels()
                show2(binding.fontContainer)
                secondaryAdapter.listener = TextFontCallback(this)
            }
            EditMode.FONT_SIZE -> {
                context?.let {
                    editorViewModel.boldLive.postValue(false)
                    editorViewModel.italicLive.postValue(false)
                    editorViewModel.underlineLive.postValue(false)

                    Log.d(
                        "TAG",
                        "bindView:EVENT_NAME_CREATE_SIZE_TEXT_CHOOSE"
                    )
                }
                // Opens the size bar, as showOpacityPanel shows sizeContainer.
                showOpacityPanel()
            }
            EditMode.TEXT_COLOR -> {
                context?.let {
                    editorViewModel.boldLive.postValue(false)
                    hideAllPanels()
                    show2(binding.colorContainer)
                    tap(binding.colorIcon) {
                        showColorPicker(ColorTarget.TEXT)
                    }
                    tap(binding.colorNoneIcon) {
                        // Posting false triggers the observer below, which marks the none icon as
                        // selected.
                        editorViewModel.colorLive.postValue(false)
                    }
                    editorViewModel.colorLive.removeObservers(viewLifecycleOwner)
                    editorViewModel.colorLive.observe(viewLifecycleOwner) { hasColor ->
                        binding.colorNoneIcon.isSelected = !hasColor
                    }
                    tap(binding.editColorIcon) {
                        showColorPicker(ColorTarget.TEXT)
                    }
                }
            }
            EditMode.TEXT_STROKE -> {
                context?.let {
                    editorViewModel.boldLive.postValue(false)
                    editorViewModel.underlineLive.postValue(false)

                    hideAllPanels()
                    resetOutlinePanel()
                    show2(binding.strokeContainer)
                    show2(
                        binding.strokeColorContainer,
                    )
                    binding.strokeColorText.setTextColor(
                        highlightColor
                    )

                    // Outline counts as present when either width or color is nonzero; only both
                    // at 0 lead to seeding.
                    val hasOutline = getCurrentStyle().strokeWidth != 0f
                            || getCurrentStyle().strokeColor != 0
                    if (!hasOutline) {
                        // Set synchronously with value, not postValue, so every later
                        // getCurrentStyle call in this branch already sees the seeded opaque red
                        // outline of width 2.
                        editorViewModel.canvasStateLive.value =
                            getCurrentStyle().copy(
                                strokeColor = 0xFFFF0000.toInt(),
                                strokeWidth = 2f
                            )
                        // 20 matches the seeded width, since the width bar uses progress * 0.1.
                        binding.strokeWidthSeekBar.progress = 20
                        editorViewModel.strokeLive.value = true
                    } else {
                        // Width 1.5 becomes progress 15; the width is scaled by 10 because the bar
                        // counts tenths.
                        binding.strokeWidthSeekBar.progress =
                            (getCurrentStyle().strokeWidth * 10).toInt()
                    }

                    tap(binding.strokeColorText) {
                        resetOutlinePanel()
                        show2(
                            binding.strokeColorContainer
                        )
                        binding.strokeColorText.setTextColor(
                            highlightColor
                        )
                    }

                    tap(binding.strokeColorIcon) {
                        showColorPicker(ColorTarget.STROKE)
                    }
                    tap(binding.strokeNoneIcon) {
                        editorViewModel.strokeLive.postValue(false)
                    }
                    editorViewModel.strokeChooseLive.removeObservers(viewLifecycleOwner)
                    // On true, all outline sections are closed and the color label is highlighted;
                    // no container is opened again.
                    editorViewModel.strokeChooseLive.observe(viewLifecycleOwner) { str ->
                        if (str) {
                            resetOutlinePanel()
                            binding.strokeColorText.setTextColor(
                                highlightColor
                            )
                        }
                    }
                    tap(binding.strokeWidthText) {
                        resetOutlinePanel()
                        show2(
                            binding.strokeWidthContainer
                        )
                        binding.strokeWidthText.setTextColor(
                            highlightColor
                        )
                    }
                    binding.strokeWidthSeekBar.setOnSeekBarChangeListener(SeekBarListener {
                        // Progress 20 is sent as width 2.0, on a copy of the live state rather
                        // than the snapshot.
                        editorViewModel.canvasStateLive.postValue(
                            getCurrentStyle().copy(
                                strokeWidth = it * 0.1f
                            )
                        )
                    })
                    tap(binding.editStrokeColorIcon) {
                        showColorPicker(ColorTarget.STROKE)
                    }

                }
            }
        }
    }

    /**
     * Callers that read the style get the live canvas state, or a new default CanvasState when the
     * LiveData has no value yet.
     */
    fun getCurrentStyle(): CanvasState {
        return editorViewModel.canvasStateLive.value ?: CanvasState()
    }

    // The current style under the names the handlers read it by
    @get:JvmName("currentStyleValue") val currentStyle get() = getCurrentStyle()
    val currentState get() = getCurrentStyle()

    /**
     * Used before an align icon is selected, so no two show as selected.
     */
    fun resetAlignIcons() {
        binding.alignLeftIcon.setImageResource(R.drawable.ic_align_left_unselect)
        binding.alignCenterIcon.setImageResource(R.drawable.ic_align_center_unselect)
        binding.alignRightIcon.setImageResource(R.drawable.ic_align_right_unselect)
    }

    /**
     * Closes all four shadow sections and greys their labels; callers then open one section and
     * highlight its label.
     */
    fun resetShadowPanel() {
        hide(binding.shadowAngleContainer)
        hide(binding.shadowBlurContainer)
        hide(binding.shadowColorContainer)
        hide(binding.shadowOpacityContainer)
        binding.shadowAngleText.setTextColor(defaultColor)
        binding.shadowBlurText.setTextColor(defaultColor)
        binding.shadowColorText.setTextColor(defaultColor)
        binding.shadowOpacityText.setTextColor(defaultColor)
    }

    /**
     * Outline counterpart of resetShadowPanel for the color and width sections.
     */
    fun resetOutlinePanel() {
        hide(binding.strokeColorContainer)
        hide(binding.strokeWidthContainer)
        binding.strokeColorText.setTextColor(defaultColor)
        binding.strokeWidthText.setTextColor(defaultColor)
    }

    /**
     * Hides all eleven top-level panel containers; the shadow and outline sections inside them
     * keep their own visibility until their reset methods run.
     */
    private fun hideAllPanels() {
        hide(binding.fontContainer)
        hide(binding.sizeContainer)
        hide(binding.colorContainer)
        hide(binding.arcContainer)
        hide(binding.styleContainer)
        hide(binding.strokeContainer)
        hide(binding.viewAlignContainer)
        hide(binding.shadowContainer)
        hide(binding.opacityContainer)
        hide(binding.rotationContainer)
        hide(binding.spacingContainer)
    }

    /**
     * Raw progress is used as rotation on a copy of the live state, so progress 30 stores 30.
     */
    fun showRotationPanel() {
        hideAllPanels()
        show2(binding.rotationContainer)
        binding.rotationSeekBar.setOnSeekBarChangeListener(SeekBarListener {
            editorViewModel.mixCanvasState(
                getCurrentStyle().copy(
                    rotation = it
                )
            )
        })
    }

    /**
     * The listener is set before the bar is moved, and the label is filled here from the stored
     * value instead of by the listener.
     */
    fun showOpacityPanel() {
        hideAllPanels()
        show2(binding.sizeContainer)
        binding.sizeSeekBar.setOnSeekBarChangeListener(SeekBarListener {
            editorViewModel.sizeLive.postValue(it / 100f)
        })
        // With no stored size the bar starts at 50, matching a default fraction of 0.5.
        val value = ((editorViewModel.sizeLive.value ?: 0.5f) * 100).toInt()
        binding.sizeSeekBar.progress = value
        binding.numberSizeText.text = value.toString()
    }

    fun showColorPicker(target: ColorTarget) {
        // A new dialog is built on every call, so each tap opens a fresh picker that posts to
        // canvasStateLive as colors change.
        val dialog = ColorPickerDialog(requireContext(), -1)
        // Each target replaces only its own field on the live state, or on a default
        // CanvasState when canvasStateLive holds no value yet.
        dialog.onColorChange = { color ->
            when (target) {
                ColorTarget.STROKE -> editorViewModel.canvasStateLive.postValue(
                    getCurrentStyle().copy(
                        strokeColor = color
                    )
                )
                ColorTarget.SHADOW -> editorViewModel.canvasStateLive.postValue(
                    getCurrentStyle().copy(
                        shadowColor = color
                    )
                )
                ColorTarget.TEXT -> editorViewModel.canvasStateLive.postValue(
                    getCurrentStyle().copy(
                        color = color
                    )
                )
            }
        }
        // The dialog is shown without being kept, so nothing here closes it or clears
        // onColorChange.
        dialog.show()
    }
}
