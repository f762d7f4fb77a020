package app.ads

import com.v1.hdcamera.zoomcamera.procam.R

/** Native ad layouts by the config's style key. */
enum class AdLayoutStyle(val key: String, val layoutId: Int, val shimmerLayoutId: Int) {
    NATIVE("native", R.layout.ads_native_lib, R.layout.ads_banner_layout_lib_shimmer)
}
