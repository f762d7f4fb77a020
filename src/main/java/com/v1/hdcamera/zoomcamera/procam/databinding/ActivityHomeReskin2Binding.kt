package com.v1.hdcamera.zoomcamera.procam.databinding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.b9ads.custom.nativeCollapse.NativeCollapseContainer

/** Views of activity_home_reskin_2 (built by app.home.ActivityHomeReskin2Inflater). */
class ActivityHomeReskin2Binding(
    private val rootView: ConstraintLayout,
    val ctlBanner: ConstraintLayout,
    val ctlCamera: ConstraintLayout,
    val ctlCollageMaker: ConstraintLayout,
    val ctlNoItem: ConstraintLayout,
    val ctlPhotoEdit: ConstraintLayout,
    val ctlSetting: ConstraintLayout,
    val ctlViewAll: ConstraintLayout,
    val frAdBottom: FrameLayout,
    val frNativeAds: NativeCollapseContainer,
    val frameBannerAds: FrameLayout,
    val rcvItemHome: RecyclerView,
    val tvGoToCamera: TextView,
) : ViewBinding {
    override fun getRoot() = rootView

    // The names the screen uses, by what each view does (the handler kind each click goes to).
    val btnCamera get() = ctlCamera
    val btnSetting get() = ctlCollageMaker
    val btnPhotoEdit get() = ctlPhotoEdit
    val btnGallery get() = ctlViewAll
    val btnPrivacy get() = ctlNoItem
    val btnExit get() = tvGoToCamera
    val btnFeedback get() = ctlSetting
    val rvHome get() = rcvItemHome
    val photoList get() = rcvItemHome
    val emptyView get() = ctlNoItem
    val frNativeAd get() = frAdBottom
    val nativeCollapseContainer get() = frNativeAds
    val frBanner get() = frameBannerAds
}
