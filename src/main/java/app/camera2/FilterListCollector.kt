/*
 * Turns flow emissions into adapter lists for the camera screen. Kind 0 takes filter categories
 * and settles on a selected category and filter, using shared preferences first and fallbacks
 * after that. It saves a corrected filter name, then submits the marked categories and the
 * selected category's options to two adapters. Any other kind hands effect items straight to the
 * mode adapter.
 */
package app.camera2

import android.content.Context
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import filter.FilterCategory
import kotlinx.coroutines.flow.FlowCollector

class FilterListCollector(
    val activity: CameraActivityReskin2,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val categories = value as List<FilterCategory>
                val sharedPref = activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                // first() throws on an empty category list. The default is the first option of the
                // first category, or "" if that category has no options.
                var selectedFilterName = categories.first().options.firstOrNull()?.name ?: ""
                // A saved name replaces the default.
                selectedFilterName = sharedPref.getString("VALUE_SELECT_FILTER", selectedFilterName) ?: selectedFilterName

                // The first category holding the name wins, so a name found in two categories goes
                // to the earlier one.
                var targetCat = categories.firstOrNull { cat ->
                    cat.options.isNotEmpty() && cat.options.any { it.name == selectedFilterName }
                }
                // If no category holds the name, the saved category id is used, then the first
                // category.
                if (targetCat == null) {
                    targetCat = categories.firstOrNull { it.id == sharedPref.getString("VALUE_CATEGORY_FILTER", null) }
                        ?: categories.first()
                }

                val isExist = targetCat.options.any { it.name == selectedFilterName }
                var filterName = selectedFilterName
                // Example: the saved name "X" is in no category and the fallback category has
                // options [A, B], so filterName becomes A and A is saved below. With no options it
                // becomes "" and nothing is saved.
                if (!isExist) {
                    filterName = targetCat.options.firstOrNull()?.name ?: ""
                }

                if (!isExist && filterName.isNotEmpty()) {
                    sharedPref.edit().putString("VALUE_SELECT_FILTER", filterName).apply()
                }

                // The categories are rebuilt so that options are marked selected only inside the
                // target category and only where they match filterName.
                val displayCategories = categories.map { cat ->
                    val isSelected = cat.id == targetCat.id
                    FilterCategory(
                        name = cat.name,
                        id = cat.id,
                        options = cat.options.map { opt ->
                            opt.copy(isSelected = isSelected && opt.name == filterName)
                        },
                        isSelected = isSelected
                    )
                }

                activity.effectAdapter.submitList(displayCategories)
                // The trailing lambda is passed as the submit callback, so scrollToSelectedFilter
                // runs after the options list is handed over.
                activity.presetAdapter.submitList(
                    displayCategories.find { it.isSelected }?.options ?: emptyList()
                ) {
                    activity.scrollToSelectedFilter()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val effectItems = value as List<model.EffectItem>
                activity.modeAdapter.submitList(effectItems)
            }
        }
    }
}
