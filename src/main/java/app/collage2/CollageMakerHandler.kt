/*
 * Routes UI events of the collage editor screen to the activity. Each instance is bound to one
 * action code when it is built. When invoked, it casts its single argument to whatever that code
 * expects and changes the activity's views, fragments, view model or launchers. The codes cover
 * colour adjustments on every photo in the dynamic layout, swapping the bottom function fragment,
 * toggling the small and full picker panels, and feeding bitmaps and brush settings into a drawing
 * view that is created on first use. They also cover draw status changes, adding stickers, text
 * and photos, and crop ratios. All shared state lives in the activity, and any code not listed
 * falls through to loading the pending image into the crop view.
 */
package app.collage2

import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity

import app.dialog.AddTextDialog
import app.collage4.BackgroundFragment
import app.collage4.BorderReskinFragment
import app.collage4.DrawFragment
import app.collage4.FilterReskinFragment
import app.collage4.MainFunctionFragment
import app.collage4.RatioFragment
import analytics.EventTracker
import brush.BrushType
import callback.DialogCallback
import collage.CollageView
import collage.StickerComponent
import config.DrawConfig
import extension.gone
import extension.invisible
import extension.visible
import imaging.BitmapUtils
import layer.BitmapLayerData
import layer.DrawMode
import loader.ImageLoader
import observer.ObserverWrapper
import viewmodel.backgroundList
import viewmodel.stickerList
import state.DrawStatus
import kotlin.math.cos
import kotlin.math.sin

/**
 * Function object usable wherever a (Any?) -> Unit callback is expected. Many instances with
 * different codes can share one activity, because the handler keeps nothing but the activity and
 * the code.
 */
