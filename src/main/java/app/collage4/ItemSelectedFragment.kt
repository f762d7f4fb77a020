/*
 * Shows the tool strip for a selected collage item and forwards each tap to the activity-wide
 * DrawViewModel. When viewModel.r0 emits, loadData builds a list of ToolItem presets and posts it
 * to the fragment's own PresetViewModel. It also replaces the adapter's click handler at the same
 * time. The presets observer then gives that list to the adapter and attaches the adapter to
 * rvMain. "Free Style" layouts get nine tools, with a rotation tool inserted at id 5, while every
 * other layout gets eight. initViews wires the close button and a rotation seek bar whose start
 * position comes from q0.
 */
package app.collage4

import adapter.ItemCountAdapter
import androidx.fragment.app.viewModels
import app.adjust.PhotoSeekListener
import app.brushes.DrawViewModel
import app.brushes.PresetViewModel
import app.ui.binding.FragmentItemSelectedReskin2Binding
import base.BaseFragment
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import model.ToolItem
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import views.gone
import views.show

class ItemSelectedFragment : BaseFragment<FragmentItemSelectedReskin2Binding>() {

    /**
     * The view model is taken from the activity through Koin, so the values posted here reach any
     * other screen sharing that activity's DrawViewModel.
     */
    val viewModel: DrawViewModel by activityViewModel()
    /**
     * Presets are scoped to this fragment only and are rebuilt on every r0 emission.
     */
    val itemViewModelProvider: PresetViewModel by viewModels()

