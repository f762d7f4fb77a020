/*
 * Shows a photo editor's filter panel and four adjustment sliders (brightness, contrast, hue,
 * saturation) and connects both to shared view models and the host activity. initViews wires the
 * taps that switch the visible slider panel and tab highlight. loadData builds the filter
 * adapters, follows the filter list from editViewModel, and links each bar to the activity-scoped
 * AdjustViewModel through a 0..1 field, where progress / 200 gives the value and progress - 100
 * gives the label. Filter picks, intensity changes and the saturation reset reach the host through
 * the AdjustListener set in onAttach, which some paths cast to PhotoEditReskin2Activity for bitmap
 * and intensity work.
 */
package app.adjust

import adapter.CategoryFilterAdapter
import adapter.FilterCollageAdapter
import android.content.Context
import android.graphics.ColorMatrix
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import callback.AdjustListener
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import app.ui.binding.AdjustImageBinding
import app.dialog.LoadingDialog
import extensions.findView
import functions.Action1
import items.FilterItem
import extensions.hide
import app.brushes.FilterViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.brushes.AdjustViewModel

internal class AdjustImageFragment : BaseFragment<AdjustImageBinding>() {

    /**
     * Set in onAttach only when the context implements AdjustListener and cleared in onDetach;
     * while it is null, filter picks, intensity application and the reset re-render do nothing.
     */
    var listener: AdjustListener? = null
    /**
     * Both adapters are assigned in loadData; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterAdapterReskin2: FilterCollageAdapter
    lateinit var filterCategoryAdapterReskin2: CategoryFilterAdapter
    private var loadingDialog: LoadingDialog? = null
    /**
     * Scoped to the activity, so its values outlive this fragment and are shared with anything
     * else using the same activity view model.
     */
    val adjustViewModel: AdjustViewModel by activityViewModel()
    val editViewModel: FilterViewModel by inject()
    /**
     * Latest full list from editViewModel.filters; category clicks filter this list in memory, and
     * it is empty until the first emission.
     */
    var filterItems = emptyList<FilterItem>()
    /**
     * A value of 0.5 is the midpoint: progress 100, label "0", the photo unchanged.
     */
    var brightness = 0.5f
    /**
     * Same scale as brightness: progress 150 gives 0.75 and the label 50, progress 0 gives 0.0 and
     * the label -100.
     */
    var contrast = 0.5f
    var hue = 0.5f
    var saturation = 0.5f

    override fun initViews() {

        // Saving only pops the back stack; slider and intensity values already went to
        // adjustViewModel as the bars moved.
        binding.ivSave.tap {
            parentFragmentManager.popBackStack()
        }
        // Every adjust tab first hides all four panels, so only the tapped one stays visible, then
        // recolors the tab icons and labels.
        binding.llBrightness.tap {
            hideSeekbars()
            binding.ctlSeekbarBrightness.visibility = View.VISIBLE
            updateTabSelection(R.id.llBrightness)
        }
        binding.llConstrast.tap {
            hideSeekbars()
            binding.ctlSeekbarConstrast.visibility = View.VISIBLE
            updateTabSelection(R.id.llConstrast)
        }
        binding.llHue.tap {
            hideSeekbars()
            binding.ctlSeekbarHue.visibility = View.VISIBLE
            updateTabSelection(R.id.llHue)
        }
        binding.llStaturations.tap {
            hideSeekbars()
            binding.ctlSeekbarStaturations.visibility = View.VISIBLE
            updateTabSelection(R.id.llStaturations)
        }
        // Only the underline moves here; no panel or list visibility is changed by this tap.
        binding.cstFilter.tap {
            binding.lineViewFilter.visibility = View.VISIBLE
            binding.lineViewAdjust.visibility = View.INVISIBLE
        }

        binding.cstAdjust.tap {
            binding.lineViewAdjust.visibility = View.VISIBLE
            binding.lineViewFilter.visibility = View.INVISIBLE
            // the adjust tab: its sliders apply to the photo (AdjustImageSeekListener)
            AdjustImageAction(this, 1)(null)
        }
    }

