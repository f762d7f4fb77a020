/*
 * Drives a two-tab panel, filters and adjustments, whose choices go into the activity-scoped
 * DrawViewModel rather than into an image held here. inflateBinding looks up each required view
 * and fails with the missing view's resource name; initViews builds the four adjustment entries
 * and loadData wires the tabs, sliders and filter lists. The integer adjust type 1 to 4
 * (brightness, contrast, hue, saturation) is the shared key across getAdjustProgress,
 * updateSeekBarVisibility, setAdjustProgress, createSeekBarChangeListener and the adjustValues
 * map, which keeps a slider's raw progress after onPause. A filter choice flows from the category
 * adapter to the filter adapter, then through updateAdapterState into selectedFilter, and the none
 * and done buttons both end in an EditorActionHandler call.
 */
package app.collage4

import adapter.AdjustAdapter
import adapter.CategoryFilterAdapter
import adapter.FilterCollageAdapter
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collage4.SeekPercentListener as PhotoSeekListener
import app.brushes.AdjustViewModel
import app.brushes.DrawViewModel
import app.brushes.FilterViewModel
import app.ui.binding.FragmentFilterReskinBinding
import base.BaseFragment
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import model.AdjustItem
import model.FilterFact
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import views.findChildViewById
import views.gone
import views.visible

class FilterReskinFragment : BaseFragment<FragmentFilterReskinBinding>() {
    /**
     * The adjust adapter is created in initViews and the two filter adapters in loadData, so
     * reading them earlier throws for an uninitialized lateinit property; the FilterFact.selected
     * extension below also depends on filterAdapterReskin2.
     */
    lateinit var filterAdapterReskin2: FilterCollageAdapter
    lateinit var filterCategoryAdapterReskin2: CategoryFilterAdapter
    lateinit var adjustAdapterReskin2: AdjustAdapter

    /**
     * Lazy so each type keeps one listener instance, which setAdjustProgress reattaches after
     * detaching it; the arguments 1 to 4 are the adjust types used throughout.
     */
    private val brightnessListener by lazy { createSeekBarChangeListener(1) }
    private val contrastListener by lazy { createSeekBarChangeListener(2) }
    private val hueListener by lazy { createSeekBarChangeListener(3) }
    private val saturationListener by lazy { createSeekBarChangeListener(4) }


    /**
     * The Koin Lazy is kept as a field and the private property below delegates to it, so both
     * resolve the same FilterViewModel instance.
     */
    val filterViewModelLazy = inject<FilterViewModel>()
    private val filterViewModel: FilterViewModel by filterViewModelLazy
    private val adjustViewModel: AdjustViewModel by inject()
    /**
     * The adjustment currently picked, starting at 1 (brightness); onPause saves the slider of
     * this type.
     */
    var selectedAdjustType = 1
    private var isEdited: Boolean = false
    /**
     * Full filter list from filterViewModel.filters; category lookups and the move-to-front
     * reordering both read it, so they see nothing before the observer first fires.
     */
    var items: List<FilterFact> = emptyList()
    val sharedViewModel: DrawViewModel by activityViewModel()

