/*
 * Runs the drawing panel of the photo editor, with tab 0 for brushes and colours and tab 1
 * (TAB_ADJUST) for the eraser. Every control works the same way: getCurrentSettings reads the
 * DrawConfig held by the activity-scoped EditorViewModel, copies it with the changed fields and
 * posts it back. The host activity reacts to those posts. The canvas is never part of this panel's
 * binding; it is borrowed from the host activity and may be null, in which case every canvas
 * helper returns null or does nothing. initViews sets a listener on drawAdapterReskin2, which only
 * loadData assigns, so loadData has to run first or the lateinit access throws.
 */
package app.collage4

import android.widget.SeekBar
import androidx.core.content.ContextCompat
import adapter.ColorAdapter
import adapter.DrawCollageAdapter
import base.BaseFragment
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import app.ui.binding.DrawFragmentBinding
import draw.DrawConfig
import editor.EditorViewModel
import ext.gone
import ext.hide
import ext.show
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.brushes.DrawingStyleViewModel
import brush.CollageItem
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import component.DrawView
import model.ColorItem

class CollageEditFragment : BaseFragment<DrawFragmentBinding>() {

    /**
     * Mirrors the eraser seekbar's last user-set progress, kept at 1 or more. Its starting value
     * of 100 also sets the eraser seekbar's first position in loadData.
     */
    var seekProgress = 100
    private val collageViewModel: DrawingStyleViewModel by inject()

    /**
     * Assigned once, in loadData. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drawAdapterReskin2: DrawCollageAdapter
    /**
     * Built on the first getDrawAdapter call, and that same instance serves both the colour
     * listener and the border list afterwards.
     */
    private val drawAdapterLazy = lazy {
        ColorAdapter()
    }

    /**
     * Renames the generated getter, which would otherwise have the same JVM signature as the
     * explicit getEditViewModel() below and fail to compile.
     */
    @get:JvmName("editViewModelValue")
    private val editViewModel by activityViewModel<EditorViewModel>()

    /**
     * Returns the view model scoped to the activity, so the host and any other fragment of that
     * activity see the same drawConfig.
     */
    fun getEditViewModel() = editViewModel

    override fun initViews() {
        // Done tap: posts a canvas snapshot with activeTabIndex 1 before handing the tapped view
        // to DrawEventHandler kind 7.
        binding.doneButton.tap {
            // Null while the host has no drawing view, and the post then carries a null bitmap.
            val bitmap = binding.canvasDraw.getCanvasBitmap()
            editViewModel.drawConfig.postValue(
                getCurrentSettings().copy(
                    bitmap = bitmap, activeTabIndex = 1
                )
            )
            DrawEventHandler(this, 7)(it)
        }
        // Close tap: posts closeDrawEvent first, then runs DrawEventHandler kind 8 on the tapped
        // view.
        binding.closeButton.tap {
            editViewModel.closeDrawEvent.postValue(Unit)
            DrawEventHandler(this, 8)(it)
        }
        // Every tap first posts the current canvas snapshot, even when the tapped item is not a
        // ColorItem. Only after that does it branch into the picker event or a colour change that
        // also selects tab 0.
        getDrawAdapter().listener = { pos ->
            val bitmap = binding.canvasDraw.composeCanvasBitmap()

            editViewModel.drawConfig.postValue(getCurrentSettings().copy(bitmap = bitmap))

            val item = pos as? ColorItem
            item?.let {
                if (it.isCustomColorOption) {
                    editViewModel.customColorEvent.postValue(Unit)
                } else {

                    // postValue is applied later, so getCurrentSettings() here does not yet hold
                    // the bitmap posted just above; this post carries it again.
                    editViewModel.drawConfig.postValue(
                        getCurrentSettings().copy(
                            selectedColor = it.customColor,
                            bitmap = bitmap,
                            currentTabIndex = 0
                        )
                    )
                }
            }
        }
        // The brush list reports the tapped item; anything else is ignored.
        drawAdapterReskin2.listener = { pos ->
            val item = pos as? CollageItem
            item?.let {
                // the brush goes to the host's drawing surface (brushData)
                DrawEventHandler(this, 9)(it)
                // The snapshot goes into borderBitmap rather than bitmap, along with the border's
                // asset path and tab index 1.
                val bitmap = binding.canvasDraw.composeCanvasBitmap()
                editViewModel.drawConfig.postValue(
                    getCurrentSettings().copy(
                        selectedBorder = item.borderUrl,
                        borderBitmap = bitmap,
                        currentTabIndex = 1
                    )
                )
            }
        }
        // Undo and redo only forward to the host canvas, so with no canvas a tap has no effect.
        binding.undoButton.tap {
            binding.canvasDraw.onUndoButtonClicked()
        }
        binding.redoButton.tap {
            binding.canvasDraw.onRedoButtonClicked()
        }
    }


