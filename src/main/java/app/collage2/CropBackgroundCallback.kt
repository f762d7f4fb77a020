/*
 * One callback class serves three roles in the crop-background screen, chosen by the mode given at
 * construction. Mode 0 finishes the activity with a result, mode 1 applies a tapped ratio item to
 * the crop view, and any other mode takes a fresh list of ratio items. The two ratio paths keep
 * the adapter's highlighted item in step with the crop view's ratio or with the DrawViewModel's
 * selectedRatio.
 */
package app.collage2

import android.content.Intent
import app.brushes.DrawViewModel
import app.crop.CropMode
import app.ratio.RatioItem
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CropBackgroundReskin2Activity

class CropBackgroundCallback(
    private val activity: CropBackgroundReskin2Activity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        val unit = Unit
        return when (mode) {
            0 -> {
                // -1 is Activity.RESULT_OK. The intent carries an extra under the key
                // URI_FROM_CROP_BG.
                activity.setResult(-1, Intent().apply {
                    putExtra("URI_FROM_CROP_BG", "")
                })
                activity.finish()
                unit
            }

            1 -> {
                // In this mode obj must be a RatioItem. A null or any other type makes the cast
                // throw.
                val ratioItem = obj as RatioItem
                activity.ratioAdapterReskin2.selectedItem = ratioItem
                activity.ratioAdapterReskin2.notifyDataSetChanged()
                // The branch uses the enum's ordinal, so reordering the ratio type enum changes
                // which ratio each item applies. Ordinals 0 to 5 set width to height ratios, for
                // example 2:3 for ordinal 1, and ordinal 6 switches to fitting the image.
                when (ratioItem.type.ordinal) {
                    0 -> activity.binding.cropView.setCustomRatio(1, 1, 200)
                    1 -> activity.binding.cropView.setCustomRatio(2, 3, 200)
                    2 -> activity.binding.cropView.setCustomRatio(3, 4, 200)
                    3 -> activity.binding.cropView.setCustomRatio(4, 3, 200)
                    4 -> activity.binding.cropView.setCustomRatio(9, 16, 200)
                    5 -> activity.binding.cropView.setCustomRatio(16, 9, 200)
                    6 -> activity.binding.cropView.setCropMode(CropMode.FIT_IMAGE)
                    else -> throw NoWhenBranchMatchedException()
                }

                unit
            }

            else -> {
                val viewModelLazy = activity.bitmapViewModel
                val list = obj as List<RatioItem>
                activity.ratioAdapterReskin2.submitList(list)
                // The first list item becomes the default only when no ratio is chosen yet, so an
                // earlier choice survives a new list.
                if ((viewModelLazy.value as DrawViewModel).selectedRatio.value == null) {
                    if (!list.isEmpty()) {
                        val ratioItem = list.first()
                        (viewModelLazy.value as DrawViewModel).selectedRatio.setValue(ratioItem)
                    }
                }
                activity.binding.optionList
                    .setAdapter(activity.ratioAdapterReskin2)
                // selectedRatio is read back after the possible default, so the adapter highlights
                // either the earlier choice or the first item. An empty list with no earlier
                // choice leaves nothing highlighted.
                val ratioItem2 = (viewModelLazy.value as DrawViewModel).selectedRatio.value as RatioItem?
                if (ratioItem2 != null) {
                    activity.ratioAdapterReskin2.selectedItem = ratioItem2
                    activity.ratioAdapterReskin2.notifyDataSetChanged()
                }
                unit
            }
        }
    }
}
