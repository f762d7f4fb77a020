package effects

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

// The photo filters of FilterViewModel: GPUImage's filters under the names the app uses.
typealias ConvolutionFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter
typealias ColorInvertFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter
typealias ColorMatrixFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter
typealias MonochromeFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter
typealias OpacityFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter
typealias PosterizeFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter
typealias SepiaFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
typealias ToneCurveFilter = jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter

/** The original image: GPUImage's pass-through filter. */
class NoFilter : GPUImageFilter()

/** A warm tone: red and green lifted, blue lowered. */
class AbaoFilter : GPUImageColorMatrixFilter(
    1f,
    floatArrayOf(
        1.1f, 0f, 0f, 0f,
        0f, 1.05f, 0f, 0f,
        0f, 0f, 0.9f, 0f,
        0f, 0f, 0f, 1f,
    ),
)