    override fun inflateBinding(): FragmentFilterReskinBinding {
        // Inflated without a parent; the root must be a FrameLayout or the cast in the binding
        // constructor throws.
        val view = layoutInflater.inflate(R.layout.fragment_filter_reskin_2, null, false)
        // Each lookup records its id first so a missing view can be reported by name
        var missingId = R.id.cst_adjust
        // A failed lookup leaves the run block through return@run, so control reaches the throw
        // below with missingId naming the first view not found; when every view is found, the
        // function returns from inside the block.
        run {
            val cstAdjust = findChildViewById(R.id.cst_adjust, view) as ConstraintLayout? ?: return@run
            missingId = R.id.cst_adjust_function
            val cstAdjustFunction =
                findChildViewById(R.id.cst_adjust_function, view) as ConstraintLayout? ?: return@run
            missingId = R.id.cst_filter
            val cstFilter = findChildViewById(R.id.cst_filter, view) as ConstraintLayout? ?: return@run
            missingId = R.id.iv_done
            val ivDone = findChildViewById(R.id.iv_done, view) as ImageView? ?: return@run
            missingId = R.id.iv_none
            val ivNone = findChildViewById(R.id.iv_none, view) as ImageView? ?: return@run
            missingId = R.id.line_view_adjust
            val lineViewAdjust = findChildViewById<View>(R.id.line_view_adjust, view) ?: return@run
            missingId = R.id.line_view_filter
            val lineViewFilter = findChildViewById<View>(R.id.line_view_filter, view) ?: return@run
            missingId = R.id.rv_adjust
            val rvAdjust = findChildViewById(R.id.rv_adjust, view) as RecyclerView? ?: return@run
            missingId = R.id.rv_category
            val rvCategory = findChildViewById(R.id.rv_category, view) as RecyclerView? ?: return@run
            missingId = R.id.rv_data_filter
            val rvDataFilter = findChildViewById(R.id.rv_data_filter, view) as RecyclerView? ?: return@run
            missingId = R.id.sb_adjust_brightness
            val sbAdjustBrightness =
                findChildViewById(R.id.sb_adjust_brightness, view) as SeekBar? ?: return@run
            missingId = R.id.sb_adjust_contrast
            val sbAdjustContrast = findChildViewById(R.id.sb_adjust_contrast, view) as SeekBar? ?: return@run
            missingId = R.id.sb_adjust_hue
            val sbAdjustHue = findChildViewById(R.id.sb_adjust_hue, view) as SeekBar? ?: return@run
            missingId = R.id.sb_adjust_saturation
            val sbAdjustSaturation =
                findChildViewById(R.id.sb_adjust_saturation, view) as SeekBar? ?: return@run
            missingId = R.id.sb_filter_parent
            val sbFilterParent = findChildViewById(R.id.sb_filter_parent, view) as SeekBar? ?: return@run
            missingId = R.id.tv_adjust
            val tvAdjust = findChildViewById(R.id.tv_adjust, view) as TextView? ?: return@run
            missingId = R.id.tv_adjust_parent
            val tvAdjustParent = findChildViewById(R.id.tv_adjust_parent, view) as TextView? ?: return@run
            missingId = R.id.tv_filter
            val tvFilter = findChildViewById(R.id.tv_filter, view) as TextView? ?: return@run
            missingId = R.id.tv_filter_parent
            val tvFilterParent = findChildViewById(R.id.tv_filter_parent, view) as TextView? ?: return@run
            return FragmentFilterReskinBinding(
                view as FrameLayout, cstAdjust, cstAdjustFunction, cstFilter, ivDone, ivNone,
                lineViewAdjust, lineViewFilter, rvAdjust, rvCategory, rvDataFilter,
                sbAdjustBrightness, sbAdjustContrast, sbAdjustHue, sbAdjustSaturation,
                sbFilterParent, tvAdjust, tvAdjustParent, tvFilter, tvFilterParent
            )
        }
        // Example: if tv_adjust is absent, missingId still holds R.id.tv_adjust and the message
        // carries its full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Reads the live slider position for an adjust type, within -50..50 once loadData has set the
     * ranges; any other type gives 0.
     */
    fun getAdjustProgress(adjustType: Int) : Int {
        return when (adjustType) {
            1 -> binding.sbAdjustBrightness.progress
            2 -> binding.sbAdjustContrast.progress
            3 -> binding.sbAdjustHue.progress
            4 -> binding.sbAdjustSaturation.progress
            else -> 0
        }
    }
    /**
     * All four sliders are hidden first so exactly one shows for types 1 to 4; any other type
     * leaves them all hidden.
     */
    fun updateSeekBarVisibility(adjustType: Int) {
        binding.sbAdjustBrightness.gone()
        binding.sbAdjustContrast.gone()
        binding.sbAdjustHue.gone()
        binding.sbAdjustSaturation.gone()

        when (adjustType) {
            1 -> binding.sbAdjustBrightness.visible()
            2 -> binding.sbAdjustContrast.visible()
            3 -> binding.sbAdjustHue.visible()
            4 -> binding.sbAdjustSaturation.visible()
        }
    }


    /**
     * Stores the selected type's slider position in adjustValues, the same map the slider
     * listeners write, so the shared model keeps it after this fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        val progress = getAdjustProgress(selectedAdjustType)
        sharedViewModel.adjustValues.put(selectedAdjustType, progress)
    }

    override fun initViews() {
        adjustAdapterReskin2 = AdjustAdapter()
        // Four columns, one per adjustment entry.
        binding.rvAdjust.layoutManager = GridLayoutManager(context, 4)
        val activityContext = requireActivity()
        // The types 1 to 4 here must match the when branches of the slider helpers, which key on
        // the same numbers.
        adjustViewModel.adjustItems.value = listOf(
            AdjustItem(
                1,
                R.drawable.ic_adjust_brightness_on,
                activityContext.getString(R.string.brightness)
            ),
            AdjustItem(
                2,
                R.drawable.ic_contrast_on,
                activityContext.getString(R.string.contrast)
            ),
            AdjustItem(3, R.drawable.ic_hue_on, activityContext.getString(R.string.hue)),
            AdjustItem(
                4,
                R.drawable.ic_saturation_on,
                activityContext.getString(R.string.saturation)
            )
        )
        adjustViewModel.adjustItems.observe(viewLifecycleOwner) { items ->
            adjustAdapterReskin2.items = items
        }
        // A tap makes the tapped entry the selected type, shows only its slider, unselects the
        // other entries and sets the label from adjustValues for that type, or 0 when nothing is
        // stored; only the label is set from the map, and the slider keeps its own position.
        adjustAdapterReskin2.listener = { position ->

            val selectedItem = adjustAdapterReskin2.items[position]

            val selectedType = selectedItem.type
            selectedAdjustType = selectedType
            updateSeekBarVisibility(selectedType)

            selectedItem.selected = true
            adjustAdapterReskin2.items.filter { it != selectedItem }.forEach { it.selected = false }
            adjustAdapterReskin2.notifyDataSetChanged()

            val progressValue = when (selectedType) {
                1 -> sharedViewModel.adjustValues[1]
                    ?: 0

                2 -> sharedViewModel.adjustValues[2]
                    ?: 0

                3 -> sharedViewModel.adjustValues[3]
                    ?: 0

                4 -> sharedViewModel.adjustValues[4]
                    ?: 0

                else -> 0
            }
            binding.tvAdjustParent.text = progressValue.toString()
        }
        // The fragment's own flag is passed on before leaving when it is set. Other taps in this
        // fragment write true straight to the shared view model.
        binding.ivDone.tap {
            if (isEdited) sharedViewModel.setIsEdited(isEdited)
            // findNavHost returns this fragment, so this calls the fragment's own navigateUp
            // below, which invokes EditorActionHandler with 0; the ?. never meets null here.
            findNavHost()?.navigateUp()
        }
    }

    override fun loadData() {
        binding.run {
            // Logs the hosting activity's class name under a fixed tag, or the text "null" when
            // the fragment is not attached.
            Log.d("yeu_ban", activity?.javaClass?.simpleName.toString())
            // The two tab headers exclude each other: tapping one shows its panel and hides the
            // other.
            cstFilter.tap {
                viewHideOrShowAdjust(false)
                viewHideOrShowFilter(true)
            }
            cstAdjust.tap {
                viewHideOrShowAdjust(true)
                viewHideOrShowFilter(false)
            }
            tvAdjustParent.text = "0"
            // All four sliders run from -50 to 50 with 0 as neutral; SeekBar.min needs API level
            // 26.
            sbAdjustBrightness.apply { max = 50 }
            sbAdjustContrast.max = 50
            sbAdjustHue.max = 50
            sbAdjustSaturation.max = 50

            sbAdjustBrightness.apply { min = -50 }
            sbAdjustContrast.min = -50
            sbAdjustHue.min = -50
            sbAdjustSaturation.min = -50
            // These listeners are attached before the reset to 0, and since that reset does not
            // come from the user they ignore it.
            sbAdjustBrightness.setOnSeekBarChangeListener(brightnessListener)
            sbAdjustContrast.setOnSeekBarChangeListener(contrastListener)
            sbAdjustHue.setOnSeekBarChangeListener(hueListener)
            sbAdjustSaturation.setOnSeekBarChangeListener(saturationListener)
            sbAdjustBrightness.progress = 0
            sbAdjustContrast.progress = 0
            sbAdjustHue.progress = 0
            sbAdjustSaturation.progress = 0
            // A SeekBar holds a single change listener, so these PhotoSeekListener objects replace
            // the ones attached above; each slider then reports through on(keyType, percent) to
            // its setXSeekbar method until setAdjustProgress reattaches the lazy listener for that
            // type.
            sbAdjustBrightness.setOnSeekBarChangeListener(object : PhotoSeekListener {
                override fun on(keyType: Int, percent: Int) {
                    sharedViewModel.setBSeekbar(percent)
                }
            })
            sbAdjustContrast.setOnSeekBarChangeListener(object : PhotoSeekListener {
                override fun on(keyType: Int, percent: Int) {
                    sharedViewModel.setCSeekbar(percent)
                }
            })
            sbAdjustHue.setOnSeekBarChangeListener(object : PhotoSeekListener {
                override fun on(keyType: Int, percent: Int) {
                    sharedViewModel.setHSeekbar(percent)
                }
            })
            sbAdjustSaturation.setOnSeekBarChangeListener(object : PhotoSeekListener {
                override fun on(keyType: Int, percent: Int) {
                    sharedViewModel.setSSeekbar(percent)
                }
            })


            filterAdapterReskin2 = FilterCollageAdapter()
            // Tapping a category marks an edit, puts that category's filters into the filter
            // adapter, hides the list when there are none and unselects each of those filters.
            filterCategoryAdapterReskin2 = CategoryFilterAdapter {
                sharedViewModel.setIsEdited(true)
                filterAdapterReskin2.items = it.list
                viewHideOrShowNoFilter(it.list.isNullOrEmpty())
                it.list.forEach { fact ->
                    fact.selected = false
                }
            }
            rvDataFilter.adapter = filterAdapterReskin2
            rvCategory.adapter = filterCategoryAdapterReskin2
            filterViewModel.loadFilters(requireActivity())
            // Each emission replaces the cached list and the adapter contents, then batchUpdate
            // forces a full rebind.
            filterViewModel.filters.observe(viewLifecycleOwner) { items ->
                this@FilterReskinFragment.items = items
                filterAdapterReskin2.items = items
                filterAdapterReskin2.batchUpdate()
            }

            // The argument is the tapped FilterFact itself, hence the cast. It moves to the front
            // of the full list, not only of the current category, and updateAdapterState makes it
            // the selectedFilter. Example: items [A, B, C] with C tapped submits [C, A, B].
            filterAdapterReskin2.listener = { position ->
                sharedViewModel.setIsEdited(true)
                val selectedItem = position as FilterFact
                selectedItem.selected = true
                filterAdapterReskin2.items.filter { it != selectedItem }
                    .forEach { it.selected = false }
                updateAdapterState(filterMoveToFirst(items.toTypedArray(), selectedItem))

                binding.ivNone.visible()
            }

            // Marks an edit, invokes EditorActionHandler with 1 and no argument, shows the filter
            // list again and hides the button itself.
            ivNone.tap {
                sharedViewModel.setIsEdited(true)
                EditorActionHandler(this@FilterReskinFragment, 1)(null)
                viewHideOrShowNoFilter(false)
                binding.ivNone.gone()
            }
            // Filter strength starts from the stored filterPercent, or 100 when none is stored,
            // and the label mirrors it.
            val valueFilter = sharedViewModel.filterPercent.value ?: 100
            binding.sbFilterParent.progress = valueFilter
            binding.tvFilterParent.text = valueFilter.toString()
            // Every report marks an edit and passes the percent to setFPercentSeekbar.
            binding.sbFilterParent.setOnSeekBarChangeListener(object : PhotoSeekListener {
                override fun on(keyType: Int, percent: Int) {
                    sharedViewModel.setIsEdited(true)
                    sharedViewModel.setFPercentSeekbar(percent)
                }
            })
        }
    }

    /**
     * Maps a slider's -50..50 progress to the value each setter takes, only for user drags, so
     * progress set from code sends nothing; drags are bracketed by setIsProcessing true and false.
     */
    private fun createSeekBarChangeListener(editType: Int) =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val normalizedProgress = when (editType) {
                        // Example: brightness 50 gives 50 / 5000 * 2.55 = 0.0255, and -50 gives
                        // -0.0255.
                        1 -> progress.toFloat() / 5000f * 2.55f
                        // Contrast shifts into 0..1: -50 gives 0, 0 gives 0.5, 50 gives 1.0.
                        2 -> (progress.toFloat() + 50f) / 100f
                        // Hue passes the raw progress, so it stays in -50..50.
                        3 -> progress.toFloat()
                        // Saturation scales into -1..1: 25 gives 0.5, -50 gives -1.0.
                        4 -> progress.toFloat() / 50f
                        else -> progress.toFloat()
                    }
                    when (editType) {
                        1 -> sharedViewModel.setBrightness(normalizedProgress)
                        2 -> sharedViewModel.setContrast(normalizedProgress)
                        3 -> sharedViewModel.setHue(normalizedProgress)
                        4 -> sharedViewModel.setSaturation(
                            normalizedProgress
                        )
                    }
                    // The label and adjustValues get the raw progress, not the mapped value; that
                    // raw value is what the adjust list shows on a later tap.
                    binding.tvAdjustParent.text = progress.toString()
                    sharedViewModel.adjustValues.put(editType, progress)
                    sharedViewModel.setIsEdited(true)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                sharedViewModel.setIsProcessing(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                sharedViewModel.setIsProcessing(false)
            }
        }

