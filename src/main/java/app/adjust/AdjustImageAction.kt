/*
 * Dispatches to one of several UI handlers of AdjustImageFragment, chosen by the fixed integer
 * given at construction. The handlers store brightness, contrast, hue or saturation values, switch
 * between the adjust and filter panels, narrow and rebuild the filter lists by category, apply or
 * clear a filter, and open one slider tab. Each branch casts its single argument to the type it
 * needs and works on the fragment's binding, adapters and adjustViewModel. Applying or clearing a
 * filter shows a loading dialog and posts a DelayedActionRunnable two seconds later. Any index
 * outside 0 to 13 falls to the filter-panel branch.
 */
package app.adjust

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.brushes.FilterViewModel
import items.FilterItem
import app.tracking.EventTracker
import app.utils.ViewUtils
import com.v1.hdcamera.zoomcamera.procam.R

/**
 * caseIndex never changes, so every call on one instance runs the same branch, and the argument
 * must match that branch's cast or the call throws.
 */
internal class AdjustImageAction(private val fragment: AdjustImageFragment, private val caseIndex: Int) :
    (Any?) -> Any? {
    /**
     * Only cases 1, 5, 9 and the else branch ignore the argument, so only they accept null; the
     * casting branches throw on null.
     */
    override fun invoke(it: Any?): Any? {
        when (caseIndex) {
            0 -> fragment.brightness = it as Float
            1 -> {
                // The event is the same one the else branch logs, told apart only by the
                // "filter_name" value "Adjust" versus "Filter".
                val bundle = Bundle().apply {
                    putString("filter_name", "Adjust")
                }
                EventTracker.logEvent(
                    fragment.requireActivity(),
                    "edit_filter_click",
                    bundle
                )
                Log.d("EventTracking", "edit_filter_click: $bundle")
                fragment.binding.tvFilter.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.color_111111_28
                    )
                )
                fragment.binding.tvAdjust.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.primary
                    )
                )

                // This block mirrors the else branch: it shows the adjust underline and slider
                // area and hides the filter list, category row and intensity controls.
                ViewUtils.hide(fragment.binding.lineViewFilter)
                ViewUtils.show(fragment.binding.lineViewAdjust)
                ViewUtils.hide(fragment.binding.rvCategory)
                ViewUtils.hide(fragment.binding.ivNone)
                ViewUtils.hide(fragment.binding.sbFilterParent)
                ViewUtils.hide(fragment.binding.tvFilterParent)
                ViewUtils.gone(fragment.binding.rvDataFilter)
                ViewUtils.show(fragment.binding.ctlSeekbar)
                ViewUtils.show(fragment.binding.HorScrollView)
                // Each run installs new listener objects, replacing whatever listeners the slider
                // had before; selectors 1 to 3 pick brightness, contrast and hue.
                fragment.binding.sbBrightness.setOnSeekBarChangeListener(AdjustImageSeekListener(fragment, 1))
                fragment.binding.sbContrast.setOnSeekBarChangeListener(AdjustImageSeekListener(fragment, 2))
                fragment.binding.sbHue.setOnSeekBarChangeListener(AdjustImageSeekListener(fragment, 3))

                fragment.resetSaturation()
                // The reset installs its own saturation listener, so the one that applies the
                // saturation to the photo goes on after it.
                fragment.binding.sbSaturation.setOnSeekBarChangeListener(AdjustImageSeekListener(fragment, 4))
            }
            2 -> {
                // The category is stored before filtering, so it survives the list rebuild in case
                // 3; an unknown category gives an empty list.
                val category = it as String
                fragment.adjustViewModel.selectedCategory.setValue(category)
                // Show only the items of the selected category
                val filteredItems = fragment.filterItems.filter { item ->
                    item.category() == category
                }
                fragment.filterAdapterReskin2.submitList(filteredItems)
            }
            3 -> {
                // The cast is unchecked, so the element type is not verified here.
                val items = it as List<FilterItem>
                fragment.filterItems = items
                // Rebuild the category list from the new filter items
                val categories = items.map { item -> item.category() }.distinct()
                fragment.filterCategoryAdapterReskin2.submitList(categories)
                // A stored category wins even if the new items lack it, which yields an empty
                // list; with no stored category and no items, category is null and the list is
                // empty.
                val category = fragment.adjustViewModel.selectedCategory.value
                    ?: categories.firstOrNull()
                val categoryItems = if (category != null) {
                    fragment.filterItems.filter { item ->
                        item.category() == category
                    }
                } else {
                    emptyList()
                }
                fragment.filterAdapterReskin2.submitList(categoryItems)
                fragment.filterAdapterReskin2.setSelectedItem(fragment.adjustViewModel.currentFilterItem.value)
                fragment.filterCategoryAdapterReskin2.selectedCategory = category
                fragment.filterCategoryAdapterReskin2.notifyDataSetChanged()
                // With no current filter the slider, its text and the stored progress all go to 0,
                // and the block below then removes the slider.
                if (fragment.adjustViewModel.currentFilterItem.value == null) {
                    fragment.binding.sbFilterParent.progress = 0
                    fragment.binding.tvFilterParent.text = "0"
                    fragment.adjustViewModel.currentSeekBarProgress.setValue(0)
                } else {
                    fragment.filterAdapterReskin2.setSelectedItem(fragment.adjustViewModel.currentFilterItem.value)
                }
                val selectedItem = fragment.adjustViewModel.currentFilterItem.value
                if (selectedItem != null) {
                    ViewUtils.show(fragment.binding.sbFilterParent)
                    fragment.filterAdapterReskin2.setSelectedItem(selectedItem)
                } else {
                    ViewUtils.gone(fragment.binding.sbFilterParent)
                    fragment.binding.tvFilterParent.text = "0"
                    fragment.adjustViewModel.currentSeekBarProgress.setValue(0)
                }
            }
            4 -> {
                // The cast smart-casts it to FilterItem for the rest of the branch.
                it as FilterItem
                // The dialog opens here, and the runnable with selector 1 is posted 2000 ms after
                // the filter is published.
                fragment.showLoadingDialog()
                Log.d("AdjustImageFragment", "Selected filter: ${it.displayName()}")
                ViewUtils.show(fragment.binding.sbFilterParent) // Show the SeekBar
                ViewUtils.show(fragment.binding.tvFilterParent) // Show the intensity text
                fragment.binding.ivNone.setImageResource(R.drawable.ic_frame_none)

                // postValue delivers later on the main thread while setValue is immediate, so
                // currentFilterItem observers see the item before selectedFilter observers do.
                fragment.adjustViewModel.selectedFilter.postValue(it)
                fragment.adjustViewModel.currentFilterItem.setValue(it)
                // Set SeekBar and intensity text to full
                fragment.binding.sbFilterParent.progress = 100
                fragment.binding.tvFilterParent.text = "100"
                // The SeekBar, text and stored progress are all set to 100 here.
                fragment.adjustViewModel.currentSeekBarProgress.setValue(100)
                fragment.binding.root.postDelayed(
                    DelayedActionRunnable(
                        fragment,
                        1
                    ), 2000
                )
            }
            5 -> {
                // Reset all filters and clear the selection
                fragment.showLoadingDialog()
                (fragment.editViewModel as FilterViewModel).filters.value?.let { filters ->
                    filters.forEach { filterItem ->
                        filterItem.reset()
                    }
                    fragment.filterAdapterReskin2.submitList(filters)
                    fragment.filterAdapterReskin2.setSelectedItem(null) // Reset selection
                }
                fragment.adjustViewModel.currentFilterItem.setValue(null) // Clear the selected filter
                // Observers of resetFilter get Unit on a later main-thread pass, after the
                // synchronous changes below.
                fragment.adjustViewModel.resetFilter.postValue(Unit)
                ViewUtils.gone(fragment.binding.sbFilterParent) // Hide the SeekBar
                ViewUtils.gone(fragment.binding.tvFilterParent) // Hide the intensity text
                // Progress is zeroed even though the slider is gone, so showing it again in the
                // else branch starts from 0.
                fragment.binding.sbFilterParent.progress = 0
                fragment.binding.tvFilterParent.text = "0"
                fragment.adjustViewModel.currentSeekBarProgress.setValue(0)
                fragment.binding.root.postDelayed(
                    DelayedActionRunnable(
                        fragment,
                        0
                    ), 2000
                )

            }
            // Cases 0 and 6 to 8 only store the value on the fragment; what happens next depends
            // on the fragment's setters.
            6 -> fragment.contrast = it as Float
            7 -> fragment.hue = it as Float
            8 -> fragment.saturation = it as Float
            // Emits Unit as a one-shot signal; the value carries no data.
            9 -> fragment.adjustViewModel.showSelectFilter.setValue(Unit)
            10 -> {

                // Cases 10 to 13 get the tapped tab view and differ only in which layout, slider
                // and stored value they use.
                val tabView = it as View
                val tabId = tabView.id

                fragment.updateTabSelection(tabId)
                // The other sliders are hidden before this tab's layout is made visible, so only
                // one layout stays on screen.
                fragment.hideSeekbars()
                fragment.binding.layoutBrightness.visibility = View.VISIBLE
                // The stored value is scaled by 200 and truncated, e.g. 0.5 gives 100 and 0.333
                // gives 66.
                fragment.binding.sbBrightness.progress = (fragment.brightness * 200).toInt()
            }
            11 -> {
                val tabView = it as View
                val tabId = tabView.id
                fragment.updateTabSelection(tabId)
                fragment.hideSeekbars()
                fragment.binding.layoutContrast.visibility = View.VISIBLE
                fragment.binding.sbContrast.progress = (fragment.contrast * 200).toInt()
            }
            12 -> {
                val tabView = it as View
                val tabId = tabView.id
                fragment.updateTabSelection(tabId)
                fragment.hideSeekbars()
                fragment.binding.layoutHue.visibility = View.VISIBLE
                fragment.binding.sbHue.progress = (fragment.hue * 200).toInt()
            }
            13 -> {
                val tabView = it as View
                val tabId = tabView.id
                fragment.updateTabSelection(tabId)
                fragment.hideSeekbars()
                fragment.binding.layoutSaturation.visibility = View.VISIBLE
                fragment.binding.sbSaturation.progress = (fragment.saturation * 200).toInt()
            }
            else -> {
                val bundle = Bundle().apply {
                    putString("filter_name", "Filter")
                }
                EventTracker.logEvent(
                    fragment.requireActivity(),
                    "edit_filter_click",
                    bundle
                )
                Log.d("EventTracking", "edit_filter_click: $bundle")
                fragment.binding.tvFilter.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.primary
                    )
                )
                fragment.binding.tvAdjust.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.color_111111_28
                    )
                )

                ViewUtils.show(fragment.binding.lineViewFilter)
                ViewUtils.hide(fragment.binding.lineViewAdjust)
                ViewUtils.show(fragment.binding.rvCategory)
                ViewUtils.show(fragment.binding.ivNone)
                // The intensity SeekBar is only shown while a filter is selected
                fragment.binding.sbFilterParent.visibility =
                    if (fragment.adjustViewModel.currentFilterItem.value != null) View.VISIBLE else View.GONE
                // The intensity text is shown even when no filter is selected, unlike the slider
                // above it.
                ViewUtils.show(fragment.binding.tvFilterParent)
                ViewUtils.show(fragment.binding.rvDataFilter)
                ViewUtils.hide(fragment.binding.ctlSeekbar)
                ViewUtils.hide(fragment.binding.HorScrollView)
            }
        }
        // Returning Unit satisfies the (Any?) -> Any? type; callers get no result from any branch.
        return Unit

    }
}
