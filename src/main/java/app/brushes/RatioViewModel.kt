/*
 * Publishes a fixed set of seven crop aspect ratios through LiveData; a caller observes ratios and
 * calls loadRatios with a context to fill it.
 */
package app.brushes

import android.content.Context
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.v1.hdcamera.zoomcamera.procam.R
import crop.RatioType
import items.RatioItem

class RatioViewModel : BaseViewModel() {
    /**
     * Holds null until loadRatios posts, and each call replaces the list as a whole.
     */
    val ratios = MutableLiveData<List<RatioItem>>()

    fun loadRatios(context: Context) {
        // Arguments are positional: id, ratio type, icon, label. Ids run from 1 to 7 in list
        // order. Only the ORIGINAL label comes from resources and follows the locale; the others
        // are fixed strings such as 16:9.
        ratios.postValue(
            listOf(
                RatioItem(
                    1,
                    RatioType.ORIGINAL,
                    R.drawable.ic_crop_original,
                    context.getString(R.string.original)
                ),
                RatioItem(
                    2,
                    RatioType.RATIO_1_1,
                    R.drawable.ic_crop_1_1,
                    "1:1"
                ),
                RatioItem(
                    3,
                    RatioType.RATIO_2_3,
                    R.drawable.ic_crop_2_3,
                    "2:3"
                ),
                RatioItem(
                    4,
                    RatioType.RATIO_3_4,
                    R.drawable.ic_crop_3_4,
                    "3:4"
                ),
                RatioItem(
                    5,
                    RatioType.RATIO_4_3,
                    R.drawable.ic_crop_4_3,
                    "4:3"
                ),
                RatioItem(
                    6,
                    RatioType.RATIO_9_16,
                    R.drawable.ic_crop_9_16,
                    "9:16"
                ),
                RatioItem(
                    7,
                    RatioType.RATIO_16_9,
                    R.drawable.ic_crop_16_9,
                    "16:9"
                )
            )
        )
    }
}