    /**
     * Moves one type's slider to a position and sets the label; an unknown type changes only the
     * label.
     */
    fun setAdjustProgress(adjustType: Int, progress: Int) {
        val sbAdjustBrightness = binding.sbAdjustBrightness
        val sbAdjustContrast = binding.sbAdjustContrast
        val sbAdjustHue = binding.sbAdjustHue
        val sbAdjustSaturation = binding.sbAdjustSaturation

        binding.tvAdjustParent.text = progress.toString()
        // The listener is detached while the progress is set so the change isn't reported back
        when (adjustType) {
            1 -> {
                sbAdjustBrightness.setOnSeekBarChangeListener(null)
                sbAdjustBrightness.progress = progress
                // From here this slider uses the createSeekBarChangeListener listener, even if
                // loadData had attached a PhotoSeekListener to it.
                sbAdjustBrightness.setOnSeekBarChangeListener(brightnessListener)
            }

            2 -> {
                sbAdjustContrast.setOnSeekBarChangeListener(null)
                sbAdjustContrast.progress = progress
                sbAdjustContrast.setOnSeekBarChangeListener(contrastListener)
            }

            3 -> {
                sbAdjustHue.setOnSeekBarChangeListener(null)
                sbAdjustHue.progress = progress
                sbAdjustHue.setOnSeekBarChangeListener(hueListener)
            }

            4 -> {
                sbAdjustSaturation.setOnSeekBarChangeListener(null)
                sbAdjustSaturation.progress = progress
                sbAdjustSaturation.setOnSeekBarChangeListener(saturationListener)
            }
        }
    }

