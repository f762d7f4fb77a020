/*
 * Lets the user pick a crop ratio and pushes each pick into the activity-scoped DrawViewModel,
 * both as the general selection and through a LiveData for the pick's RatioType. loadData
 * snapshots the current selection, builds the adapter and observes the ratio list. initViews
 * relies on that adapter and wires item clicks and the close and done buttons. Close writes the
 * snapshot back before firing ratioCloseEvent, while done only fires ratioDoneEvent.
 */
package app.collage4

import adapter.ImageTextAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.m1_2
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.ui.binding.RatioBinding
import app.brushes.DrawViewModel
import app.brushes.RatioViewModel
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import model.RatioItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import types.RatioType
import util.ViewUtils

class RatioFragment : BaseFragment<RatioBinding>() {
    private val mainViewModel : DrawViewModel by activityViewModel()
    private lateinit var ratioAdapterReskin2: ImageTextAdapter
    private val sharedViewModel : RatioViewModel by inject()
    /**
     * This is the snapshot taken in loadData, and it is never null after that, which the !! in the
     * close handler relies on.
     */
    private var selectedRatio: RatioItem? = null

    override fun initViews() {
        // selectedRatio is set before the type-specific LiveData, so on the main thread its active
        // observers run first, since setValue dispatches synchronously.
        ratioAdapterReskin2.onItemClick = {
            mainViewModel.selectedRatio.setValue(it)
            ratioAdapterReskin2.selectedItem = it
            ratioAdapterReskin2.notifyDataSetChanged()
            when (it.type) {
                // Only these seven types have their own LiveData, and any other type updates
                // selectedRatio alone.
                RatioType.ORIGINAL -> mainViewModel.originalRatio.setValue(it)
                RatioType.FREE -> mainViewModel.freeRatio.setValue(it)
                RatioType.SQUARE -> mainViewModel.squareRatio.setValue(it)
                RatioType.SQUARE_1_1_2 -> mainViewModel.square112Ratio.setValue(it)
                RatioType.R4X3 -> mainViewModel.r4x3Ratio.setValue(it)
                RatioType.R16X9 -> mainViewModel.r16x9Ratio.setValue(it)
                RatioType.PIN_ITEM -> mainViewModel.pinItemRatio.setValue(it)
                else -> {}
            }
        }

        // Closing restores the ratio that was selected when the screen was opened
        getBinding().ivClose.tap {
            mainViewModel.selectedRatio.setValue(selectedRatio)
            ratioAdapterReskin2.selectedItem = selectedRatio
            ratioAdapterReskin2.notifyDataSetChanged()
            when (selectedRatio!!.type) {
                RatioType.ORIGINAL -> mainViewModel.originalRatio.setValue(selectedRatio)
                RatioType.FREE -> mainViewModel.freeRatio.setValue(selectedRatio)
                RatioType.SQUARE -> mainViewModel.squareRatio.setValue(selectedRatio)
                RatioType.SQUARE_1_1_2 -> mainViewModel.square112Ratio.setValue(selectedRatio)
                RatioType.R4X3 -> mainViewModel.r4x3Ratio.setValue(selectedRatio)
                RatioType.R16X9 -> mainViewModel.r16x9Ratio.setValue(selectedRatio)
                RatioType.PIN_ITEM -> mainViewModel.pinItemRatio.setValue(selectedRatio)
                else -> {}
            }
            // Fired last so listeners see the restored ratio already in place.
            mainViewModel.ratioCloseEvent.setValue(Unit)
        }

        getBinding().ivDone.tap {
            // Done commits nothing itself, because each click has already pushed its ratio into
            // the view model.
            mainViewModel.ratioDoneEvent.setValue(Unit)
        }
    }

    override fun inflateBinding(): RatioBinding {
        val view = layoutInflater.inflate(R.layout.fragment_ratio_reskin_2, null, false)
        // Tracks the first missing view so its id can be reported
        var id = R.id.iv_close
        val ivClose = ViewUtils.findChildViewById(R.id.iv_close, view) as ImageView?
        if (ivClose != null) {
            id = R.id.iv_done
            val ivDone = ViewUtils.findChildViewById(R.id.iv_done, view) as ImageView?
            if (ivDone != null) {
                id = R.id.rv_ratio
                val rvRatio = ViewUtils.findChildViewById(R.id.rv_ratio, view) as RecyclerView?
                if (rvRatio != null) {
                    // With iv_close and iv_done present but rv_ratio missing, id ends as rv_ratio
                    // and that name is reported below.
                    return RatioBinding(view as FrameLayout, ivClose, ivDone, rvRatio)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun loadData() {
        // If nothing was selected yet, the snapshot is a new ORIGINAL item with id 1, not a list
        // entry. So close restores it even after the observer below chose the first entry.
        selectedRatio = mainViewModel.selectedRatio.value
            ?: RatioItem(1, RatioType.ORIGINAL, R.drawable.ic_crop_original, requireActivity().getString(R.string.original))

        ratioAdapterReskin2 = ImageTextAdapter()
        sharedViewModel.loadRatios(requireActivity())

        sharedViewModel.ratios.observe(viewLifecycleOwner, m1_2(6) {
            ratioAdapterReskin2.submitList(it)
            // Picks the first ratio only when no selection exists, and an empty list leaves it
            // null.
            if (mainViewModel.selectedRatio.value == null) {
                if (it!!.isNotEmpty()) {
                    mainViewModel.selectedRatio.setValue(it.first())
                }
            }
            getBinding().rvRatio.adapter = ratioAdapterReskin2

            // Highlights the current selection, including a default just set above.
            mainViewModel.selectedRatio.value?.let { selectedRatio ->
                ratioAdapterReskin2.selectedItem = selectedRatio
                ratioAdapterReskin2.notifyDataSetChanged()
            }
        })
    }


}
