/*
 * Takes an image URI from the intent, shows it as a preview with Glide, and only after the preview
 * is ready decodes the full bitmap on the IO dispatcher. It then passes that bitmap, which may be
 * null, with a RemoveBg instance to SuspendTaskLambda mode 7, which runs inside the same
 * coroutine. If the preview fails to load, the screen closes. Save goes to AdCloseAction 1, and
 * back simply finishes.
 */
package com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.async.SuspendTaskLambda
import app.photoedit.ui.AdCloseAction
import dev.eren.removebg.RemoveBg
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import app.ui.binding.ActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoveBackgroundReskin2Activity :
    BaseActivity<ActivityBinding>(ActivityBinding::inflate) {

    /**
     * Stays null until the decode finishes, and remains null if opening or decoding fails.
     */
    var resultBitmap: Bitmap? = null

    override fun initViews() {
        binding.btnBack.tap {
            finish()
        }
        binding.btnSave.tap(AdCloseAction(this, 1))
    }

    override fun loadData() {
        AdManager.showBanner(
            lifecycle, "ad_banner_all",
            binding.frBanner
        )
        AdManager.loadInterstitial(this, "ad_inter_bg")
    }

    override fun setupWindow() {
        // A missing extra becomes the text "null" after toString, which parses to a URI that
        // cannot be opened, so the preview fails and the screen finishes.
        val uri = Uri.parse((intent.getStringExtra("URI_FROM_HOME") as String?).toString())
        val loadBitmap = {
            resultBitmap = runCatching {
                contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }.getOrNull()
        }
        val imageView = binding.imgPreview
        // The full-size decode starts only after the preview has loaded, and runs on IO so the
        // main thread is not blocked; the background removal follows it.
        val onImageReady: () -> Unit = {
            lifecycleScope.launch(Dispatchers.IO) {
                loadBitmap()
                SuspendTaskLambda(RemoveBg(this@RemoveBackgroundReskin2Activity), resultBitmap, this@RemoveBackgroundReskin2Activity, 7).invoke(this)
            }
        }
        val onImageFailed: () -> Unit = {
            finish()
        }
        Glide.with(imageView.context).load(uri).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onImageFailed()
                // Returning false lets Glide carry on with its own failure handling on the target
                // after the screen has been told to finish.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide still put the drawable into the image view.
                onImageReady()
                return false
            }
        }).into(imageView)
    }
}