class CollageMakerHandler(
    val activity: CollageMakerReskin2Activity,
    val action: Int
) : (Any?) -> Unit {
    /**
     * Branches use non-null casts such as as Int, as View and as Boolean. A null or wrongly typed
     * argument therefore throws, even in View branches that never read the value.
     */
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // Brightness adds the same offset to R, G and B. Progress 40 gives a factor of
                // 102, so a red of 100 becomes 202, and results above 255 are clamped by the
                // colour filter.
                val progress = p1 as Int
                val layout = activity.binding.dynamicPhotoLayout
                val factor = progress * 2.55f
                val matrix = ColorMatrix(
                    floatArrayOf(
                        1f, 0f, 0f, 0f, factor,
                        0f, 1f, 0f, 0f, factor,
                        0f, 0f, 1f, 0f, factor,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
                val colorFilter = ColorMatrixColorFilter(matrix)
                // Assigning colorFilter replaces any earlier filter on each view. Brightness,
                // contrast, hue and saturation therefore do not stack, and the last one adjusted
                // is the only one shown.
                layout.imageViews.forEach { (it as ImageView).colorFilter = colorFilter }
            }

            1 -> {
                val progress = p1 as Int
                val layout = activity.binding.dynamicPhotoLayout
                // Progress 50 gives contrast 1.5 and a translate of -64. Mid-grey 128 maps to
                // 1.5*128-64 = 128 and stays fixed, while 200 becomes 236 and 50 becomes 11, so
                // tones spread away from the middle.
                val contrast = 1f + progress / 100f
                val translate = (1f - contrast) * 128f
                val matrix = ColorMatrix(
                    floatArrayOf(
                        contrast, 0f, 0f, 0f, translate,
                        0f, contrast, 0f, 0f, translate,
                        0f, 0f, contrast, 0f, translate,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
                val colorFilter = ColorMatrixColorFilter(matrix)
                layout.imageViews.forEach { (it as ImageView).colorFilter = colorFilter }
            }

            2 -> {
                val progress = p1 as Int
                val layout = activity.binding.dynamicPhotoLayout
                val hue = progress.toFloat()
                // At zero the filter is removed outright instead of building a rotation that would
                // equal the identity.
                if (hue == 0f) {
                    layout.imageViews.forEach { (it as ImageView).clearColorFilter() }
                } else {
                    // Hue rotation using luminance weights 0.213 / 0.715 / 0.072
                    val angle = Math.toRadians((hue * 3.6f).toDouble())
                    val cosA = cos(angle)
                    val sinA = sin(angle)
                    val mat = ColorMatrix(
                        floatArrayOf(
                            (0.213f + cosA * 0.787f - sinA * 0.213f).toFloat(),
                            (0.715f - cosA * 0.715f - sinA * 0.715f).toFloat(),
                            (0.072f - cosA * 0.072f + sinA * 0.928f).toFloat(),
                            0f,
                            0f,
                            (0.213f - cosA * 0.213f + sinA * 0.143f).toFloat(),
                            (0.715f + cosA * 0.285f + sinA * 0.14f).toFloat(),
                            (0.072f - cosA * 0.072f - sinA * 0.283f).toFloat(),
                            0f,
                            0f,
                            (0.213f - cosA * 0.213f - sinA * 0.787f).toFloat(),
                            (0.715f - cosA * 0.715f + sinA * 0.715f).toFloat(),
                            (0.072f + cosA * 0.928f + sinA * 0.072f).toFloat(),
                            0f,
                            0f,
                            0f,
                            0f,
                            0f,
                            1f,
                            0f
                        )
                    )
                    val colorFilter = ColorMatrixColorFilter(mat)
                    layout.imageViews.forEach { (it as ImageView).colorFilter = colorFilter }
                }
            }

            3 -> {
                activity.supportFragmentManager.beginTransaction().replace(
                    R.id.fr_bottom_function,
                    MainFunctionFragment(),
                    null
                ).commit()
                activity.binding.dynamicPhotoLayout.clearSelection()
            }

            4 -> {
                val saturation = p1 as Int
                val layout = activity.binding.dynamicPhotoLayout
                // The argument is scaled by 1/50 around 1. An argument of -50 gives 0, which
                // renders grayscale; 0 leaves colours as they are, and 50 doubles saturation.
                val mat = ColorMatrix().apply { setSaturation(
                    1f + saturation / 50f
                ) }
                val colorFilter = ColorMatrixColorFilter(mat)
                layout.imageViews.forEach { (it as ImageView).colorFilter = colorFilter }
            }

            5 -> {
                // The first element is the bitmap list and the second the brush type. The list
                // cast is unchecked, so element types are not verified here.
                val brushResult = p1 as Pair<*, *>
                val list = brushResult.first as List<Bitmap?>
                val brushType = brushResult.second as BrushType
                val mutableList = list.toMutableList()
                activity.editMode = DrawMode.DRAWING
                // The drawing view is created and attached to flDraw only when none exists. It is
                // reused until a draw status of ordinal 1 or 2 sets it back to null.
                if (activity.collageView == null) {
                    activity.collageView = CollageView(activity).apply {
                        setOnChangeDrawView(activity)
                    }
                    activity.binding.flDraw.addView(activity.collageView)
                }
                // Status becomes READY before the bitmaps are handed over. The config that follows
                // is a fresh DrawConfig with only the brush type given.
                activity.viewModel.drawStatus.value = DrawStatus.READY
                activity.collageView?.setListDataBitmap(mutableList)
                activity.viewModel.drawConfig.value = DrawConfig(brushType = brushType)
            }

            6 -> {
                // Because of the safe call, the argument and its !! check are evaluated only when
                // a drawing view exists. With a view present, a null config throws.
                val config = p1 as DrawConfig?
                activity.collageView?.setConfigDraw(config!!)
            }

            7 -> {
                // A status that arrives while isProcessing is set is not acted on, and that skip
                // clears the flag, so the next status is handled normally. A null status also
                // clears the flag.
                val status = p1 as DrawStatus?
                if (status != null && !activity.isProcessing) {
                    // Ordinals 0 and 4 need no action
                    when (status.ordinal) {
                        1 -> {
                            // Captures with true, then drops the drawing view reference so the
                            // next brush result builds a new one. The main fragment is restored
                            // only if a different fragment occupies the panel.
                            activity.captureCollage(true)
                            activity.collageView = null
                            if (activity.supportFragmentManager.findFragmentById(R.id.fr_bottom_function) !is MainFunctionFragment) {
                                activity.supportFragmentManager.beginTransaction().replace(
                                    R.id.fr_bottom_function,
                                    MainFunctionFragment()
                                ).commit()
                            }
                        }

                        2 -> {
                            // Same sequence as ordinal 1, but captures with false.
                            activity.captureCollage(false)
                            activity.collageView = null
                            if (activity.supportFragmentManager.findFragmentById(R.id.fr_bottom_function) !is MainFunctionFragment) {
                                activity.supportFragmentManager.beginTransaction().replace(
                                    R.id.fr_bottom_function,
                                    MainFunctionFragment()
                                ).commit()
                            }
                        }

                        3 -> {
                            // Does nothing when no drawing view exists.
                            activity.collageView?.setReady(true)
                        }
                    }
                } else {
                    activity.isProcessing = false
                }
            }

            8 -> {
                val it = p1 as View
                // The random button comes back only when typeFunction equals "Free Style" exactly.
                // Cases 8 and 9 differ only in which panel they hide.
                if (activity.typeFunction == "Free Style") {
                    activity.binding.ivRandom.visible()
                }
                activity.binding.cstSmallView.gone()
                activity.binding.frBottomFunction.visible()
                // The guard keeps a main fragment that is already showing rather than replacing it
                // with a new instance.
                if (activity.supportFragmentManager.findFragmentById(R.id.fr_bottom_function) !is MainFunctionFragment) {
                    activity.supportFragmentManager.beginTransaction().replace(
                        R.id.fr_bottom_function,
                        MainFunctionFragment()
                    ).commit()
                }
            }

            9 -> {
                val it = p1 as View
                if (activity.typeFunction == "Free Style") {
                    activity.binding.ivRandom.visible()
                }
                activity.binding.rootPickImageFull.gone()
                activity.binding.frBottomFunction.visible()
                if (activity.supportFragmentManager.findFragmentById(R.id.fr_bottom_function) !is MainFunctionFragment) {
                    activity.supportFragmentManager.beginTransaction().replace(
                        R.id.fr_bottom_function,
                        MainFunctionFragment()
                    ).commit()
                }
            }

            10 -> {
                val it = p1 as View
                val layout = activity.binding.cstSmallView
                // Codes 10 and 11 are inverses. Code 10 swaps the small panel for the full picker;
                // code 11 swaps back and also hides the bottom panel, which cases 8 and 9 show
                // again.
                layout.gone()
                val layout2 = activity.binding.rootPickImageFull
                layout2.visible()
            }

            11 -> {
                val it = p1 as View
                val layout = activity.binding.rootPickImageFull
                layout.gone()
                val layout2 = activity.binding.cstSmallView
                layout2.visible()
                val bottomFunction =
                    activity.binding.frBottomFunction
                bottomFunction.invisible()
            }

            12 -> {
                activity.binding.dynamicPhotoLayout.clearSelection()
                activity.supportFragmentManager.beginTransaction().replace(
                    R.id.fr_bottom_function,
                    BorderReskinFragment(),
                    null
                ).commit()
            }

            13 -> {
                val selected = p1 as Boolean
                if (selected) {
                    activity.binding.dynamicPhotoLayout.isSwapEnabled = true
                } else {
                    activity.binding.dynamicPhotoLayout.isSwapEnabled = false
                }
            }

            14 -> {
                // The click is recorded both in the event tracker and in logcat under the tag
                // EventTracking.
                EventTracker.logEvent(activity, "collage_ratio_click")
                Log.d(
                    "EventTracking",
                    "collage_ratio_click"
                )
                activity.binding.dynamicPhotoLayout.clearSelection()
                activity.supportFragmentManager.beginTransaction().replace(
                    R.id.fr_bottom_function,
                    RatioFragment(),
                    null
                ).commit()
            }

            15 -> {
                // Both background adapters are emptied before the fragment opens. The layout's
                // custom background is stored in the view model before the transaction is
                // committed.
                activity.backgroundAdapterReskin2.submitList(null)
                activity.backgroundFullAdapterReskin2.submitList(null)
                activity.binding.rvBackground.visible()
                activity.binding.rvBackgroundFull.visible()
                activity.binding.dynamicPhotoLayout.clearSelection()
                activity.viewModel.backgroundCustom.value = activity.binding.dynamicPhotoLayout.getBackgroundCustom()
                activity.supportFragmentManager.beginTransaction().replace(
                    R.id.fr_bottom_function,
                    BackgroundFragment(),
                    null
                ).commit()
            }

            16 -> {
                activity.binding.dynamicPhotoLayout.clearSelection()
                activity.binding.rvBackground.visible()
                activity.binding.rvBackgroundFull.visible()
                activity.binding.frBottomFunction.invisible()
                activity.binding.cstSmallView.visible()
                activity.binding.ivRandom.gone()
                val backgroundList = activity.repository.backgroundList
                // Removing this activity's observers first leaves exactly one of them on the list.
                // Repeated taps therefore do not deliver each update to several handlers; updates
                // go to a handler with code 10.
                backgroundList.removeObservers(activity)
                backgroundList.observe(activity, ObserverWrapper(7, CollageActionHandler(activity, 10)))
            }

            17 -> {
                activity.stickerAdapterReskin2.submitList(null)
                activity.stickerFullAdapterReskin2.submitList(null)
                activity.binding.dynamicPhotoLayout.clearSelection()
                activity.binding.frBottomFunction.invisible()
                activity.binding.cstSmallView.visible()
                // Unlike code 16, the sticker picker hides both background lists.
                activity.binding.rvBackground.gone()
                activity.binding.rvBackgroundFull.gone()
                activity.binding.ivRandom.gone()
                val stickerList = activity.repository.stickerList
                stickerList.removeObservers(activity)
                // Same single-observer pattern as code 16, but updates go to a handler with code
                // 11.
                stickerList.observe(activity, ObserverWrapper(7, CollageActionHandler(activity, 11)))
            }

            18 -> {
                activity.binding.dynamicPhotoLayout.clearSelection()
                // The dialog opens with empty text. Its result goes to a new handler with code 17,
                // created on each call.
                val addTextDialog =
                    AddTextDialog(
                        "",
                        activity,
                        DialogCallback(9),
                        { CollageActionHandler(activity, 17)(it) }
                    )
                addTextDialog.show()
            }

            19 -> {
                activity.binding.dynamicPhotoLayout.clearSelection()
                activity.supportFragmentManager.beginTransaction().replace(
                    R.id.fr_bottom_function,
                    FilterReskinFragment(),
                    null
                ).commit()
            }

            20 -> {
                EventTracker.logEvent(activity, "collage_add_click")
                Log.d(
                    "EventTracking",
                    "collage_add_click"
                )
                activity.binding.dynamicPhotoLayout.clearSelection()
                // Computes the remaining slots. With a maximum of 9 and 6 images placed, s is 3
                // and the launcher stored under key 3 is used; if the map has no entry for s,
                // nothing is launched.
                val s = activity.maxImageCount - activity.binding.dynamicPhotoLayout.getCurrentImageCount()
                if (s <= 0) {
                    Toast.makeText(activity, "Limit reached", Toast.LENGTH_SHORT).show()
                } else if (s == 1) {
                    activity.pickSingleMediaAddReskin2.launch(g.j.a())
                } else {
                    activity.launchersByIndex[s]?.launch(g.j.a())
                }
            }

            21 -> {
                activity.binding.dynamicPhotoLayout.clearSelection()
                activity.supportFragmentManager.beginTransaction().replace(
                    R.id.fr_bottom_function,
                    DrawFragment(),
                    null
                ).commit()
            }

            22 -> {
                val img = p1 as Bitmap
                // The incoming bitmap is resized to 256 by 256 before it is wrapped as a sticker
                // layer.
                val scaled = BitmapUtils.resize(img, 256, 256)
                val layout = StickerComponent()
                layout.setLayerData(BitmapLayerData(scaled))
                activity.binding.dynamicPhotoLayout.addSticker(layout)
            }

            23 -> {
                val rotation = p1 as Int?
                val layout = activity.binding.dynamicPhotoLayout
                // A null rotation throws here.
                layout.setFrameRotation(rotation!!)
            }

            24 -> {
                val selected = p1 as Boolean
                if (selected) {
                    activity.binding.dynamicPhotoLayout.isDragEnabled = true
                } else {
                    activity.binding.dynamicPhotoLayout.isDragEnabled = false
                }
            }

            25 -> {
                val it = p1 as View
                val layout = activity.binding.cropImageView
                // Codes 25 to 28 each set the crop ratio as width then height and highlight the
                // matching ratio tab; this one is 3:4.
                layout.setAspectRatio(3, 4, 200)
                activity.selectTab(activity.binding.tvRatio3x4)
            }

            26 -> {
                val it = p1 as View
                val layout = activity.binding.cropImageView
                layout.setAspectRatio(4, 3, 200)
                activity.selectTab(activity.binding.tvRatio4x3)
            }

            27 -> {
                val it = p1 as View
                val layout = activity.binding.cropImageView
                layout.setAspectRatio(9, 16, 200)
                activity.selectTab(activity.binding.tvRatio9x16)
            }

            28 -> {
                val it = p1 as View
                val layout = activity.binding.cropImageView
                layout.setAspectRatio(16, 9, 200)
                activity.selectTab(activity.binding.tvRatio16x9)
            }

            else -> {
                val it = p1 as View
                val layout = activity.binding.cropImageView
                // Reached by any code not matched above, including negative ones. Loads pendingUri
                // into the crop view through ImageLoader with the activity's dynamicPhotoListener,
                // then hides the random button, shows the bottom panel and resets the title.
                ImageLoader(layout, activity.pendingUri)
                    .execute(activity.dynamicPhotoListener)
                activity.binding.ivRandom.gone()
                activity.binding.frBottomFunction.visible()
                val type = activity.binding.toolbar.tvTitle as TextView
                type.setText(activity.getString(R.string.collage_maker))
            }
        }
        return
    }
}
