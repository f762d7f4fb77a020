package blends

import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter

// The blend filters of FilterViewModel: GPUImage's two-input blends under the names the app uses.
typealias DifferenceBlendFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter
typealias ExclusionBlendFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter
typealias HueBlendFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter
typealias LightenBlendFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter
typealias OverlayBlendFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter
typealias SaturationBlendFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter
typealias ScreenBlendFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter
typealias SoftLightBlendFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter
typealias SubtractBlendFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter

/** A light leak: the second image is screened over the photo. */
class LightLeakBlendFilter : GPUImageScreenBlendFilter()
