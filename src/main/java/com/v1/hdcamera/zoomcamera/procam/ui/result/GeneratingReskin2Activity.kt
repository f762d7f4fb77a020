/*
 * Shows a timed progress animation from 0 to 100 on the generating screen. It keeps the launching
 * intent's extras so the step that runs when the animation finishes can read them through the
 * public getters. setupWindow reads the extras and starts the animator, and onDestroy cancels it.
 */
package com.v1.hdcamera.zoomcamera.procam.ui.result

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Build
import android.view.animation.LinearInterpolator
import androidx.core.net.toUri
import androidx.lifecycle.f1_2
import app.ads.AdManager
import app.model.MediaItemDetail
import app.result.GeneratingAnimatorListener
import app.result.GeneratingReskin2BindingInflater
import app.ui.binding.GeneratingBinding
import base.BaseActivity
import ui.listeners.AnimatorUpdateDispatcher

class GeneratingReskin2Activity :
    BaseActivity<GeneratingBinding>(GeneratingReskin2BindingInflater.INFLATER) {

    private var animator: ValueAnimator? = null
    private var mediaItemDetail: MediaItemDetail? = null
    private var imageUri: Uri? = null
    private var functionType: String? = null
    private var fileList: ArrayList<String>? = null
    // The names the result step (f1_2 kind 23) reads.
    val pendingOutputPath get() = imageUri
    val pendingFeatureType get() = functionType
    val selectedAssetPaths get() = fileList
    val generationMetadata get() = mediaItemDetail
    companion object {
        const val initialZero = 0
    }
    override fun setupWindow() {
        // The typed getParcelable overload exists only from API 33, so older releases use
        // getParcelableExtra; in both cases a missing extra leaves the field null.
        mediaItemDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("MEDIA_ITEM_DETAIL", MediaItemDetail::class.java)
        } else {
            intent.getParcelableExtra("MEDIA_ITEM_DETAIL")
        }
        imageUri = intent.getStringExtra("image_path")?.toUri()
        functionType = intent.getStringExtra("TYPE_FUNCTION")
        fileList = intent.getStringArrayListExtra("LIST_FILE_MUTIFIT")
        val onFinished = f1_2(this, 23)
        // The animation is linear over 3000 ms, so the value moves about one step every 30 ms, for
        // example 50 at 1500 ms. Update ticks go to the dispatcher with kind 2, and the end
        // callback goes to onFinished.
        animator = ValueAnimator.ofInt(initialZero, 100).apply {
            duration = 3000L
            interpolator = LinearInterpolator()
            addUpdateListener(AnimatorUpdateDispatcher(this@GeneratingReskin2Activity, 2))
            addListener(GeneratingAnimatorListener(onFinished))
            start()
        }
    }


    override fun onDestroy() {
        // Calling cancel() on a running ValueAnimator also delivers onAnimationEnd to its
        // listeners, so the end listener can still fire from here.
        animator?.cancel()
        super.onDestroy()
    }
     override fun loadData() {
        AdManager.loadBanner(lifecycle, "ad_banner_all", binding.adContainer)

    }

}