    override fun inflateBinding(): DrawFragmentBinding = DrawFragmentBinding.inflate(layoutInflater)

    override fun loadData() {
        // A tab tap switches the visible views first and then posts the same index as
        // currentTabIndex, so the UI and the config agree: 0 is brush, 1 is eraser.
        binding.brushPanel.tap {
            updateTabState(0)
            val state = getCurrentSettings()
            editViewModel.drawConfig.postValue(state.copy(currentTabIndex = 0))
        }
        binding.eraserToolPanel.tap {
            updateTabState(1)
            val state = getCurrentSettings()
            editViewModel.drawConfig.postValue(state.copy(currentTabIndex = 1))
        }

        drawAdapterReskin2 = DrawCollageAdapter()
        // The load is started before the observer attaches. Each emission resubmits the list and
        // reassigns the same adapter to brushList.
        collageViewModel.loadBrushes(requireActivity())
        collageViewModel.brushes.observe(viewLifecycleOwner) { uris ->
            drawAdapterReskin2.submitList(uris as List<CollageItem>?)
            binding.brushList.adapter = drawAdapterReskin2
        }
        // Range 0–100, starting at 50. A drag to 0 still posts a stroke width of 1 because of the
        // clamp below.
        binding.sizeSeekBar.max = 100
        binding.sizeSeekBar.progress = 50

        binding.sizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only drags by the user post, so setting progress in code, such as the 50 above,
            // sends no config.
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                if (fromUser) {
                    val bitmap = binding.canvasDraw.composeCanvasBitmap()

                    editViewModel.drawConfig.postValue(
                        getCurrentSettings().copy(
                            strokeWidth = value.coerceIn(1, 100),
                            bitmap = bitmap
                        )
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Releasing the size bar clears isSizeAdjusting. This file only ever sets the flag
                // to false.
                editViewModel.isSizeAdjusting.value = false
            }
        })

