/*
 * Screen for cropping a picked image. setupWindow loads aspect ratios into an observed LiveData,
 * starts loading the image URI from the intent into the crop view, and wires the rotate and flip
 * buttons. initViews then attaches the ratio adapter's click handler.
 */
package com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity

import android.net.Uri
import adapter.ImageTextAdapter
import androidx.lifecycle.l1
import androidx.lifecycle.m1_2
import base.BaseActivity
import app.ui.binding.CropLayoutBinding
import app.brushes.DrawViewModel
import app.brushes.RatioViewModel
import app.collage2.CropBackgroundCallback
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import crop.CropRequest
import crop.CropTask
import launcher.ActivityLauncher
import org.koin.android.ext.android.inject
import app.wrappers.AdapterWrapper

class CropBackgroundReskin2Activity : BaseActivity<CropLayoutBinding>(CropLayoutBinding::inflate) {
    lateinit var ratioAdapterReskin2: ImageTextAdapter

    val cropListener = AdapterWrapper(this, 29)
    private val noti = ActivityLauncher(19)

    private val ratioViewModel: RatioViewModel by inject()
    val bitmapViewModel = inject<DrawViewModel>()
    /**
     * Resolves the injected view model on first access.
     */
    val collageViewModel get() = bitmapViewModel.value

    override fun setupWindow() {
        ratioAdapterReskin2 = ImageTextAdapter()

        ratioViewModel.loadRatios(this)
        ratioViewModel.ratios.observe(this, m1_2(4, CropBackgroundCallback(this, 2)))


        // Expects the launching intent to carry the image as a "uri" string extra.
        Uri.parse(getIntent().getStringExtra("uri"))
            .let { uri ->
                // Load the picked image into the crop view on the view's executor
                val request = CropRequest(binding.cropView, uri)
                request.cache = true
                val view = request.view
                view.setInitialFrameScale(0.0f)
                val cache = request.cache
                // The task runs on the crop view's own executor and uses the cache flag set just
                // above.
                view.executor.submit(CropTask(view, request.uri, cache, noti))
                binding.rotateButton.tap(l1(20, this, uri))
                binding.flipButton.tap(CropBackgroundCallback(this, 0))
            }


    }

    override fun initViews() {

        // The adapter is lateinit and only created in setupWindow, so that method must run first
        // or this access throws.
        ratioAdapterReskin2.onItemClick = CropBackgroundCallback(this, 1)

    }

}
