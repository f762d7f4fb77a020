/*
 * Runs a background panel: it inflates and binds its layout, sends taps and seek bar moves to the
 * activity-scoped DrawViewModel, and copies view-model state back into the controls. initViews
 * sets the click handlers, the blur and opacity seek bars and the color list adapter, which
 * BrushModel fills. loadData observes selection, transparency and blur values. The adapter's
 * currentColor, where -1 means no color, is the highlight state that taps, picker results and
 * template picks all write. currentBackgroundMode decides whether a selectedColor update may
 * change it.
 */
package app.collage4

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import adapter.ChooseColorBorderAdapter
import base.BaseFragment
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import databinding.BackgroundBinding
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import utils.ViewUtils
import viewmodel.BrushModel
import views.gone
import views.visible
import app.brushes.DrawViewModel

class BackgroundFragment : BaseFragment<BackgroundBinding>() {

    private val backgroundModel: BrushModel by inject()
    /**
     * Scoped to the activity, so every fragment under that activity that asks for it shares this
     * state.
     */
    val viewModel: DrawViewModel by activityViewModel()
    /**
     * Only read and cleared when a template arrives: while it is non-null, picking a template also
     * clears the highlighted color.
     */
    var pendingColor: Any? = null
    /**
     * Assigned in initViews; click handlers and loadData observers read it, so it must be set
     * before any of them runs.
     */
    lateinit var chooseColorBorderAdapterReskin2: ChooseColorBorderAdapter


    override fun initViews() {

        binding.ivClose.setOnClickListener {
            viewModel.onBackBrushFolderClick()
        }

        viewModel.resultImagePath.observe(viewLifecycleOwner) {
            // A non-blank path is treated as a finished result, so the panel navigates back to the
            // AI_REMOVE_BG_MAIN screen and clears the color.
            if (!it.isBlank()) {
                viewModel.isNavigatingFromReskin=true
                Nav.navigateBackFragment(Nav.AI_REMOVE_BG_MAIN)
                viewModel.onClearColor()
            } else {
                val blur = Nav.getAIRemoveBgState().getBlurBackground()
                // -1f marks an unset blur; in that case the bar and the stored state are both
                // reset to 0.
                if (blur != -1f) {
                    binding.sbBlur.setProgress(blur.toInt())
                } else {
                    binding.sbBlur.setProgress(0)
                    Nav.getAIRemoveBgState().setBlur(0f)
                }
            }
        }

        binding.ivDone.setOnClickListener {
            viewModel.onBackBrushFolderClick()
        }

        binding.cstBlur.tap {
            binding.cstBlurFunction.visible=true
            binding.rvColor.visible=false
        }

        binding.cstUpload.tap {
            // Choosing an upload drops any selected background and color highlight before the
            // gallery opens.
            viewModel.bgSelect.value = null
            viewModel.currentBackgroundMode.value = BackgroundMode.BRUSH
            chooseColorBorderAdapterReskin2.currentColor = -1
            // The shared flag lets only the first tap open the gallery; while it stays true, later
            // taps only reset the selection above.
            if (enabled) {
                return@tap
            }
            enabled = true
            openGallery()
        }

        binding.cstPicker.tap {
            viewModel.currentBackgroundMode.value = BackgroundMode.BRUSH
            viewModel.reskinModeOn = false
            viewModel.getNavigateColorPicker().setValue(0)
            // -1 means no highlight, so the picker gets null instead of an invalid default color.
            viewModel.onChooseColor(defaultColor = if (chooseColorBorderAdapterReskin2.currentColor == -1) null else chooseColorBorderAdapterReskin2.currentColor)
        }


        binding.cstColor.tap {
                binding.cstBlurFunction.gone()
                binding.rvColor.visible()


        }

        binding.cstTemplate.tap {
            // The selection and highlight are cleared only when a background was actually
            // selected.
            if(viewModel.bgSelect.value != null){
                    viewModel.bgSelect.value = null
                    chooseColorBorderAdapterReskin2.currentColor = -1
            }
            viewModel.currentBackgroundMode.value = BackgroundMode.TEMPLATE
            viewModel.reskinModeOn = true
            viewModel.onDrawViewVisible()
            viewModel.onBackBrushFolderClick()
        }

        // fromUser is not checked, so setProgress calls from the observers also update the label,
        // view model and Nav state.
        binding.sbBlur.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvBlurProgress.text = progress.toString()
                viewModel.setBlurBackground(progress)
                Nav.getAIRemoveBgState().setBlur(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        viewModel.colorTransparency.observe(viewLifecycleOwner, ::updateTransparencySeekBar)


        binding.sbOpacityColorPicker.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Converts a percentage to an 8-bit alpha: progress 50 gives 0.5 × 255 = 127.5,
                // which truncates to 127.
                val alpha = ((progress / 100f) * 255).toInt()
                binding.tvOpacityColorPickerProgress.text = progress.toString()
                viewModel.onChangeColorBG(alpha,false)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })


        chooseColorBorderAdapterReskin2 = ChooseColorBorderAdapter()
        binding.rvColor.adapter = chooseColorBorderAdapterReskin2
        // Refresh is requested first; the observer then replaces the adapter list on each
        // emission.
        backgroundModel.refresh()
        backgroundModel.colorLiveData.observe(viewLifecycleOwner) {
            chooseColorBorderAdapterReskin2.submitList(it)
        }

