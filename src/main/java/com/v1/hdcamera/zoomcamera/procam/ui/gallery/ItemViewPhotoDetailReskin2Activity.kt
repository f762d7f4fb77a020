/*
 * Shows a horizontally paged full-screen viewer over a list of gallery items passed in the
 * launching intent, starting at a given index. setupWindow reads the intent, sorts the items,
 * hands them to the adapter and wires a snapping horizontal RecyclerView. mediaItems and the
 * adapter share that sorted order, so a layout position is also an index into mediaItems.
 * getCurrentItem and updateDateText find the page from the layout manager's first visible
 * position, so setupWindow must set layoutManagerReskin2 before either is called. Button taps and
 * scroll events go to handler objects built with this activity, which can call back into its
 * public members.
 */
package com.v1.hdcamera.zoomcamera.procam.ui.gallery

import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.ads.AdManager
import base.BaseActivity
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import app.ui.binding.ItemDetailBinding
import dialog.BaseDialog
import app.dialog.RenameDialog
import extensions.hide
import extensions.show
import app.gallery2.DescendingComparator
import app.gallery2.GalleryViewModel
import app.gallery2.ItemScrollListener
import app.gallery2.PhotoDetailBindingInflater
import app.gallery2.PhotoDetailClickHandler
import app.gallery2.PhotoDetailStateAction
import app.gallery2.PhotoDetailStatusRunnable
import app.gallery2.ReskinFactory
import app.media.PhotoDetailAdapter
import model.GalleryItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import results.ActivityResultHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ItemViewPhotoDetailReskin2Activity :
    BaseActivity<ItemDetailBinding>(PhotoDetailBindingInflater.INFLATER) {
    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Index into the sorted mediaItems of the page shown first; out-of-range values are tolerated
     * below through getOrNull.
     */
    private var startPosition = 0
    private var mediaType = ""
    var intentLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    var renameDialog: RenameDialog? = null
    /**
     * Sorted copy of the intent's items; RecyclerView positions index straight into this list.
     */
    var mediaItems = emptyList<GalleryItem>()
    private var selectedIndex = -1
    /**
     * Built only on first access; the produced object is cast to BaseDialog, so any other type
     * throws ClassCastException at that point.
     */
    val loadingDialog: BaseDialog by lazy {
        PhotoDetailStateAction(
            this, 0
        )() as BaseDialog
    }

    /**
     * Reading this before setupWindow has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var layoutManagerReskin2: LinearLayoutManager

    private val adapter: PhotoDetailAdapter by lazy { ReskinFactory(2)() as PhotoDetailAdapter }
    var positionDetail = ""

    /**
     * Koin lazy holder; the view model is resolved only when its value is first read.
     */
    val mainViewModelLazy: Lazy<GalleryViewModel> = viewModel()
    /**
     * Registered at construction, as result launchers must be before the activity starts; the
     * returned result is ignored.
     */
    val shareLauncherReskin2 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    override fun initViews() {
        binding.backButton.tap(PhotoDetailClickHandler(this, 2))
        binding.backButton.tap(PhotoDetailClickHandler(this, 6))
        binding.editButton.tap(PhotoDetailClickHandler(this, 7))
        binding.shareButton.tap(PhotoDetailClickHandler(this, 8))
        binding.deleteButton.tap(PhotoDetailClickHandler(this, 9))
        binding.infoButton.tap(PhotoDetailClickHandler(this, 10))
        binding.favoriteButton.tap(PhotoDetailClickHandler(this, 11))
        binding.cameraButton.tap(PhotoDetailClickHandler(this, 12))
    }

    override fun loadData() {
        AdManager.loadBanner(
            lifecycle,
            "ad_banner_all",
            binding.bannerContainer
        )

    }

    override fun setupWindow() {
        // A missing extra turns into the text "null", because toString on a null String? gives
        // that.
        positionDetail = (intent.getStringExtra("POSITON_DETAIL") as String?).toString()
        // Registered here rather than at construction, so setupWindow has to run before the
        // activity reaches STARTED, or registration throws.
        intentLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult(),
                ActivityResultHandler(this, 17)
            )
        mediaType = (intent.getStringExtra("TYPE_CAMERA_GALLERY") as String?).toString()

        // A missing list becomes empty; sorting happens before submitList so adapter order and
        // mediaItems agree.
        mediaItems =
            intent.getParcelableArrayListExtra<GalleryItem>("LIST_ITEM")
                .orEmpty().sortedWith(DescendingComparator())
        adapter.submitList(mediaItems)
        // Used as an index into the sorted list, so it refers to the sorted order.
        startPosition = intent.getIntExtra("ITEM_POSITION", 0)
        layoutManagerReskin2 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.mediaRecyclerView.layoutManager = layoutManagerReskin2
        binding.mediaRecyclerView.adapter = adapter

        // Only the exact text TYPE_CAMERA_GALLERY shows the camera button; a missing extra, read
        // as "null", hides it.
        if (mediaType == "TYPE_CAMERA_GALLERY") {
            binding.cameraButton.show()
        } else {
            binding.cameraButton.hide()
        }


        // Snapping makes each fling settle on one full page, so once scrolling stops the first
        // visible position is the item on screen.
        val snapHelperCamera = PagerSnapHelper()
        snapHelperCamera.attachToRecyclerView(binding.mediaRecyclerView)
        binding.mediaRecyclerView.apply {
            layoutManager = this@ItemViewPhotoDetailReskin2Activity.layoutManagerReskin2
            adapter = this@ItemViewPhotoDetailReskin2Activity.adapter
            animation = null
            itemAnimator = null // Disable animation
        }
        binding.mediaRecyclerView.scrollToPosition(0)
        binding.mediaRecyclerView.scrollToPosition(startPosition)
        binding.mediaRecyclerView.post(PhotoDetailStatusRunnable(this, 0))
        // With an out-of-range start, getOrNull yields null, so the edit button stays shown and
        // the favorite icon below shows as not favorite.
        if (mediaItems.getOrNull(startPosition)?.mediaType() == "VIDEO") {
            binding.editButton.hide()
        } else {
            binding.editButton.show()
        }
        binding.mediaRecyclerView.post(PhotoDetailStatusRunnable(this, 1))
        updateFavoriteIcon(mediaItems.getOrNull(startPosition)?.isFavorite() == true)
        binding.mediaRecyclerView.addOnScrollListener(
            ItemScrollListener(
                this
            )
        )

    }

    fun getCurrentItem(): GalleryItem? {
        val firstVisiblePosition = layoutManagerReskin2.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition returns -1 when nothing is laid out; the size check also
        // guards against a position beyond the list.
        return if (firstVisiblePosition != -1 && firstVisiblePosition < mediaItems.size) {
            mediaItems[firstVisiblePosition]
        } else null
    }

    fun showHint(hint: String) {
        binding.hintText.text = hint
        binding.hintText.show()
        binding.hintText.postDelayed(PhotoDetailStatusRunnable(this, 2), 2000)
    }

    fun updateFavoriteIcon(isFavorite: Boolean) {
        binding.favoriteIcon.setImageResource(if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_photo_detail)
    }

    fun updateDateText() {
        val firstVisiblePosition = layoutManagerReskin2.findFirstVisibleItemPosition()
        if (firstVisiblePosition != -1 && firstVisiblePosition < mediaItems.size) {
            val media = mediaItems[firstVisiblePosition]
            val dateTaken = media.timestamp()
            // Locale.UK fixes English month abbreviations, while the time zone is the device
            // default; timestamp() is read as epoch milliseconds, as Date expects, giving text
            // such as two-digit day, short month, year and 24-hour time.
            val simpleDateFormat = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.UK)
            val date = Date(dateTaken)
            val formattedDate = simpleDateFormat.format(date)
            println(formattedDate)
            binding.dateText.setText(formattedDate)
            Log.d("TAG1234", "$simpleDateFormat")


        }

    }

}
