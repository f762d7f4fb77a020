/*
 * Sets up the draw panel. loadData wires the seek bars, adapters and LiveData observers, and
 * initViews then attaches the click and item listeners; all of these are DrawAction or
 * DrawSeekListener instances told apart by an integer id. initViews must run after loadData,
 * because it reads drawAdapterReskin2, which loadData assigns first. The brush and eraser tools
 * share one panel, and updateToolSelection switches which controls are shown.
 */
package app.collage4

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import app.brushes.DrawViewModel
import app.brushes.DrawingStyleViewModel
import app.ui.binding.DrawFragmentBinding
import adapter.ColorAdapter
import adapter.DrawCollageAdapter
import base.BaseFragment
import com.bumptech.glide.d_2
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import config.DrawConfig
import extensions.gone
import extensions.invisible
import extensions.visible
import viewmodel.ViewModelResolver.resolve as createViewModel
import observer.ObserverWrapper

class DrawFragment : BaseFragment<DrawFragmentBinding>() {
    
    companion object {
        const val ERASER_TOOL = 1
    }
    
    private val colorAdapterHolder by lazy { ColorAdapter() }
    private val sharedModelHolder: DrawingStyleViewModel by lazy { d_2.C(this).get(DrawingStyleViewModel::class, null, null) }
    /**
     * Creation extras come from the activity when it is a ComponentActivity, and from the fragment
     * otherwise. NONE skips locking, so the first access must happen on a single thread.
     */
    private val viewModelHolder: DrawViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Shared with the hosting activity
        val owner = requireActivity()
        val store = owner.viewModelStore
        val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras ?: defaultViewModelCreationExtras
        createViewModel(DrawViewModel::class, store, extras, null, d_2.C(this), null)
    }

    var brushWidth = 50
    var opacity = 255
    /**
     * strokeSize sets the eraser seek bar's starting position in loadData.
     */
    var strokeSize = 100
    var defaultColorRes = R.color.white
    lateinit var drawAdapterReskin2: DrawCollageAdapter

    override fun inflateBinding() = DrawFragmentBinding.inflate(layoutInflater)

    override fun loadData() {
        binding.brushPanel.tap(DrawAction(this, 2))
        binding.eraserToolPanel.tap(DrawAction(this, 3))
        drawAdapterReskin2 = DrawCollageAdapter()
        // Brushes are loaded before their observer is attached. LiveData delivers its latest value
        // when observe is called, so a result that arrives first is not lost.
        sharedModelHolder.loadBrushes(requireActivity())
        sharedModelHolder.brushes.observe(viewLifecycleOwner, ObserverWrapper(9, DrawAction(this, 4)))
        // Size runs 0..100 and starts at 50, opacity runs 0..255 and starts fully opaque at 255,
        // and the eraser runs 1..201 and starts at strokeSize.
        binding.sizeSeekBar.max = 100
        binding.sizeSeekBar.progress = 50
        binding.sizeSeekBar.setOnSeekBarChangeListener(DrawSeekListener(this, 2))
        binding.opacitySeekBar.max = 255
        binding.opacitySeekBar.progress = 255
        binding.opacitySeekBar.setOnSeekBarChangeListener(DrawSeekListener(this, 1))
        binding.eraserSizeSeekBar.max = 201
        binding.eraserSizeSeekBar.min = 1
        binding.eraserSizeSeekBar.progress = strokeSize
        binding.eraserSizeSeekBar.setOnSeekBarChangeListener(DrawSeekListener(this, 0))
        // postValue hands the false flags to the main thread later, so the undo/redo observers
        // registered below still receive them.
        getDrawViewModel().canRedo.postValue(false)
        getDrawViewModel().canUndo.postValue(false)
        sharedModelHolder.loadCollageBorders()
        binding.colorList.adapter = getColorAdapter()
        sharedModelHolder.collageBorders.observe(viewLifecycleOwner, ObserverWrapper(9, DrawAction(this, 0)))
        getDrawViewModel().canUndo.observe(viewLifecycleOwner, ObserverWrapper(9, DrawAction(this, 5)))

        getDrawViewModel().canRedo.observe(viewLifecycleOwner, ObserverWrapper(9, DrawAction(this, 6)))
    }

    override fun initViews() {
        binding.doneButton.tap(DrawAction(this, 7))
        binding.closeButton.tap(DrawAction(this, 8))
        drawAdapterReskin2.listener = DrawAction(this, 9)
        getColorAdapter().listener = DrawAction(this, 10)

        binding.undoButton.tap(DrawAction(this, 11))
        binding.redoButton.tap(DrawAction(this, 12))
    }



    fun getDrawViewModel(): DrawViewModel = viewModelHolder

    fun getColorAdapter() = colorAdapterHolder

    // The members under the names CollageEventHandler reads
    @get:JvmName("drawViewModelValue") val drawViewModel get() = viewModelHolder
    /**
     * JvmName gives these getters separate JVM names because getDrawViewModel, getColorAdapter and
     * getCurrentBrush already exist as functions. drawAdapter needs none, since no getDrawAdapter
     * function is declared here.
     */
    @get:JvmName("colorAdapterValue") val colorAdapter get() = colorAdapterHolder
    val drawAdapter get() = drawAdapterReskin2
    @get:JvmName("currentBrushValue") val currentBrush get() = getCurrentBrush()


    fun getCurrentBrush(): DrawConfig {
        // When the LiveData holds no value, this falls back to a default DrawConfig. The fallback
        // is not stored, so each such call builds a new one.
        return getDrawViewModel().drawConfig.value ?: DrawConfig()
    }

    // 0 selects the brush tool, ERASER_TOOL the eraser
    fun updateToolSelection(selectedTool: Int) {
        // Values other than 0 and ERASER_TOOL change nothing.
        if (selectedTool == 0) {
            // Brush mode highlights the brush label and shows the color, brush and size controls,
            // and it removes the eraser panel with gone. The eraser underline uses invisible, so
            // it keeps its space.
            binding.brushLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
            binding.eraserLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_111111_28))
            binding.brushLineView.visible()
            binding.eraserLineView.invisible()
            binding.colorList.visible()
            binding.brushList.visible()
            binding.sizePanel.visible()
            binding.eraserPanel.gone()
        } else if (selectedTool == ERASER_TOOL) {
            binding.brushLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_111111_28))
            binding.eraserLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
            binding.brushLineView.invisible()
            binding.eraserLineView.visible()
            binding.colorList.gone()
            binding.brushList.gone()
            binding.sizePanel.gone()
            binding.eraserPanel.visible()
        }
    }
}
