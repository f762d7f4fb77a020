/*
 * Shows the image whose URI string arrives in the IMAGE_CROP extra, loads a banner ad into flAds,
 * and sends the aspect-ratio buttons and the done button to a CropClickListener, each with its own
 * integer code from 0 to 9. updateTabSelection restyles every view in tabViews so that only the
 * view passed in looks selected.
 */
package com.v1.hdcamera.zoomcamera.procam.ui.crop

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdManager
import base.BaseActivity
import camera.BackPressHandler
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import compat.ContextColors
import config.AppConfig
import crop.ActivityCropImageBindingInflater
import crop.CropClickListener
import databinding.CropBinding
import views.ViewListProvider

class CropImageReskin2Activity : BaseActivity<CropBinding>(ActivityCropImageBindingInflater) {

    val backHandler = BackPressHandler(this, 23)

    private val appConfig: AppConfig by lazy {
        com.bumptech.glide.d_2.C(this).get(AppConfig::class, null, null)
    }

    /**
     * Null until setupWindow parses the extra, and not reassigned anywhere else in this class.
     */
    var imageUri: Uri? = null


    /**
     * Built on first read rather than at construction, and the same list is reused by every later
     * updateTabSelection call.
     */
    val tabViews: List<View> by lazy(ViewListProvider(this, 6))

    // ——————————————————————————————————————————————SETUP————————————————————————————————————————————————————————————

    override fun setupWindow() {
        // Requires the IMAGE_CROP extra; without it Uri.parse receives null and throws, and the !!
        // below relies on the value assigned here.
        imageUri = Uri.parse(intent.getStringExtra("IMAGE_CROP"))
        // use closes the stream after decoding; bitmap stays null when the resolver returns no
        // stream or the data cannot be decoded, and setImageBitmap(null) then leaves the view
        // empty.
        val bitmap = contentResolver.openInputStream(imageUri!!)?.use { BitmapFactory.decodeStream(it) }
        binding.imgOriginal.setImageBitmap(bitmap)
    }

    override fun loadData() {
        AdManager.loadBanner(lifecycle, "ad_banner_all", binding.flAds)
    }

    override fun initViews() {
        binding.fit.tap(CropClickListener(this, 1))
        binding.free.tap(CropClickListener(this, 2))
        binding.square.tap(CropClickListener(this, 3))
        binding.rectVertical.tap(CropClickListener(this, 4))
        binding.rectHorizontal.tap(CropClickListener(this, 5))
        binding.tiktok.tap(CropClickListener(this, 6))
        binding.instagram.tap(CropClickListener(this, 7))
        binding.facebook.tap(CropClickListener(this, 8))
        binding.x.tap(CropClickListener(this, 9))
        binding.btnDone.tap(CropClickListener(this, 0))
    }

    // ——————————————————————————————————————————————FUNCTIONS——————————————————————————————————————————————————————————
    fun updateTabSelection(selected: View) {
        // All listed views are restyled on each call, so if the selected view is not in the list,
        // every tab ends up unselected; View keeps identity equality, so == matches only that
        // exact view.
        tabViews.forEach { view ->
            val isSelected = view == selected
            // Only TextView and ImageView are styled; any other view in the list is left
            // unchanged.
            when (view) {
                is TextView -> {
                    view.isSelected = isSelected
                    view.setTextColor(ContextColors.getColor(this, if (isSelected) R.color.white else R.color.black))
                    view.backgroundTintList = ColorStateList.valueOf(
                        ContextColors.getColor(this, if (isSelected) R.color.primary else R.color.color_111111_28)
                    )
                }
                is ImageView -> {
                    view.isSelected = isSelected
                    // SRC_IN paints the icon's opaque pixels with the colour and keeps its
                    // transparency, so when selected, the icon and its background tint both turn
                    // primary.
                    view.setColorFilter(
                        ContextColors.getColor(this, if (isSelected) R.color.primary else R.color.color_111111_28),
                        PorterDuff.Mode.SRC_IN
                    )
                    view.backgroundTintList = ColorStateList.valueOf(
                        ContextColors.getColor(this, if (isSelected) R.color.primary else R.color.color_111111_28)
                    )
                }
            }
        }
    }

}