        // Opacity runs over the full 0–255 alpha range and starts fully opaque. Its clamp matches
        // the bar's range, so every position posts as is.
        binding.opacitySeekBar.max = 255
        binding.opacitySeekBar.progress = 255
        binding.opacitySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                if (fromUser) {
                    val bitmap = binding.canvasDraw.composeCanvasBitmap()

                    editViewModel.drawConfig.postValue(
                        getCurrentSettings().copy(
                            alpha = value.coerceIn(0, 255),
                            bitmap = bitmap
                        )
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // The eraser bar runs 1–201 and writes the same strokeWidth field as the brush size bar,
        // so whichever bar was dragged last wins.
        binding.eraserSizeSeekBar.max = 201
        binding.eraserSizeSeekBar.min = 1
        binding.eraserSizeSeekBar.progress = seekProgress
        binding.eraserSizeSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val bitmap = binding.canvasDraw.composeCanvasBitmap()

                    // A drag to 150 posts strokeWidth 150; the clamp to 1–201 only matches the
                    // bar's bounds.
                    editViewModel.drawConfig.postValue(
                        getCurrentSettings().copy(
                            strokeWidth = progress.coerceIn(1, 201),
                            bitmap = bitmap
                        )
                    )

                    // Keeps the position so the next build of this view starts the eraser bar
                    // where the user left it.
                    seekProgress = binding.eraserSizeSeekBar.progress.coerceAtLeast(1)

                    // The adapter's optional callback gets a fresh canvas snapshot during every
                    // user drag and again when the drag ends.
                    drawAdapterReskin2.composeBitmapListener?.let { listener ->
                        listener(binding.canvasDraw.composeCanvasBitmap())
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                drawAdapterReskin2.composeBitmapListener?.let {
                    it(
                        binding.canvasDraw.composeCanvasBitmap()
                    )
                }
            }
        })
        // Both flags are reset before their observers attach, so observers start from false.
        editViewModel.isEraserAdjusting.value = false
        editViewModel.isSizeAdjusting.value = false
        collageViewModel.loadCollageBorders()
        // The adapter is attached empty; the collageBorders observer fills it whenever the load
        // delivers.
        binding.colorList.adapter = getDrawAdapter()
        collageViewModel.collageBorders.observe(viewLifecycleOwner) { borders ->
            getDrawAdapter().submitList(borders as List<ColorItem>?)
        }
        editViewModel.isSizeAdjusting.observe(viewLifecycleOwner) {
        }
        editViewModel.isEraserAdjusting.observe(viewLifecycleOwner) {
        }
    }

    fun getDrawAdapter() =
        drawAdapterLazy.value

    /**
     * Falls back to a new default DrawConfig while nothing has been stored yet. Because posts are
     * applied later, two calls in the same handler return the same older value.
     */
    fun getCurrentSettings(): DrawConfig {
        return editViewModel.drawConfig.value ?: DrawConfig()
    }

    var defaultColor: Int = R.color.white
    var defaultProgress = 50
    var maxAlpha = 255
    /**
     * Index 0 shows the colour list, brush list and size panel. TAB_ADJUST shows only the eraser
     * panel. Any other index leaves the views unchanged.
     */
    fun updateTabState(selectedTab: Int) {
        when (selectedTab) {
            0 -> {
                binding.brushLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
                binding.eraserLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_111111_28))
                binding.brushLineView.show()
                binding.eraserLineView.hide()

                binding.colorList.show()
                binding.brushList.show()
                binding.sizePanel.show()
                binding.eraserPanel.gone()


            }

            TAB_ADJUST -> {
                binding.brushLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_111111_28))
                binding.eraserLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
                binding.brushLineView.hide()
                binding.eraserLineView.show()
                binding.colorList.gone()
                binding.brushList.gone()
                binding.sizePanel.gone()
                binding.eraserPanel.show()

            }
        }
    }

    companion object {
        /**
         * Equals 1, the same index the eraser tab posts as currentTabIndex.
         */
        val TAB_ADJUST = 1
    }

    // The photo editor's draw canvas is the host's DrawView; this panel's binding holds none.
    // Null until the host has added it (its first brush choice).
    private val DrawFragmentBinding.canvasDraw: DrawView?
        get() = (activity as? PhotoEditReskin2Activity)?.drawingView
    /**
     * Both snapshot helpers call the same drawing() and give null when the host canvas is absent.
     */
    private fun DrawView?.getCanvasBitmap() = this?.drawing()
    private fun DrawView?.composeCanvasBitmap() = this?.drawing()
    private fun DrawView?.onUndoButtonClicked() = this?.enterEditMode()
    private fun DrawView?.onRedoButtonClicked() = this?.exitEditMode()

    // The colour entry of type 2 opens the picker; the others carry a colour resource.
    private val ColorItem.isCustomColorOption get() = type == 2
    /**
     * Treats value as a colour resource id and resolves it with requireContext, which throws if
     * the fragment is detached.
     */
    private val ColorItem.customColor get() = ContextCompat.getColor(requireContext(), value)
    private val CollageItem.borderUrl get() = assetPath
}