    /** The filters of a category (its name). */
    private val String.list get() = items.filter { it.type == this }

    /** A filter is selected when it is the adapter's highlighted one. */
    private var FilterFact.selected: Boolean
        get() = filterAdapterReskin2.selectedItem == this
        set(value) {
            // True makes this filter the adapter's selected item; false clears it only when this
            // filter is the current one, so unselecting the other items after selecting one leaves
            // the new selection in place.
            if (value) filterAdapterReskin2.setSelectedItem(this)
            else if (filterAdapterReskin2.selectedItem == this) filterAdapterReskin2.setSelectedItem(null)
        }

    /**
     * Reads the adapter's currentList and writes through submitList, so after a set the new rows
     * appear once the ListAdapter diff is applied and currentList may still return the old list
     * for a moment.
     */
    private var FilterCollageAdapter.items: List<FilterFact>
        get() = currentList
        set(value) = submitList(value)

    /**
     * Rebinds every row regardless of what the list diff found.
     */
    private fun FilterCollageAdapter.batchUpdate() = notifyDataSetChanged()

    /** The list with [item] moved to the front. */
    private fun filterMoveToFirst(list: Array<FilterFact>, item: FilterFact) = listOf(item) + list.filter { it != item }

    /** Shows the reordered list and applies its first (the chosen) filter to the cells. */
    private fun updateAdapterState(list: List<FilterFact>) {
        // The first item is the chosen filter, so selectedFilter tracks it, and an empty list sets
        // it to null; the strength slider and label are then shown.
        filterAdapterReskin2.submitList(list)
        sharedViewModel.selectedFilter.value = list.firstOrNull()
        binding.sbFilterParent.visible()
        binding.tvFilterParent.visible()
    }