        chooseColorBorderAdapterReskin2.listener = {
            viewModel.onChangeColorBG(Color.parseColor(it.hex))
        }

    }

    override fun inflateBinding(): BackgroundBinding {
        // Inflated with no parent; the root must be a FrameLayout for the cast in the binding.
        val view = layoutInflater.inflate(R.layout.fragment_background_reskin_2, null, false)

        // Every listed child is required; the first one missing from the layout is reported by its resource name
        fun requiredChild(id: Int): View =
            ViewUtils.findChildViewById(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val cstBlur = requiredChild(R.id.cst_blur) as ConstraintLayout
        val cstBlurFunction = requiredChild(R.id.cst_blur_function) as ConstraintLayout
        val cstChooseColor = requiredChild(R.id.cst_choose_color) as ConstraintLayout
        val cstColor = requiredChild(R.id.cst_color) as ConstraintLayout
        val cstColorPickerFunction = requiredChild(R.id.cst_color_picker_function) as ConstraintLayout
        val cstPicker = requiredChild(R.id.cst_picker) as ConstraintLayout
        val cstTemplate = requiredChild(R.id.cst_template) as ConstraintLayout
        val cstUpload = requiredChild(R.id.cst_upload) as ConstraintLayout
        val ivBlur = requiredChild(R.id.iv_blur) as ImageView
        val ivClose = requiredChild(R.id.iv_close) as ImageView
        // Some views are only looked up to check that they exist and are not passed to the
        // binding.
        requiredChild(R.id.iv_Color) as ImageView
        val ivDone = requiredChild(R.id.iv_done) as ImageView
        val ivPickColor = requiredChild(R.id.iv_pick_color) as ImageView
        requiredChild(R.id.iv_Picker) as ImageView
        requiredChild(R.id.iv_Template) as ImageView
        requiredChild(R.id.iv_upload) as ImageView
        val llChooseFunction = requiredChild(R.id.ll_chooseFunction) as LinearLayout
        val rvColor = requiredChild(R.id.rv_color) as RecyclerView
        val sbBlur = requiredChild(R.id.sb_blur) as SeekBar
        val sbOpacityColorPicker = requiredChild(R.id.sb_opacity_color_picker) as SeekBar
        val tvBlur = requiredChild(R.id.tv_blur) as TextView
        val tvBlurProgress = requiredChild(R.id.tv_blur_progress) as TextView
        requiredChild(R.id.tv_Color) as TextView
        requiredChild(R.id.tv_opacity) as TextView
        val tvOpacityColorPickerProgress = requiredChild(R.id.tv_opacity_color_picker_progress) as TextView
        requiredChild(R.id.tv_Picker) as TextView
        requiredChild(R.id.tv_Template) as TextView
        val tvTitle = requiredChild(R.id.tv_title) as TextView
        requiredChild(R.id.tv_upload) as TextView

        return BackgroundBinding(
            view as FrameLayout, cstBlur, cstBlurFunction, cstChooseColor, cstColor,
            cstColorPickerFunction, cstPicker, cstTemplate, cstUpload, ivBlur, ivClose,
            ivDone, ivPickColor, llChooseFunction, rvColor, sbBlur, sbOpacityColorPicker,
            tvBlur, tvBlurProgress, tvOpacityColorPickerProgress, tvTitle
        )
    }

    companion object{
        /**
         * Kept in the companion object, so it is shared by all instances and outlives any single
         * view.
         */
        var enabled = false
    }

    private fun openGallery() {
        // Only an explicit false stops navigation; a null activity makes the check false, so the
        // call still proceeds.
        if (activity?.checkPermissions() == false)
            return

        viewModel.setNavigateToGallery()
    }

    private fun updateTransparencySeekBar(transparency: Float) {
        // Reverse of the seek bar mapping: 127f gives 127 / 255 × 100 ≈ 49.8, which rounds to 50.
        val opacityPercentage = ((transparency / 255f) * 100f).roundToInt()
        binding.sbOpacityColorPicker.progress = opacityPercentage
        binding.tvOpacityColorPickerProgress.text = "$opacityPercentage"
    }

    override fun loadData() {

        // Selected colors move the highlight only in BRUSH mode; in any other mode the update is
        // ignored.
        viewModel.selectedColor.observe(viewLifecycleOwner) { item ->
            when (viewModel.currentBackgroundMode.value) {
                BackgroundMode.BRUSH -> {

                    item?.let {
                        chooseColorBorderAdapterReskin2.currentColor = it
                    }
                }
                else -> return@observe
            }
        }


        viewModel.pickedColor.observe(viewLifecycleOwner) { handle ->
            handle?.let {
                // The handle's value becomes the highlighted color without checking the background
                // mode.
                chooseColorBorderAdapterReskin2.currentColor = it.value
            }
        }

        viewModel.selectedTemplate.observe(viewLifecycleOwner) { item ->
            item?.let {
                viewModel.setCurrentTemplate(item)
                // Choosing a template always switches the mode to TEMPLATE, so later selectedColor
                // updates are ignored.
                viewModel.currentBackgroundMode.value = BackgroundMode.TEMPLATE
                if (pendingColor != null) {
                    chooseColorBorderAdapterReskin2.currentColor = -1
                    pendingColor = null
                }
            }
        }

        viewModel.bgTransparency.observe(viewLifecycleOwner) { transparency ->
            updateTransparencySeekBar(transparency)
        }

        viewModel.colorTransparency.observe(viewLifecycleOwner) { transparency ->
            updateTransparencySeekBar(transparency)
        }

        viewModel.blurValue.observe(viewLifecycleOwner) { blur ->
            if (blur != -1f) {
                binding.sbBlur.setProgress(blur.toInt())
            } else {
                binding.sbBlur.setProgress(0)
            }
        }

    }
}