    /**
     * The adapter is assigned only in loadData, so reading itemSelectedAdaperReskin2 before
     * loadData has run throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ItemCountAdapter
    // the adapter under the name CollageActionHandler 25 reads
    val itemSelectedAdaperReskin2 get() = adapter
    override fun inflateBinding(): FragmentItemSelectedReskin2Binding {
        return FragmentItemSelectedReskin2Binding.inflate(layoutInflater)
    }

    override fun loadData() {
        adapter = ItemCountAdapter()

        // Each r0 emission replaces both the preset list and onItemClick together, so the
        // id-to-field mapping always matches the list posted last. Only an exact match with "Free
        // Style" takes the nine-tool branch.
        viewModel.r0.observe(viewLifecycleOwner) {
            if (!it.equals("Free Style")) {
                val context = requireActivity()
                // postValue delivers the list on the main thread later, so the adapter receives it
                // through the presets observer below rather than right away.
                itemViewModelProvider.presets.postValue(
                    arrayOf(
                        ToolItem(1, R.drawable.ic_swap, R.drawable.ic_swap, context.getString(R.string.swap)),
                        ToolItem(2, R.drawable.ic_replace, R.drawable.ic_replace, context.getString(R.string.replace)),
                        ToolItem(3, R.drawable.ic_delete_item, R.drawable.ic_delete_item, context.getString(R.string.delete)),
                        ToolItem(4, R.drawable.ic_crop_item, R.drawable.ic_crop_item, context.getString(R.string.crop)),
                        ToolItem(5, R.drawable.ic_vertical, R.drawable.ic_vertical, context.getString(R.string.vertical)),
                        ToolItem(6, R.drawable.ic_horizontal, R.drawable.ic_horizontal, context.getString(R.string.horizon)),
                        ToolItem(7, R.drawable.ic_zoom_in, R.drawable.ic_zoom_in, context.getString(R.string.zoom_in)),
                        ToolItem(8, R.drawable.ic_zoom_out, R.drawable.ic_zoom_out, context.getString(R.string.zoom_out)),
                    ).asList()
                )
                // Ids 1 to 8 map in order onto h0 through o0, and the clicked ToolItem itself is
                // posted as the value.
                adapter.onItemClick = {
                    when (it.id) {
                        1 -> {
                            viewModel.h0.postValue(it)

                        }
                        2 -> {
                            viewModel.i0.postValue(it)

                        }

                        3 -> {
                            viewModel.j0.postValue(it)
                        }


                        4 -> {
                            viewModel.k0.postValue(it)
                        }

                        5 -> {
                            viewModel.l0.postValue(it)
                        }

                        6 -> {
                            viewModel.m0.postValue(it)
                        }
                        7 -> {
                            viewModel.n0.postValue(it)
                        }
                        8 -> {
                            viewModel.o0.postValue(it)
                        }
                    }
                }

            } else {
                // Free style layouts additionally offer rotation through the seek bar panel
                val context = requireActivity()
                itemViewModelProvider.presets.postValue(
                    arrayOf(
                        ToolItem(1, R.drawable.ic_swap, R.drawable.ic_swap, context.getString(R.string.swap)),
                        ToolItem(
                            2,
                            R.drawable.ic_replace,
                            R.drawable.ic_replace,
                            context.getString(R.string.replace)
                        ),
                        ToolItem(
                            3,
                            R.drawable.ic_delete_item,
                            R.drawable.ic_delete_item,
                            context.getString(R.string.delete)
                        ),
                        ToolItem(
                            4,
                            R.drawable.ic_crop_item,
                            R.drawable.ic_crop_item,
                            context.getString(R.string.crop)
                        ),
                        ToolItem(
                            5,
                            R.drawable.ic_rotation_item_selected,
                            R.drawable.ic_rotation_item_selected,
                            context.getString(R.string.rotation)
                        ),
                        ToolItem(
                            6,
                            R.drawable.ic_vertical,
                            R.drawable.ic_vertical,
                            context.getString(R.string.vertical)
                        ),
                        ToolItem(
                            7,
                            R.drawable.ic_horizontal,
                            R.drawable.ic_horizontal,
                            context.getString(R.string.horizon)
                        ),
                        ToolItem(
                            8,
                            R.drawable.ic_zoom_in,
                            R.drawable.ic_zoom_in,
                            context.getString(R.string.zoom_in)
                        ),
                        ToolItem(
                            9,
                            R.drawable.ic_zoom_out,
                            R.drawable.ic_zoom_out,
                            context.getString(R.string.zoom_out)
                        ),
                    ).asList()
                )
                // The ids here are one higher from 6 onward, yet they reach the same fields. For
                // example, vertical is id 5 in the other list and goes to l0, and here it is id 6
                // and still goes to l0.
                adapter.onItemClick = {
                    when (it.id) {
                        1 -> {
                            viewModel.h0.postValue(it)
                            // Every tool except rotation hides the rotation panel, so it never
                            // stays open after another action is chosen.
                            binding.clSeekbar.gone()
                        }
                        2 -> {
                            viewModel.i0.postValue(it)
                            binding.clSeekbar.gone()
                        }

                        3 -> {
                            viewModel.j0.postValue(it)
                            binding.clSeekbar.gone()
                        }


                        4 -> {
                            viewModel.k0.postValue(it)
                            binding.clSeekbar.gone()
                        }
                        5 -> {
                            // Rotation posts nothing to the view model. It only opens the panel,
                            // and the angle itself is reported by the seek bar listener set in
                            // initViews.
                            binding.clSeekbar.show()
                        }

                        6 -> {
                            viewModel.l0.postValue(it)
                            binding.clSeekbar.gone()
                        }

                        7 -> {
                            viewModel.m0.postValue(it)
                            binding.clSeekbar.gone()
                        }
                        8 -> {
                            viewModel.n0.postValue(it)
                            binding.clSeekbar.gone()
                        }
                        9 -> {
                            viewModel.o0.postValue(it)
                            binding.clSeekbar.gone()
                        }
                    }
                }
            }

        }

        // Each emitted list replaces the adapter's contents, and the adapter is attached to rvMain
        // again on every emission.
        itemViewModelProvider.presets.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            binding.rvMain.adapter = adapter
        }

    }

    override fun initViews() {
        // Closing posts Unit to p0 and also hides the rotation panel, so the panel does not stay
        // visible once the strip is dismissed.
        binding.ivClose.tap {
            viewModel.p0.postValue(Unit)
            binding.clSeekbar.gone()
        }
        binding.sbRotation.setMax(360)
        // A missing q0 value counts as 0. For example, a stored rotation of -90 gives progress 90,
        // and 0 gives 180. With a maximum of 360, values from -180 to 180 fit the bar.
        val rotation = viewModel.q0.value ?: 0
        // The seek bar is centred: progress 180 means no rotation
        binding.sbRotation.setProgress(rotation  + 180)
        // This fragment and the value 2 are passed to PhotoSeekListener, which handles every
        // progress change from the bar.
        binding.sbRotation.setOnSeekBarChangeListener( PhotoSeekListener(this,2))
    }
}