    /**
     * Inflates the layout and looks up each required view by ID, stopping at the first absent one
     * through missingView. The constructor arguments are positional, so their order must follow
     * AdjustImageBinding's parameter order.
     */
    override fun inflateBinding(): AdjustImageBinding {
        // No parent is passed, so the root's layout params are not resolved against a container at
        // this point.
        val view = layoutInflater.inflate(R.layout.fragment_adjust_image_reskin_2, null, false)
        // viewId is reassigned before each lookup so that missingView names the exact ID that
        // failed.
        var viewId = R.id.HorScrollView
        val view1 = findView<HorizontalScrollView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.cstAdjust
        val view2 = findView<ConstraintLayout>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.cstFilter
        val view3 = findView<ConstraintLayout>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.ctlSeekbar
        val view4 = findView<ConstraintLayout>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.ctlSeekbarBrightness
        val view5 = findView<ConstraintLayout>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.ctlSeekbarConstrast
        val view6 = findView<ConstraintLayout>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.ctlSeekbarHue
        val view7 = findView<ConstraintLayout>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.ctlSeekbarStaturations
        val view8 = findView<ConstraintLayout>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.customSeekBarBrightness
        val view9 = findView<SeekBar>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.customSeekBarConstrast
        val view10 = findView<SeekBar>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.customSeekBarHue
        val view11 = findView<SeekBar>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.customSeekBarStaturations
        val view12 = findView<SeekBar>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.icBrightness
        val view13 = findView<AppCompatImageView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.icConstrast
        val view14 = findView<AppCompatImageView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.icHue
        val view15 = findView<AppCompatImageView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.icStaturations
        val view16 = findView<AppCompatImageView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.ivNone
        val view17 = findView<AppCompatImageView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.ivSave
        val view18 = findView<AppCompatImageView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.lineViewAdjust
        val view19 = findView<View>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.lineViewFilter
        val view20 = findView<View>(viewId, view)
            ?: missingView(view, viewId)
        // ll_bottom must exist but is not kept in the binding
        viewId = R.id.ll_bottom
        findView<ConstraintLayout>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.llBrightness
        val view22 = findView<LinearLayout>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.llConstrast
        val view23 = findView<LinearLayout>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.llHue
        val view24 = findView<LinearLayout>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.llStaturations
        val view25 = findView<LinearLayout>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.rvCategory
        val view26 = findView<RecyclerView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.rvDataFilter
        val view27 = findView<RecyclerView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.sb_filter_parent
        val view28 = findView<SeekBar>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.tvAdjust
        val view29 = findView<TextView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.tvBrightness
        val view30 = findView<TextView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.tvConstrast
        val view31 = findView<TextView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.tvFilter
        val view32 = findView<TextView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.tv_filter_parent
        val view33 = findView<TextView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.tvHue
        val view34 = findView<TextView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.tvStaturations
        val view35 = findView<TextView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.tvValueBrightness
        val view36 = findView<TextView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.tvValueConstrast
        val view37 = findView<TextView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.tvValueHue
        val view38 = findView<TextView>(viewId, view)
            ?: missingView(view, viewId)
        viewId = R.id.tvValueStaturations
        val view39 = findView<TextView>(viewId, view)
            ?: missingView(view, viewId)
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return AdjustImageBinding(
            view as FrameLayout,
            view1,
            view2,
            view3,
            view4,
            view5,
            view6,
            view7,
            view8,
            view9,
            view10,
            view11,
            view12,
            view13,
            view14,
            view15,
            view16,
            view17,
            view18,
            view19,
            view20,
            view22,
            view23,
            view24,
            view25,
            view26,
            view27,
            view28,
            view29,
            view30,
            view31,
            view32,
            view33,
            view34,
            view35,
            view36,
            view37,
            view38,
            view39
        )
    }

