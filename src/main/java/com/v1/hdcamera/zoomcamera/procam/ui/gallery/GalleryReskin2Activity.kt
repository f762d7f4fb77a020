/*
 * Gallery screen that switches between an image list and a video list. Each switch styles the
 * chosen toggle, logs a gallery_view analytics event with photo or video, and asks
 * GalleryViewModel to refresh the pictures for that type. The ViewModel's pictures LiveData is
 * observed by a GalleryClickListener, which also handles five taps using codes 0 to 4. Two result
 * launchers are registered in setupWindow and exposed as the favourites and detail launchers.
 */
package com.v1.hdcamera.zoomcamera.procam.ui.gallery

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.ads.AdManager
import analytics.EventTracker
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import base.BaseActivity
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import compat.ContextColors
import contract.ResultContract
import databinding.GalleryBinding
import app.gallery2.ActivityGalleryBindingInflater
import app.gallery2.GalleryClickListener
import app.gallery2.GalleryResultCallback
import app.gallery2.GalleryViewModel
import app.gallery2.ReskinFactory
import app.home.MultiActionFunction2
import app.media.GalleryAdapter
import viewmodel.ViewModelResolver

class GalleryReskin2Activity : BaseActivity<GalleryBinding>(ActivityGalleryBindingInflater) {

    /**
     * False unless the starting intent sets FROM_CAMERA to true; assigned in initViews.
     */
    var fromCamera = false
    lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>
    lateinit var videoPickerLauncher: ActivityResultLauncher<Intent>
    /**
     * Compared only against "IMAGE"; any other string selects the video styling and the video
     * event name.
     */
    var selectedType = "IMAGE"

    /**
     * NONE skips locking, so the first read must come from a single thread.
     */
    val viewModel: GalleryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(
            GalleryViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            null,
            com.bumptech.glide.d_2.C(this),
            null
        )
    }
    /**
     * The cast throws ClassCastException if the factory returns anything other than a
     * GalleryAdapter.
     */
    val adapter: GalleryAdapter by lazy { ReskinFactory(0)() as GalleryAdapter }

    // The favourites and detail screens are opened through the two launchers.
    val favoriteLauncherReskin2 get() = imagePickerLauncher
    val detailLauncherReskin2 get() = videoPickerLauncher

    // —————————————————————————SETUP————————————————————————————————————————

    override fun initViews() {
        val extra = intent.getBooleanExtra("FROM_CAMERA", false)
        fromCamera = extra

        binding.btTakePic.tap(GalleryClickListener(this, 0))
        binding.btnImage.tap(GalleryClickListener(this, 1))
        binding.layoutImage.tap(GalleryClickListener(this, 2))
        binding.layoutVideo.tap(GalleryClickListener(this, 3))
        binding.btTakeVideo.tap(GalleryClickListener(this, 4))
    }

    override fun bindListeners() {
        viewModel.pictures.observe(this, Observer(GalleryClickListener(this, 5)))
        // Refreshes once the observer is attached; updateMode, called from setupWindow, may
        // already have issued a refresh for IMAGE.
        viewModel.refreshPicturesByType(selectedType)
    }

    override fun loadData() {
        AdManager.loadBanner(lifecycle, "ad_banner_all", binding.flAds)
    }

    override fun setupWindow() {
        // Both launchers use the same contract with different GalleryResultCallback codes, and
        // AndroidX requires them to be registered before the activity is started.
        imagePickerLauncher = registerForActivityResult(
            ResultContract(),
            GalleryResultCallback(this, 0)
        )
        videoPickerLauncher = registerForActivityResult(
            ResultContract(),
            GalleryResultCallback(this, 1)
        )

        binding.recycleView.adapter = adapter
        adapter.clickListener = MultiActionFunction2(this, 6)

        // Sets the initial styling, logs the first gallery_view event and starts the first
        // refresh; it also creates the lazy viewModel.
        updateMode("IMAGE")
    }

    // —————————————————————————FUNCTIONS————————————————————————————————————

    fun updateMode(mode: String) {
        selectedType = mode
        // Assigned once in each branch: photo for IMAGE, video for anything else.
        val eventSelectGallery: String
        if (selectedType == "IMAGE") {
            eventSelectGallery = "photo"
            binding.layoutImage.setBackgroundResource(R.drawable.bg_btn_gallery_on)
            binding.textImage.setTextColor(ContextColors.getColor(this, R.color.white))
            binding.tvIcImage.setImageResource(R.drawable.ic_image_gallery_on)
            binding.hintText.text = getString(R.string.take_a_picture_right_now)
            binding.layoutVideo.setBackgroundResource(R.drawable.bg_btn_gallery_off)
            binding.textVideo.setTextColor(ContextColors.getColor(this, R.color.color_434343))
            binding.tvIcVideo.setImageResource(R.drawable.ic_video_gallery_off)
        } else {
            eventSelectGallery = "video"
            binding.layoutVideo.setBackgroundResource(R.drawable.bg_btn_gallery_on)
            binding.textVideo.setTextColor(ContextColors.getColor(this, R.color.white))
            binding.tvIcVideo.setImageResource(R.drawable.ic_video_gallery_on)
            binding.hintText.text = getString(R.string.take_a_video_right_now)
            binding.layoutImage.setBackgroundResource(R.drawable.bg_btn_gallery_off)
            binding.textImage.setTextColor(ContextColors.getColor(this, R.color.color_434343))
            binding.tvIcImage.setImageResource(R.drawable.ic_image_gallery_off)
        }
        // For example, updateMode("VIDEO") sends gallery_view with gallery_name set to video, and
        // the same Bundle is written to Logcat under the EventTracking tag.
        val data = Bundle().apply {
            putString("gallery_name", eventSelectGallery)
        }
        EventTracker.logEvent(this, "gallery_view", data)
        Log.d("EventTracking", "gallery_view: $data")
        viewModel.refreshPicturesByType(selectedType)
    }

    companion object {
        const val NO_FLAG = 0
    }
}
