/*
 * Dispatches actions for a filter and adjust panel, with one integer kind chosen at construction
 * deciding what each invoke does. Each branch casts its argument to the type it expects and then
 * updates the owning FilterReskinFragment's binding, its adapters and its shared view model. Kinds
 * 1 and 3 in turn hand work to a kind-2 handler and to a posted TaskRunnable. Selections and
 * intensities live in the shared view model, so the branches coordinate through it rather than
 * through fields of their own. invoke returns Unit for every kind.
 */
package app.collage4

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import analytics.EventTracker
import com.v1.hdcamera.zoomcamera.procam.R
import ext.gone
import ext.hide
import ext.show
import filter.AdjustItem
import filter.FilterItem
import app.collage3.TaskRunnable

/**
 * Implementing (Any?) -> Any? lets an instance be passed wherever a plain lambda listener is
 * expected.
 */
class EditorActionHandler(
    private val owner: FilterReskinFragment,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Kinds 0, 1, 5 and 6 ignore the argument. The list casts check only that the argument is a
     * List, so a wrong element type fails later on element access. The single-item casts fail at
     * once, including on null.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                owner.sharedViewModel.filterCloseEvent.postValue(Unit)
            }

            // Reset to no filter: reuses kind 2 on the loaded filters, which is skipped if none
            // have loaded, then hides the intensity bar and zeroes it.
            1 -> {
                owner.binding.ivNone.setImageResource(R.drawable.ic_frame_none_selected)
                val filtersHandler = EditorActionHandler(owner, 2)
                owner.filterViewModelLazy.value.filters.value?.let { filtersHandler(it) }
                // Set with value, so its observers run right here on the main thread, before the
                // posted intensity of 0 arrives.
                owner.sharedViewModel.clearFilterEvent.value = Unit
                owner.binding.sbFilterParent.gone()
                owner.binding.sbFilterParent.progress = 0
                owner.binding.tvFilterParent.text = "0"
                owner.sharedViewModel.filterIntensity.postValue(0)
            }

            2 -> {
                // Clears each item's selection in place, so later submissions of the same objects
                // show no selected filter.
                val list = p1 as List<FilterItem>
                list.forEach { it.deselect() }
                // With no category chosen the panel shows every filter, as the filters observer does.
                val selectedCategory = owner.sharedViewModel.selectedCategory.value
                owner.filterAdapterReskin2.submitList(if (selectedCategory == null) list else list.filter { it.category == selectedCategory })
                // Passing null drops the adapter's highlight, matching the null posted as the
                // selected filter.
                owner.filterAdapterReskin2.setSelectedItem(null)
                owner.sharedViewModel.selectedFilter.postValue(null)
            }

            3 -> {
                // The list is submitted and the adapter attached first. Only a non-empty list gets
                // a TaskRunnable kind 6 queued on the RecyclerView, which runs on a later UI pass.
                val adjustItems = p1 as List<AdjustItem>
                owner.adjustAdapterReskin2.submitList(adjustItems)
                val rv = owner.binding.rvAdjust
                rv.adapter = owner.adjustAdapterReskin2

                if (adjustItems.isNotEmpty()) {
                    rv.post(
                        TaskRunnable(
                            6,
                            adjustItems,
                            owner
                        )
                    )
                }
            }

            4 -> {
                val item = p1 as AdjustItem
                // Saves the outgoing type's slider value before switching, then restores the
                // incoming type's saved value, defaulting to 0. For example, with the current type
                // at 30 and a tap on a never-used type, 30 is stored and the new slider shows 0.
                val oldValue = owner.getAdjustProgress(owner.selectedAdjustType)
                owner.sharedViewModel.adjustValues[owner.selectedAdjustType] = oldValue

                owner.selectedAdjustType = item.type
                owner.updateSeekBarVisibility(owner.selectedAdjustType)

                val saved = owner.sharedViewModel.adjustValues[owner.selectedAdjustType] ?: 0
                owner.setAdjustProgress(owner.selectedAdjustType, saved)
            }

            5 -> {
                // Each tab tap logs collage_filter_click with its tab name before changing any
                // views.
                val bundle = bundleOf("filter_name" to "Filter")
                EventTracker.logEvent(owner.requireActivity(), "collage_filter_click", bundle)
                Log.d("EventTracking", "collage_filter_click: " + bundle)
                owner.sharedViewModel.selectedFilterTab.postValue("Filter")
                owner.binding.tvFilter.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.primary))
                owner.binding.tvAdjust.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.color_111111_28))
                val lineFilter = owner.binding.lineViewFilter
                val lineAdjust = owner.binding.lineViewAdjust
                lineFilter.show()
                lineAdjust.hide()
                val rvCat = owner.binding.rvCategory
                val rvData = owner.binding.rvDataFilter
                val cstAdjust = owner.binding.cstAdjustFunction
                rvCat.show()
                owner.binding.ivNone.show()
                val sbFilterParent = owner.binding.sbFilterParent
                // The intensity bar comes back only when a filter is still selected.
                sbFilterParent.visibility = if (owner.sharedViewModel.selectedFilter.value == null) View.GONE
                    else View.VISIBLE
                owner.binding.tvFilterParent.show()
                rvData.show()
                cstAdjust.hide()
            }

            6 -> {
                val bundle = bundleOf("filter_name" to "Adjust")
                EventTracker.logEvent(owner.requireActivity(), "collage_filter_click", bundle)
                Log.d("EventTracking", "collage_filter_click: " + bundle)
                owner.sharedViewModel.selectedFilterTab.postValue("Adjust")
                owner.binding.tvFilter.setTextColor(
                    ContextCompat.getColor(owner.requireContext(), R.color.color_111111_28)
                )
                owner.binding.tvAdjust.setTextColor(
                    ContextCompat.getColor(owner.requireContext(), R.color.primary)
                )
                val lineFilter = owner.binding.lineViewFilter
                val lineAdjust = owner.binding.lineViewAdjust
                lineFilter.hide()
                lineAdjust.show()
                val rvCat = owner.binding.rvCategory
                val rvData = owner.binding.rvDataFilter
                val cstAdjust = owner.binding.cstAdjustFunction
                rvCat.hide()
                owner.binding.ivNone.hide()
                owner.binding.sbFilterParent.hide()
                owner.binding.tvFilterParent.hide()
                rvData.gone()
                cstAdjust.show()
            }

            7 -> {
                val selectedCategory = p1 as String
                // The post is applied later, so the filtering below uses the argument, not the
                // LiveData.
                owner.sharedViewModel.selectedCategory.postValue(selectedCategory)
                val filteredList = ArrayList<FilterItem>()
                // Filters owner.items, the list saved by the last kind-8 call, giving an empty
                // result if none has run.
                owner.items.forEach { item ->
                    if (item.category == selectedCategory) {
                        filteredList.add(item)
                    }
                }
                owner.filterAdapterReskin2.submitList(filteredList)
            }

            8 -> {
                val filters = p1 as List<FilterItem>
                owner.items = filters
                // Keeps distinct categories in first-seen order, since toSet keeps insertion
                // order: A, B, A, C gives A, B, C.
                val categoryList = filters.map { it.category }.toSet().toList()
                owner.filterCategoryAdapterReskin2.submitList(categoryList)

                // With no stored category the first one is shown, but it is not written back to
                // the view model. An empty filter list gives null and an empty grid.
                var selectedCategory = owner.sharedViewModel.selectedCategory.value
                if (selectedCategory == null) {
                    selectedCategory = categoryList.firstOrNull()
                }

                val filteredList = if (selectedCategory != null) {
                    val result = ArrayList<FilterItem>()
                    owner.items.forEach { item ->
                        if (item.category == selectedCategory) {
                            result.add(item)
                        }
                    }
                    result
                } else {
                    emptyList()
                }

                owner.filterAdapterReskin2.submitList(filteredList)
                owner.filterCategoryAdapterReskin2.selectedCategory = selectedCategory
                // Redraws every category row so the newly chosen category is highlighted.
                owner.filterCategoryAdapterReskin2.notifyDataSetChanged()

                if (owner.sharedViewModel.selectedFilter.value == null) {
                    owner.binding.sbFilterParent.progress = 0
                    owner.binding.tvFilterParent.text = "0"
                } else {
                    owner.filterAdapterReskin2.setSelectedItem(owner.sharedViewModel.selectedFilter.value)
                }

                // A selected filter shows the intensity bar and is highlighted again; otherwise
                // the bar is hidden and the label reads 0.
                val selectedFilter = owner.sharedViewModel.selectedFilter.value
                if (selectedFilter != null) {
                    owner.binding.sbFilterParent.show()
                    owner.filterAdapterReskin2.setSelectedItem(selectedFilter)
                } else {
                    owner.binding.sbFilterParent.gone()
                    owner.binding.tvFilterParent.text = "0"
                }
            }

            else -> {
                // Any kind not listed above applies a filter. appliedFilter is set at once while
                // selectedFilter is posted, and every pick resets intensity to 100.
                val item = p1 as FilterItem

                owner.binding.sbFilterParent.show()
                owner.binding.ivNone.setImageResource(R.drawable.ic_frame_none)

                owner.sharedViewModel.appliedFilter.value = item
                owner.sharedViewModel.selectedFilter.postValue(item)
                owner.binding.sbFilterParent.show()
                owner.binding.sbFilterParent.progress = 100
                owner.binding.tvFilterParent.text = "100"
                owner.sharedViewModel.filterIntensity.postValue(100)
            }
        }
        return Unit
    }
}