    /**
     * The Nothing return type lets each elvis expression yield a non-null view; getResourceName
     * turns the ID into its resource name for the message.
     */
    private fun missingView(view: View, viewId: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))

    /**
     * Sets up the filter lists, the intensity bar and the four adjustment bars. Each adjustment
     * listener is installed before its initial progress is set, so that assignment can fire the
     * listener when the value differs from the bar's current one.
     */
    override fun loadData() {
        filterAdapterReskin2 = FilterCollageAdapter()
        // Picking a category stores it, redraws every chip so the old highlight clears, and shows
        // only the filters of that type; before any emission, filterItems is empty and so is the
        // list shown.
        filterCategoryAdapterReskin2 = CategoryFilterAdapter { category ->
            filterCategoryAdapterReskin2.selectedCategory = category
            filterCategoryAdapterReskin2.notifyDataSetChanged()
            filterAdapterReskin2.submitList(filterItems.filter { it.type == category })
        }
        binding.rvDataFilter.adapter = filterAdapterReskin2
        binding.rvCategory.adapter = filterCategoryAdapterReskin2
        // Results arrive asynchronously through editViewModel.filters, observed just below.
        editViewModel.loadFilters(requireActivity())

        // The categories are the filters' groups (normal, blend); the first one is shown.
        editViewModel.filters.observe(viewLifecycleOwner, Observer { filters ->
            filterItems = filters
            // distinct keeps first-seen order, so types [normal, blend, normal] give [normal,
            // blend] with normal selected; an empty emission gives no categories, a null selection
            // and an empty filter list.
            val categories = filters.map { it.type }.distinct()
            filterCategoryAdapterReskin2.selectedCategory = categories.firstOrNull()
            filterCategoryAdapterReskin2.submitList(categories)
            filterAdapterReskin2.submitList(filters.filter { it.type == categories.firstOrNull() })
        })

        // The adapter passes Any?, and the cast throws ClassCastException for anything other than
        // a FilterItem; with no listener the call returns null and nothing is applied.
        filterAdapterReskin2.listener = object : Action1 {
            override fun invoke(feature: Any?): Any? = listener?.onImageFilter(feature as FilterItem)
        }

        // ivNone's ID matches none of the four tabs, so updateTabSelection switches all four to
        // their off state before saturation is reset.
        binding.ivNone.tap {
            hideSeekbars()
            updateTabSelection(R.id.ivNone)
            resetSaturation()
        }
        // The intensity runs 0..1 and the bar 0..100. For example, 0.5f becomes progress 50.
        val progress = ((adjustViewModel.filterIntensity.value ?: 1.0f) * 100).toInt()
        // An unset intensity counts as 1.0f, so the bar starts at 100; toInt truncates, so 0.333f
        // gives 33.
        binding.sbFilterParent.progress = progress
        binding.tvFilterParent.text = progress.toString()

        // Installed after the initial progress, so that assignment does not write back to the view
        // model. Every later change, whether from the user or from code, updates the label and the
        // stored intensity, while the image is re-filtered only when a drag ends.
        binding.sbFilterParent.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvFilterParent.text = progress.toString()
                // Progress 75 stores 0.75f.
                adjustViewModel.filterIntensity.value = progress / 100f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Mixes the photo's current filter over the original at the stored intensity.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                (listener as PhotoEditReskin2Activity?)?.let { editActivity ->
                    editActivity.cropState?.let { editActivity.binding.logoView.setFilterIntensity(it, adjustViewModel.filterIntensity.value ?: 1.0f) }
                }
            }
        })

        // These observers only copy view model values into the fields; they never move the bars,
        // so a value changed elsewhere shows on a bar only when loadData sets its progress again.
        adjustViewModel.brightness.observe(viewLifecycleOwner, Observer { value ->
            brightness = value
        })

        adjustViewModel.contrast.observe(viewLifecycleOwner, Observer { value ->
            contrast = value
        })

        adjustViewModel.hue.observe(viewLifecycleOwner, Observer { value ->
            hue = value
        })

        adjustViewModel.saturation.observe(viewLifecycleOwner, Observer { value ->
            saturation = value
        })

        // Progress 40 shows the label -60 and stores brightness 0.2; fromUser is ignored, so
        // code-driven progress changes are written to the view model as well.
        binding.customSeekBarBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvValueBrightness.text = ((progress - 100).toString())
                brightness = progress / 200f
                adjustViewModel.brightness.value = brightness
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        // toInt truncates, so brightness 0.333f gives progress 66, which the listener turns back
        // into 0.33.
        binding.customSeekBarBrightness.progress = (brightness * 200).toInt()
        binding.tvValueBrightness.text = ((brightness * 200).toInt() - 100).toString()
        // Same mapping as brightness: the label is progress - 100 and the value is progress / 200,
        // written to adjustViewModel.contrast.
        binding.customSeekBarConstrast.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvValueConstrast.text = ((progress - 100).toString())
                contrast = progress / 200f
                adjustViewModel.contrast.value = contrast
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        // Fires the contrast listener when the progress differs, which rewrites the field and the
        // view model with the rounded value.
        binding.customSeekBarConstrast.progress = (contrast * 200).toInt()
        binding.tvValueConstrast.text = ((contrast * 200).toInt() - 100).toString()

        // Hue uses the same mapping; progress 200 gives the label 100 and hue 1.0.
        binding.customSeekBarHue.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvValueHue.text = ((progress - 100).toString())
                hue = progress / 200f
                adjustViewModel.hue.value = hue
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        // As with the other bars, the label is derived from the truncated progress, so it always
        // matches the listener's label for that progress.
        binding.customSeekBarHue.progress = (hue * 200).toInt()
        binding.tvValueHue.text = ((hue * 200).toInt() - 100).toString()
        // This listener is replaced each time resetSaturation runs, with the same mapping.
        binding.customSeekBarStaturations.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvValueStaturations.text = ((progress - 100).toString())
                saturation = progress / 200f
                adjustViewModel.saturation.value = saturation
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        // Saturation 0.5 gives progress 100 and the label 0.
        binding.customSeekBarStaturations.progress = (saturation * 200).toInt()
        binding.tvValueStaturations.text = ((saturation * 200).toInt() - 100).toString()
    }

    /**
     * Resets only saturation; brightness, contrast and hue keep both their bars and their view
     * model values. The bar, field and view model are reset even when there is no host activity or
     * no current bitmap; only the re-render is skipped.
     */
    fun resetSaturation() {
        // 100 is the middle of the bar, the progress for saturation 0.5 under the progress / 200
        // mapping.
        binding.customSeekBarStaturations.progress = 100
        binding.tvValueStaturations.text = 0.toString()
        // Re-renders the current image with neutral saturation
        (listener as PhotoEditReskin2Activity?)?.let { editActivity ->
            editActivity.currentBitmap?.let { bitmap ->
                val saturationPercent = 100f
                val matrix = ColorMatrix()
                // 100f / 100f is 1, and setSaturation(1) leaves colors as they are, so the bitmap
                // is redrawn without a saturation change.
                matrix.setSaturation(saturationPercent / saturationPercent)
                editActivity.setBackgroundBitmap(PhotoEditReskin2Activity.applyColorMatrix(bitmap, matrix))
            }
        }

        saturation = 0.5f
        // Also notifies the fragment's own saturation observer, which writes the same 0.5 back
        // into the field.
        adjustViewModel.saturation.value = saturation
        // Installed after progress is set to 100, so on the first call that change does not reach
        // the view model through this listener. The explicit assignment above does it instead.
        // Each call replaces the previous listener.
        binding.customSeekBarStaturations.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvValueStaturations.text = ((progress - 100).toString())
                saturation = progress / 200f
                adjustViewModel.saturation.value = saturation
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })
    }

    /**
     * Keeps a reference to the dialog so that dismissLoadingDialog can close it.
     */
    fun showLoadingDialog() {
        loadingDialog = LoadingDialog(requireActivity()).also { it.show() }
    }

    /**
     * Clears the reference after dismissing, so a second call finds null and does nothing.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Callers hide all four panels first and then show at most one.
     */
    fun hideSeekbars() {
        binding.ctlSeekbarBrightness.hide()
        binding.ctlSeekbarConstrast.hide()
        binding.ctlSeekbarHue.hide()
        binding.ctlSeekbarStaturations.hide()
    }

    /**
     * If the context does not implement AdjustListener, the listener keeps its previous value,
     * which is null after onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AdjustListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    /**
     * Rebuilds the tab list on each call. The tab whose layout ID equals selectedId gets its "on"
     * icon and the primary text color, and every other tab gets its "off" icon and the grey color;
     * an ID matching no tab, such as ivNone, deselects all four.
     */
    fun updateTabSelection(selectedId: Int) {
        val tabs = listOf(
            Triple(binding.llBrightness, binding.icBrightness, binding.tvBrightness),
            Triple(binding.llConstrast, binding.icConstrast, binding.tvConstrast),
            Triple(binding.llHue, binding.icHue, binding.tvHue),
            Triple(binding.llStaturations, binding.icStaturations, binding.tvStaturations)
        )

        tabs.forEach { (layout, icon, text) ->
            val isSelected = layout.id == selectedId
            // The layout ID picks which icon pair applies, and isSelected picks the on or off
            // drawable from that pair.
            when (layout.id) {
                R.id.llBrightness -> icon.setImageResource(
                    if (isSelected) R.drawable.ic_adjust_brightness_on
                    else R.drawable.ic_adjust_brightness_off
                )

                R.id.llConstrast -> icon.setImageResource(
                    if (isSelected) R.drawable.ic_contrast_on
                    else R.drawable.ic_contrast_off
                )

                R.id.llHue -> icon.setImageResource(
                    if (isSelected) R.drawable.ic_hue_on
                    else R.drawable.ic_hue_off
                )

                R.id.llStaturations -> icon.setImageResource(
                    if (isSelected) R.drawable.ic_staturations_on
                    else R.drawable.ic_staturations_off
                )
            }

            text.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isSelected) R.color.primary else R.color.color_111111_28
                )
            )
        }
    }
}
