/*
 * Lists media from GalleryViewModel, filtered by a type string that starts as IMAGE, and two
 * panels switch between images and the other type. The ViewModel's pictures LiveData feeds a
 * FavoriteClickListener observer, and taps on three views go to the same listener class with codes
 * 0 to 2. A single result launcher, registered during setup, also serves as the detail launcher.
 */
package com.v1.hdcamera.zoomcamera.procam.ui.favorite

import android.content.Intent
import app.ads.AdManager
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import base.BaseActivity
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import compat.ContextColors
import contract.ResultContract
import app.ui.binding.ToolPanelBinding
import factories.AdapterFactory
import favorite.ActivityFavoriteBindingInflater
import favorite.FavoriteClickListener
import app.gallery2.GalleryViewModel
import app.home.MultiActionFunction2
import app.media.GalleryAdapter
import picker.PickerResultCallback
import viewmodel.ViewModelResolver

class FavoriteReskin2Activity : BaseActivity<ToolPanelBinding>(ActivityFavoriteBindingInflater) {

    /**
     * Assigned in setupWindow; reading it, or detailLauncherFavoriteReskin2, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pickerLauncher: ActivityResultLauncher<Intent>
    val adapter: GalleryAdapter by lazy(AdapterFactory(29))

    /**
     * Only the value "IMAGE" is tested, so any other string gives the video styling.
     */
    var selectedType: String = "IMAGE"

    // The detail screen is opened through the picker launcher.
    val detailLauncherFavoriteReskin2 get() = pickerLauncher

    // ─────────────────────────────── SETUP ───────────────────────────────

    override fun setupWindow() {
        // AndroidX requires registerForActivityResult to be called before the activity is started,
        // so this registration has to stay in an early setup step.
        pickerLauncher = registerForActivityResult(
            ResultContract(),
            PickerResultCallback(this, 10)
        )
        binding.itemList.adapter = adapter
        adapter.clickListener = MultiActionFunction2(this, 5)
        // This call also creates the lazy viewModel and starts a first load for IMAGE.
        updateSelectedType("IMAGE")

    }

    override fun initViews() {
        binding.firstIcon.tap(FavoriteClickListener(this, 0))
        binding.bottomPanel.tap(FavoriteClickListener(this, 1))
        binding.footerPanel.tap(FavoriteClickListener(this, 2))
    }

    override fun bindListeners() {
        viewModel.pictures.observe(this, Observer(FavoriteClickListener(this, 3)))
        // Loads the current type again once the observer is attached; with the call from
        // updateSelectedType during setup, the same type may be requested twice.
        viewModel.loadPicturesByType(selectedType)
    }

    override fun loadData() {
        AdManager.loadBanner(lifecycle, "ad_banner_all", binding.contentFrame)
    }

    // ─────────────────────────────── FUNCTIONS ───────────────────────────────

    fun updateSelectedType(type: String) {
        selectedType = type
        // The two panels are restyled as a pair: the chosen one gets the on background, white text
        // and the on icon, and the other gets the off background and color_434343.
        if (selectedType == "IMAGE") {
            binding.bottomPanel.setBackgroundResource(R.drawable.bg_btn_gallery_on)
            binding.titleText.setTextColor(ContextColors.getColor(this, R.color.white))
            binding.secondIcon.setImageResource(R.drawable.ic_image_gallery_on)
            binding.footerPanel.setBackgroundResource(R.drawable.bg_btn_gallery_off)
            binding.subtitleText.setTextColor(ContextColors.getColor(this, R.color.color_434343))
            binding.thirdIcon.setImageResource(R.drawable.ic_video_gallery_off)

        } else {
            binding.footerPanel.setBackgroundResource(R.drawable.bg_btn_gallery_on)
            binding.subtitleText.setTextColor(ContextColors.getColor(this, R.color.white))
            binding.thirdIcon.setImageResource(R.drawable.ic_video_gallery_on)
            binding.bottomPanel.setBackgroundResource(R.drawable.bg_btn_gallery_off)
            binding.titleText.setTextColor(ContextColors.getColor(this, R.color.color_434343))
            binding.secondIcon.setImageResource(R.drawable.ic_image_gallery_off)
        }
        viewModel.loadPicturesByType(selectedType)
    }

    /**
     * NONE skips locking, so the first read must not come from several threads at once.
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
}
