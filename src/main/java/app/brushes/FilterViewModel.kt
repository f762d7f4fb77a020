/*
 * Builds the fixed catalogue of twenty image filters that a screen shows and publishes it through
 * LiveData. A caller observes filters and calls loadFilters with an activity. That call reads
 * every label and type string from the activity's resources, creates new filter instances and
 * posts the whole list at once. The only state is the LiveData, so calling loadFilters again
 * replaces the list with new, unselected items.
 */
package app.brushes

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.v1.hdcamera.zoomcamera.procam.R
import items.FilterItem

/**
 * Each FilterItem pairs a display name and a type label with its own filter object. loadFilters
 * constructs new filter objects on every call, so any state held by a filter object in an earlier
 * list does not carry over to the next one.
 */
class FilterViewModel : BaseViewModel() {
    /**
     * Holds null until the first post from loadFilters reaches the main thread, so reading value
     * before then gives no list. Each load replaces the list as a whole rather than merging into
     * it, and every item starts with isSelected false.
     */
    val filters = MutableLiveData<List<FilterItem>>()

    /**
     * The activity is used only to read string resources, so names follow the locale in effect at
     * the time of the call. A later language change needs another call to refresh them, and the
     * activity is not kept after the call returns.
     */
    fun loadFilters(f: FragmentActivity){
        // postValue hands the list to the main thread, so this may run on any thread, but if two
        // calls post before the main thread runs, observers get only the latest list. The order is
        // fixed: ten normal entries with ids 62 to 74, then ten blend entries with ids 15 to 24.
        // Ids are not consecutive (65 is followed by 67, 69 by 71 and 72 by 74) and do not match
        // list positions. Look items up by id rather than by index, and give a new entry an id not
        // used here.
        filters.postValue(
            listOf(
                FilterItem(
                    id = 62,
                    name = f.getString(R.string.filter_convolution),
                    filter = effects.ConvolutionFilter(),
                    type = f.getString(R.string.filter_type_normal),
                    isSelected = false,
                ),
                FilterItem(
                    id = 63,
                    name = f.getString(R.string.filter_abao),
                    filter = effects.AbaoFilter(),
                    type = f.getString(R.string.filter_type_normal),
                    isSelected = false,
                ),
                FilterItem(
                    id = 64,
                    name = f.getString(R.string.filter_color_invert),
                    filter = effects.ColorInvertFilter(),
                    type = f.getString(R.string.filter_type_normal),
                    isSelected = false,
                ),
                FilterItem(
                    id = 65,
                    name = f.getString(R.string.filter_color_matrix),
                    filter = effects.ColorMatrixFilter(),
                    type = f.getString(R.string.filter_type_normal),
                    isSelected = false,
                ),
                FilterItem(
                    id = 67,
                    name = f.getString(R.string.filter_monochrome),
                    filter = effects.MonochromeFilter(),
                    type = f.getString(R.string.filter_type_normal),
                    isSelected = false,
                ),
                FilterItem(
                    id = 68,
                    name = f.getString(R.string.filter_no),
                    filter = effects.NoFilter(),
                    type = f.getString(R.string.filter_type_normal),
                    isSelected = false,
                ),
                FilterItem(
                    id = 69,
                    name = f.getString(R.string.filter_opacity),
                    filter = effects.OpacityFilter(),
                    type = f.getString(R.string.filter_type_normal),
                    isSelected = false,
                ),
                FilterItem(
                    id = 71,
                    name = f.getString(R.string.filter_posterize),
                    filter = effects.PosterizeFilter(),
                    type = f.getString(R.string.filter_type_normal),
                    isSelected = false,
                ),
                FilterItem(
                    id = 72,
                    name = f.getString(R.string.filter_sepia),
                    filter = effects.SepiaFilter(),
                    type = f.getString(R.string.filter_type_normal),
                    isSelected = false,
                ),
                FilterItem(
                    id = 74,
                    name = f.getString(R.string.filter_tone_curve),
                    filter = effects.ToneCurveFilter(),
                    type = f.getString(R.string.filter_type_normal),
                    isSelected = false,
                ),
                FilterItem(
                    id = 15,
                    name = f.getString(R.string.filter_difference_blend),
                    filter = blends.DifferenceBlendFilter(),
                    type = f.getString(R.string.filter_type_blend),
                    isSelected = false,
                ),
                FilterItem(
                    id = 16,
                    name = f.getString(R.string.filter_exclusion_blend),
                    filter = blends.ExclusionBlendFilter(),
                    type = f.getString(R.string.filter_type_blend),
                    isSelected = false,
                ),
                FilterItem(
                    id = 17,
                    name = f.getString(R.string.filter_hue_blend),
                    filter = blends.HueBlendFilter(),
                    type = f.getString(R.string.filter_type_blend),
                    isSelected = false,
                ),
                FilterItem(
                    id = 18,
                    name = f.getString(R.string.filter_lighten_blend),
                    filter = blends.LightenBlendFilter(),
                    type = f.getString(R.string.filter_type_blend),
                    isSelected = false,
                ),
                FilterItem(
                    id = 19,
                    name = f.getString(R.string.filter_lightleak_blend),
                    filter = blends.LightLeakBlendFilter(),
                    type = f.getString(R.string.filter_type_blend),
                    isSelected = false,
                ),
                FilterItem(
                    id = 20,
                    name = f.getString(R.string.filter_overlay_blend),
                    filter = blends.OverlayBlendFilter(),
                    type = f.getString(R.string.filter_type_blend),
                    isSelected = false,
                ),
                FilterItem(
                    id = 21,
                    name = f.getString(R.string.filter_saturation_blend),
                    filter = blends.SaturationBlendFilter(),
                    type = f.getString(R.string.filter_type_blend),
                    isSelected = false,
                ),
                FilterItem(
                    id = 22,
                    name = f.getString(R.string.filter_screen_blend),
                    filter = blends.ScreenBlendFilter(),
                    type = f.getString(R.string.filter_type_blend),
                    isSelected = false,
                ),
                FilterItem(
                    id = 23,
                    name = f.getString(R.string.filter_softlight_blend),
                    filter = blends.SoftLightBlendFilter(),
                    type = f.getString(R.string.filter_type_blend),
                    isSelected = false,
                ),
                FilterItem(
                    id = 24,
                    name = f.getString(R.string.filter_subtract_blend),
                    filter = blends.SubtractBlendFilter(),
                    type = f.getString(R.string.filter_type_blend),
                    isSelected = false,
                )
            )
        )
    }
}
