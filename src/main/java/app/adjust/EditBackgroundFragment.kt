/*
 * Drives the background-editing panel of the photo editor: it inflates its layout by hand, fills
 * the ratio and background-mode lists, and switches which sub-panel is visible for the current
 * mode. inflateBinding looks up each required child and fails fast with the missing id's resource
 * name. loadData posts the ratio and mode lists to the shared EditViewModel and observes them,
 * along with the brush and photo lists, sending each event to an EditCallback tagged with an
 * action code. updateModeUi reads currentMode and the progress fields, which are public so the
 * callbacks and listeners given this fragment can reach them.
 */
package app.adjust

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.l1
import androidx.recyclerview.widget.RecyclerView
import adapter.ModeAdapter
import app.adapters.RatioAdapter
import app.ui.binding.PhotoEditBinding
import app.brushes.BrushViewModel
import base.BaseFragment
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import callback.ConsentCallback
import observer.ObserverWrapper
import androidx.activity.result.contract.ActivityResultContracts
import ratio.RatioType
import models.BackgroundItem
import models.BackgroundType
import models.RatioItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import photo.PhotoAdapter
import viewmodel.EditViewModel
import util.ViewUtils
import item.ColorItem
import kotlin.jvm.internal.Ref

class EditBackgroundFragment : BaseFragment<PhotoEditBinding>() {

    /**
     * Null until a color is chosen; updateModeUi copies it into a shared box when the color picker
     * opens.
     */
    var selectedColor: Int? = null
    var scaleProgress = 0
    var blurProgress = 0
    var rotationProgress = 0
    val editViewModel by activityViewModel<EditViewModel>()
    val backgroundViewModel by inject<BrushViewModel>()

    /**
     * Starts at UPLOAD; updateModeUi branches on its ordinal, not its name.
     */
    var currentMode: BackgroundType = BackgroundType.UPLOAD
    /** currentMode under the name ColorEditHandler uses. */
    var currentType by ::currentMode
    // the values kept by Done (ColorEditHandler 7)
    var savedBlurProgress = 0
    var savedScaleProgress = 0
    /**
     * -1 lies outside any list position, so both indexes start with nothing selected.
     */
    var savedSelectedIndex = -1
    var selectedIndex = -1
    /**
     * Starts at 100, the max later given to the opacity seek bar, so the picker first opens at the
     * top of its range.
     */
    var opacityProgress = 100