    /**
     * Shown: primary text color and a visible underline; hidden: the dimmed color and an INVISIBLE
     * underline that keeps its space. The adjust adapter is attached only when shown and is never
     * detached.
     */
    private fun viewHideOrShowAdjust(show: Boolean) {
        val color = if (show) R.color.primary else R.color.color_111111_28
        binding.tvAdjust.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), color))
        binding.lineViewAdjust.visibility = if (show) View.VISIBLE else View.INVISIBLE
        if (show) binding.cstAdjustFunction.visible() else binding.cstAdjustFunction.gone()
        if (show) binding.rvAdjust.adapter = adjustAdapterReskin2
    }

    private fun viewHideOrShowFilter(show: Boolean) {
        val color = if (show) R.color.primary else R.color.color_111111_28
        binding.tvFilter.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), color))
        binding.lineViewFilter.visibility = if (show) View.VISIBLE else View.INVISIBLE
        for (v in listOf(binding.rvCategory, binding.rvDataFilter)) if (show) v.visible() else v.gone()
        // The strength slider, its label and the none button appear only when the filter tab is
        // shown and a filter has already been chosen.
        val strength = show && sharedViewModel.selectedFilter.value != null
        for (v in listOf(binding.sbFilterParent, binding.tvFilterParent, binding.ivNone)) if (strength) v.visible() else v.gone()
    }

    /** [empty]: the chosen category has no filters, so its list is hidden. */
    private fun viewHideOrShowNoFilter(empty: Boolean) {
        if (empty) binding.rvDataFilter.gone() else binding.rvDataFilter.visible()
    }

    /** Done leaves the panel: the screen closes it on filterCloseEvent (EditorActionHandler 0). */
    private fun findNavHost() = this

    /**
     * Leaving goes through EditorActionHandler with 0, which the done button reaches through
     * findNavHost.
     */
    private fun navigateUp() = EditorActionHandler(this, 0)(null)
}
