/*
 * Wires the collage layout, margin and border panel to shared state. loadData creates both
 * adapters and then registers the LiveData observers. initViews attaches the click, tap and seek
 * listeners and reads the lateinit adapters, so loadData must have run first. Each callback is a
 * CollageEditorHandler or PhotoSeekListener whose integer kind selects what it does, so a kind
 * used here must match one of the handler's cases.
 */
package app.collage4

import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.adjust.PhotoSeekListener
import app.brushes.DrawViewModel
import app.ui.binding.CollageBinding2
import base.BaseFragment
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** The collage's layout / margin / border panel; its callbacks are [CollageEditorHandler] kinds. */
class BorderReskinFragment : BaseFragment<CollageBinding2>() {
    /** The screen's shared state (the activity's CollageViewModel). */
    val viewModel: DrawViewModel by activityViewModel()
    /**
     * Another name for viewModel; it is the same instance.
     */
    val reskinViewModel get() = viewModel
    /**
     * This is fragment-scoped, unlike viewModel, so its lists are rebuilt for each fragment
     * instance.
     */
    val layoutTypeViewModel: LayoutTypeViewModel by viewModels()
    lateinit var layoutTypeAdapterReskin2: LayoutTypeAdapter
    lateinit var chooseColorBorderAdapterReskin2: BorderColorAdapter
    /** "Photo Collage" or "Free Style" (the screen's mainFunctionState). */
    var collageType = "Photo Collage"

    override fun inflateBinding() = CollageBinding2.inflate(layoutInflater)

    override fun loadData() {
        layoutTypeAdapterReskin2 = LayoutTypeAdapter()
        chooseColorBorderAdapterReskin2 = BorderColorAdapter()
        // The observers follow viewLifecycleOwner and are dropped along with the view.
        viewModel.spacing.observe(viewLifecycleOwner, Observer(CollageEditorHandler(this, 0)))
        viewModel.imageCount.observe(viewLifecycleOwner, Observer(CollageEditorHandler(this, 1)))
        layoutTypeViewModel.layoutTypes.observe(viewLifecycleOwner, Observer(CollageEditorHandler(this, 2)))
        viewModel.mainFunctionState.observe(viewLifecycleOwner, Observer(CollageEditorHandler(this, 4)))
        layoutTypeViewModel.borderColors.observe(viewLifecycleOwner, Observer(CollageEditorHandler(this, 8)))
        viewModel.borderColorPicker.observe(viewLifecycleOwner, Observer(CollageEditorHandler(this, 11)))
        // Fills borderColors for the kind 8 observer registered above.
        layoutTypeViewModel.loadBorderColors()
    }

    override fun initViews() {
        layoutTypeAdapterReskin2.onItemClick = CollageEditorHandler(this, 3)
        chooseColorBorderAdapterReskin2.onItemClick = CollageEditorHandler(this, 9)
        binding.cstLayout.tap(CollageEditorHandler(this, 5))
        binding.cstMargin.tap(CollageEditorHandler(this, 6))
        binding.cstBorder.tap(CollageEditorHandler(this, 7))
        binding.viewColor.tap(CollageEditorHandler(this, 10))
        binding.ivClose.tap(CollageEditorHandler(this, 12))
        binding.sbBorderSize.setOnSeekBarChangeListener(PhotoSeekListener(this, 3))
        binding.progressMargin.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set from code is ignored, so updating the bar from code does not write
                // spacing back.
                if (fromUser) viewModel.spacing.value = progress
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}

/**
 * The same class under the name CollageFragment.
 */
typealias CollageFragment = BorderReskinFragment