    /**
     * Each adapter is lazy and is built on first use; initViews touches ratioAdapter and
     * modeAdapter to attach their listeners.
     */
    val modeAdapter by lazy { ModeAdapter() }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires to happen before the fragment is
     * created.
     */
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        ConsentCallback(this, 15)
    )

    val ratioAdapter by lazy { RatioAdapter() }

    val photoAdapter by lazy { PhotoAdapter() }

    /**
     * Only listeners are set here; the lists themselves are filled in loadData. Codes 11 and 0
     * select the EditCallback action for ratio and mode taps.
     */
    override fun initViews() {
        ratioAdapter.listener = EditCallback(this, 11)
        modeAdapter.listener = EditCallback(this, 0)
    }

    /**
     * Inflated with no parent and attachToRoot false, so the layout root comes back as is and is
     * later cast to ConstraintLayout.
     */
    override fun inflateBinding(): PhotoEditBinding {
        val inflate = layoutInflater
            .inflate(R.layout.fragment_edit_background_reskin_2, null, false)
        // Each lookup throws NullPointerException carrying the resource name when the id is
        // absent, so a layout missing a view fails here instead of on first use.
        val clBlur = ViewUtils.findChildViewById<ConstraintLayout>(R.id.clBlur, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.clBlur))
        val clColorPicker = ViewUtils.findChildViewById<ConstraintLayout>(R.id.clColorPicker, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.clColorPicker))
        val clFuntion = ViewUtils.findChildViewById<ConstraintLayout>(R.id.clFuntion, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.clFuntion))
        // cl_scale, sb_scale, tv_opacity and tv_scale are only checked for presence; their results
        // are not kept in the binding.
        ViewUtils.findChildViewById<ConstraintLayout>(R.id.cl_scale, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.cl_scale))
        val ivClose = ViewUtils.findChildViewById<ImageView>(R.id.iv_close, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.iv_close))
        val ivDone = ViewUtils.findChildViewById<ImageView>(R.id.iv_done, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.iv_done))
        val ivPickColor = ViewUtils.findChildViewById<ImageView>(R.id.iv_pick_color, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.iv_pick_color))
        val rvColor = ViewUtils.findChildViewById<RecyclerView>(R.id.rv_color, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.rv_color))
        val rvFuntionEdit = ViewUtils.findChildViewById<RecyclerView>(R.id.rvFuntionEdit, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.rvFuntionEdit))
        val rvRatio = ViewUtils.findChildViewById<RecyclerView>(R.id.rvRatio, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.rvRatio))
        val sbBlur = ViewUtils.findChildViewById<SeekBar>(R.id.sbBlur, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.sbBlur))
        val sbOpacityColorPicker =
            ViewUtils.findChildViewById<SeekBar>(R.id.sb_opacity_color_picker, inflate) ?: throw NullPointerException("Missing required view with ID: " +
                `inflate`.resources.getResourceName(R.id.sb_opacity_color_picker))
        ViewUtils.findChildViewById<SeekBar>(R.id.sb_scale, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.sb_scale))
        val tvBlurProgress = ViewUtils.findChildViewById<TextView>(R.id.tvBlurProgress, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.tvBlurProgress))
        ViewUtils.findChildViewById<TextView>(R.id.tv_opacity, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.tv_opacity))
        val tvOpacityColorPickerProgress =
            ViewUtils.findChildViewById<TextView>(R.id.tv_opacity_color_picker_progress, inflate) ?: throw NullPointerException("Missing required view with ID: " +
                `inflate`.resources.getResourceName(R.id.tv_opacity_color_picker_progress))
        ViewUtils.findChildViewById<TextView>(R.id.tv_scale, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.tv_scale))
        val tvTitle = ViewUtils.findChildViewById<TextView>(R.id.tv_title, inflate)
            ?: throw NullPointerException("Missing required view with ID: " + `inflate`.resources.getResourceName(R.id.tv_title))
        // Argument order must follow the PhotoEditBinding constructor; swapping two views of the
        // same type would still compile.
        return PhotoEditBinding(
            `inflate` as ConstraintLayout,
            clBlur,
            clColorPicker,
            clFuntion,
            ivClose,
            ivDone,
            ivPickColor,
            rvColor,
            rvFuntionEdit,
            rvRatio,
            sbBlur,
            sbOpacityColorPicker,
            tvBlurProgress,
            tvOpacityColorPickerProgress,
            tvTitle
        )
    }

    override fun loadData() {
        // Close and Done share EditCallback and are told apart by codes 6 and 7.
        binding.ivClose.tap(EditCallback(this,6))
        binding.ivDone.tap(EditCallback(this,7))
        // ORIGINAL is the only item created with its last flag true, so it starts out marked while
        // the other ratios do not.
        val ratioList = listOf(
            RatioItem(RatioType.ORIGINAL, R.drawable.ic_ratio_none_off, R.drawable.ic_ratio_none_on, true),
            RatioItem(
                RatioType.RATIO_1_1,
                R.drawable.ic_ratio_1_1_off,
                R.drawable.ic_ratio_1_1_on,
                false
            ),
            RatioItem(
                RatioType.RATIO_2_3,
                R.drawable.ic_ratio_2_3_off,
                R.drawable.ic_ratio_2_3_on,
                false
            ),
            RatioItem(
                RatioType.RATIO_3_4,
                R.drawable.ic_ratio_3_4_off,
                R.drawable.ic_ratio_3_4_on,
                false
            ),
            RatioItem(
                RatioType.RATIO_4_3,
                R.drawable.ic_ratio_4_3_off,
                R.drawable.ic_ratio_4_3_on,
                false
            ),
            RatioItem(
                RatioType.RATIO_9_16,
                R.drawable.ic_ratio_9_16_off,
                R.drawable.ic_ratio_9_16_on,
                false
            ),
            RatioItem(
                RatioType.RATIO_16_9,
                R.drawable.ic_ratio_16_9_off,
                R.drawable.ic_ratio_16_9_on,
                false
            )
        )
        // postValue delivers on the main thread later, and LiveData hands its latest value to an
        // observer once it is active, so observing after posting still yields this list.
        editViewModel.ratioItems.postValue(ratioList)

        binding.rvRatio.adapter = ratioAdapter
        editViewModel.ratioItems.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                4,
                EditCallback(
                    this,
                    8
                )
            )
        )

        // All modes start unselected; the order of this list does not need to match the ordinal
        // keys in updateModeUi, which come from the enum.
        val modeList = listOf(
            BackgroundItem(BackgroundType.BLUR, R.string.blur, R.drawable.ic_blur_photo_background, isSelected = false),
            BackgroundItem(BackgroundType.UPLOAD, R.string.upload, R.drawable.ic_upload_photo_background, isSelected = false),
            BackgroundItem(BackgroundType.SELECT, R.string.select, R.drawable.ic_select_photo_background, isSelected = false),
            BackgroundItem(BackgroundType.COLOR, R.string.color, R.drawable.ic_color_photo_background, isSelected = false),
            BackgroundItem(BackgroundType.TEMPLATE, R.string.template, R.drawable.ic_template_photo_background, isSelected = false)
        )
        editViewModel.backgroundItems.postValue(modeList)
        binding.rvFuntionEdit.adapter = modeAdapter
        editViewModel.backgroundItems.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                4,
                EditCallback(
                    this,
                    9
                )
            )
        )

        // If load sets items at once, the observer registered next still receives that latest
        // value once active.
        backgroundViewModel.load()
        backgroundViewModel.items.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                4,
                EditCallback(
                    this,
                    1
                )
            )
        )
        // Only the last assignment stays in effect, leaving EditCallback code 3 on photoAdapter.
        photoAdapter.listener = EditCallback(this,2)
        photoAdapter.listener = EditCallback(this,3)
        // photoItems uses the same code 1 as the brush items above, so both lists reach the same
        // EditCallback action.
        editViewModel.photoItems.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                4,
                EditCallback(
                    this,
                    1
                )
            )
        )
    }

    fun showTypeOptions() = updateModeUi()

    /**
     * Hides only the color list; the title, the function container and the other panels are left
     * as they are.
     */
    fun closeColorPanel() {
        binding.rvColor.visibility = View.GONE
    }

    fun refreshPhotoList() {
        // Rebuilds the list with every item passed through ColorItem.withSelected with false,
        // clearing any selection mark before the color list is shown.
        photoAdapter.submitList(photoAdapter.currentList.map { ColorItem.withSelected(it, false) })
        // Forces every row to rebind at once.
        photoAdapter.notifyDataSetChanged()
    }

    /**
     * Applies the visibility set for currentMode. The ratio and mode lists show only for ordinal
     * 0; every other handled ordinal hides them, shows clFuntion, sets the title and chooses which
     * of clBlur, rvColor and clColorPicker appear. Ordinal 0 leaves those inner panels as they
     * were.
     */
    fun updateModeUi() {
        // Branches are keyed by the declaration order of BackgroundType.
        when (currentMode.ordinal) {
            1 -> {
                binding.rvRatio.visibility = View.GONE
                binding.rvFuntionEdit.visibility = View.GONE
                binding.clFuntion.visibility = View.VISIBLE
                binding.rvColor.visibility = View.GONE
                binding.clColorPicker.visibility = View.GONE
                binding.tvTitle.text = requireActivity().getString(R.string.blur)
                binding.clBlur.visibility = View.VISIBLE
                // Range is set before progress because SeekBar clamps progress to its range; with
                // blurProgress 40 the bar and the label both show 40.
                binding.sbBlur.max = 100
                binding.sbBlur.min = 0
                binding.sbBlur.progress = blurProgress
                binding.tvBlurProgress.text = blurProgress.toString()
                // A new listener is set each time this branch runs, replacing any earlier one.
                binding.sbBlur.setOnSeekBarChangeListener(PhotoSeekListener(this, 0))
            }

            0 -> {
                binding.rvRatio.visibility = View.VISIBLE
                binding.rvFuntionEdit.visibility = View.VISIBLE
                binding.clFuntion.visibility = View.GONE
            }

            3 -> {
                binding.rvRatio.visibility = View.GONE
                binding.rvFuntionEdit.visibility = View.GONE
                binding.clFuntion.visibility = View.VISIBLE
                binding.rvColor.visibility = View.VISIBLE
                binding.clColorPicker.visibility = View.GONE
                binding.tvTitle.text = requireActivity().getString(R.string.select_color)
                binding.clBlur.visibility = View.GONE
                refreshPhotoList()
            }

            2 -> {
                binding.rvRatio.visibility = View.GONE
                binding.rvFuntionEdit.visibility = View.GONE
                binding.clFuntion.visibility = View.VISIBLE
                binding.rvColor.visibility = View.GONE
                binding.clColorPicker.visibility = View.VISIBLE
                binding.tvTitle.text = requireActivity().getString(R.string.color_picker)
                binding.clBlur.visibility = View.GONE
                // colorRef is one mutable box handed to both the colorPicked observer and the
                // opacity listener, so they share one value, starting from selectedColor at the
                // moment the panel opens.
                val colorRef = Ref.ObjectRef<Int?>()
                colorRef.element = selectedColor

                // Earlier observers are removed first; otherwise each visit to this mode would add
                // one more observer and every picked color would be handled once per visit.
                editViewModel.colorPicked.removeObservers(viewLifecycleOwner)
                editViewModel.colorPicked.observe(
                    viewLifecycleOwner, ObserverWrapper(
                        4,
                        l1(
                            5,
                            colorRef,
                            this
                        )
                    )
                )

                // Max is set before progress so an opacityProgress up to 100 is not clamped by an
                // older range; min stays at its default of 0.
                binding.sbOpacityColorPicker.max = 100
                binding.sbOpacityColorPicker.progress = opacityProgress
                binding.tvOpacityColorPickerProgress.text = opacityProgress.toString()
                // The listener gets this fragment and the same colorRef as the observer, replacing
                // any listener from an earlier visit.
                binding.sbOpacityColorPicker.setOnSeekBarChangeListener(
                    OpacitySeekListener(0, this, colorRef)
                )
            }
            else -> {

            }
        }
    }
}
