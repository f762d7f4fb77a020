/*
 * Runs the collage editor's callbacks: each instance is built with a kind number, and invoke casts
 * its single argument to the type that kind expects, then drives the activity's adapters, photo
 * layout, view model and fragment manager. Several kinds hand work on to further handlers by
 * number; for example, kind 5 preloads a sticker with kind 26 as the callback that adds it, and
 * kind 27 falls back to kind 29 (the else branch) to restore the photos. State shared between
 * calls lives on the activity: pendingIndex carries the colour chosen by kinds 21 and 23 into the
 * alpha kinds 24 and 25, and popupController with scaleFactor carries the current effect from kind
 * 27 to kind 28. An argument of the wrong type fails at the cast with a ClassCastException.
 */
package app.collage2

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import app.ads.AdsHelper
import app.analytics.EventTracker
import app.bitmap.BitmapUtils
import app.collage4.MainFunctionFragment
import app.dialog.LoadingDialog
import app.filter.FilterItem
import app.math.LayoutMath
import app.model.CategoryItem
import app.model.CollageItem
import app.model.Sticker
import app.model.StickerCategory
import app.util.ImageLoader
import app.view.ViewUtils
import collage.StickerComponent
import collage.layer.BitmapLayerData
import com.bumptech.glide.d_2
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import viewmodel.state
import kotlinx.coroutines.launch

// Callbacks of the collage editor screen, chosen by kind.
class CollageActionHandler3(
    private val activity: CollageMakerReskin2Activity, private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        when (kind) {
            0 -> {
                // Frame category tap: logs the event, then marks only the tapped category as
                // selected and shows its items in both frame lists.
                val category = args as CategoryItem
                val unit = Unit
                val bundle = Bundle()
                bundle.putString("frame_name", category.name)
                EventTracker.logEvent(activity, "collage_frame_click", bundle)
                Log.d("EventTracking", "collage_frame_click: $bundle")

                // Builds a new list of copies rather than changing the items in place, so the
                // adapter sees changed items when the list is submitted; only the entry whose id
                // equals the tapped category's id gets isSelected true.
                val backgrounds =
                    activity.collageBackgroundAdapterReskin2.currentList.map {
                        it.copy(
                            isSelected = it.id == category.id
                        )
                    }
                activity.collageBackgroundAdapterReskin2.submitList(backgrounds)
                activity.collageFullAdapterReskin2.submitList(category.items)
                activity.collageAdapterReskin2.submitList(category.items)
                return unit
            }

            1 -> {
                // Same flow as kind 0, applied to the sticker category strip and the two sticker
                // lists.
                val category = args as StickerCategory
                val unit = Unit
                val bundle = Bundle()
                bundle.putString("sticker_name", category.name)
                EventTracker.logEvent(activity, "collage_sticker_click", bundle)
                Log.d("EventTracking", "collage_sticker_click: $bundle")

                val all = activity.stickerBackgroundAdapterReskin2.currentList.map {
                    it.copy(
                        isSelected = it.id == category.id
                    )
                }
                activity.stickerBackgroundAdapterReskin2.submitList(all)
                activity.stickerAdapterReskin2.submitList(category.items)
                activity.stickerFullAdapterReskin2.submitList(category.items)
                return unit
            }

            2 -> {
                // Collage item tap: the loading dialog is shown before the loader starts, and both
                // lists mark the same item so the small and full panels agree.
                val item = args as CollageItem
                val unit = Unit
                (activity.loadingDialog as LoadingDialog).show()
                activity.collageAdapterReskin2.setSelectedItem(item)
                activity.collageFullAdapterReskin2.setSelectedItem(item)
                // Kinds 2 and 3 differ only in this last argument, 0 here and 1 in kind 3.
                d_2.D(activity).launch(block = CollageBitmapLoader(activity, item, 0))
                return unit
            }

            3 -> {
                val item = args as CollageItem
                val unit = Unit
                (activity.loadingDialog as LoadingDialog).show()
                activity.collageAdapterReskin2.setSelectedItem(item)
                activity.collageFullAdapterReskin2.setSelectedItem(item)
                d_2.D(activity).launch(block = CollageBitmapLoader(activity, item, 1))
                return unit
            }

            4 -> {
                val sticker = args as Sticker
                val unit = Unit
                // Only StickerComponent entries count toward the limit, so photo cells and other
                // components don't use up sticker slots.
                val stickerCount = activity.binding.photoLayout.components.count { v ->
                    v is StickerComponent
                }
                // At 50 stickers or more, the tap only shows a toast; nothing is selected and
                // nothing is loaded.
                if (stickerCount >= 50) {
                    Toast.makeText(
                        activity, activity.getString(R.string.you_can_only_add_up_to_50_stickers),
                        Toast.LENGTH_SHORT
                    ).show()
                    return unit
                }
                activity.stickerAdapterReskin2.setSelectedItem(sticker)
                activity.stickerFullAdapterReskin2.setSelectedItem(sticker)
                // Unlike kind 5, the callback here is an Action3, and the hint and edit controls
                // are left as they are.
                ImageLoader.preloadImage(
                    activity,
                    sticker.urlImage,
                    Action3(activity, 22)
                )
                return unit
            }

            5 -> {
                val sticker = args as Sticker
                val unit = Unit
                val stickerCount = activity.binding.photoLayout.components.count { v ->
                    v is StickerComponent
                }
                if (stickerCount >= 50) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.you_can_only_add_up_to_50_stickers),
                        Toast.LENGTH_SHORT
                    ).show()
                    return unit
                }
                activity.stickerAdapterReskin2.setSelectedItem(sticker)
                activity.stickerFullAdapterReskin2.setSelectedItem(sticker)
                // Kind 26 receives the result and casts it to Bitmap, so this load must deliver a
                // Bitmap.
                ImageLoader.preloadImage(
                    activity,
                    sticker.urlImage,
                    CollageActionHandler3(activity, 26)
                )
                ViewUtils.hide(activity.binding.stickerHint)
                ViewUtils.show(activity.binding.editControls)
                return unit
            }

            6 -> {
                // The argument is the rotation slider's value; with no selected component the call
                // does nothing.
                args as Float
                val unit = Unit
                val selected = activity.selectedComponent ?: return unit
                val delta: Float = args
                // The two calls pair up: the first gets minus the selected component's current
                // angle and the second gets the new value. A component at 30 that receives 45 is
                // given -30 and then +45.
                DynamicPhotoLayout.rotateBy(activity.binding.photoLayout, -selected.rotationAngle())
                DynamicPhotoLayout.rotateBy(activity.binding.photoLayout, delta)
                // Redraws the layout after the two rotation calls.
                activity.binding.photoLayout.invalidate()
                return unit
            }

            7 -> {
                val unit = Unit
                val fm = activity.supportFragmentManager
                // Kinds 7, 16 and 22 all swap the bottom panel back to a new MainFunctionFragment;
                // kind 22 also clears the selection.
                fm.commit {
                    replace(
                        R.id.fr_bottom_function, MainFunctionFragment()
                    )
                }
                return unit
            }

            8 -> {
                val unit = Unit
                // Kinds 8 and 19 are the pair that turns interaction off and on; kinds 9 and 20 do
                // the same for the lock.
                activity.binding.photoLayout.isInteractive = false
                return unit
            }

            9 -> {
                val unit = Unit
                activity.binding.photoLayout.isLocked = false
                return unit
            }

            10 -> {
                val unit = Unit
                // The background panel's template: the server's backgrounds in the small panel, opened
                // as the frame and sticker lists open it (CollageMakerHandler 16/17)
                ViewUtils.hide(activity.binding.ivRandom)
                ViewUtils.show(activity.binding.cstSmallView)
                ViewUtils.hide(activity.binding.frBottomFunction)
                activity.repository.state.observe(
                    activity,
                    CollageActionHandler(activity, 19)
                )
                return unit
            }

            11 -> {
                val unit = Unit
                activity.binding.photoLayout.setBackgroundResource(R.drawable.bg_collage_default)
                return unit
            }

            12 -> {
                val unit = Unit
                args as Float
                val e = activity.selectedComponent ?: return unit
                // The slider value is split at 0.5, and each half gets a fraction from 0 to 1 for
                // the interpolation. For example, 0.25 gives a fraction of 0.5 in the lower range
                // between 1 and 0.25, and 0.75 gives a fraction of 0.5 in the upper range between
                // 4 and 1. A value of exactly 0.5 takes the upper branch with a fraction of 0.
                val gi = args as Float
                val scale: Float
                if (gi < 0.5f) {
                    scale = LayoutMath.interpolate(
                        1f, 0.25f, gi / 0.5f, 0.25f
                    )
                } else {
                    scale = LayoutMath.interpolate(
                        4.0f, 1f, (gi - 0.5f) / 0.5f, 1f
                    )
                }
                // Passes the ratio of the target scale to the component's current scale rather
                // than the target itself. For example, a target of 2 on a component at scale 4
                // gives 0.5.
                DynamicPhotoLayout.scaleBy(activity.binding.photoLayout, scale / e.getScale())
                activity.binding.photoLayout.invalidate()
                return unit
            }

            13 -> {
                val index = args as Int
                val unit = Unit
                // Kinds 13, 14, 15, 23 and 25 all pass their value through setValueWithCallback,
                // each with a different follow-up handler.
                activity.binding.photoLayout.setValueWithCallback(
                    index, CollageActionHandler(
                        activity, 12
                    )
                )
                return unit
            }

            14 -> {
                val index = args as Int
                val unit = Unit
                activity.binding.photoLayout.setValueWithCallback(
                    index, CollageActionHandler(
                        activity, 18
                    )
                )
                return unit
            }

            15 -> {
                val index = args as Int
                val unit = Unit
                // ContextCompat.getColor reads the argument as a colour resource id, so the layout
                // receives a resolved colour int, not the id.
                val color = ContextCompat.getColor(activity, index)
                activity.binding.photoLayout.setValueWithCallback(
                    color, CollageActionHandler(
                        activity, 16
                    )
                )
                return unit
            }

            16 -> {
                val unit = Unit
                val fm = activity.supportFragmentManager
                fm.commit {
                    replace(
                        R.id.fr_bottom_function, MainFunctionFragment()
                    )
                }
                return unit
            }

            17 -> {
                val index = args as Int
                val unit = Unit
                // The slider's integer value is stored unchanged as the layout's blur.
                activity.binding.photoLayout.blur = index
                return unit
            }

            18 -> {
                val unit = Unit
                // The result of this launch is handled by the activity's galleryLauncher callback.
                activity.galleryLauncher.launch(AdsHelper.createIntent())
                return unit
            }

            19 -> {
                val unit = Unit
                activity.binding.photoLayout.isInteractive = true
                return unit
            }

            20 -> {
                val unit = Unit
                activity.binding.photoLayout.isLocked = true
                return unit
            }

            21 -> {
                val newColor = args as Int
                // Stores the chosen colour so that the alpha kinds 24 and 25 can later rebuild it
                // with a new alpha; a colour must be picked here or in kind 23 before alpha
                // changes mean anything.
                activity.pendingIndex = newColor
                activity.binding.photoLayout.itemBorderColor = newColor
                activity.viewModel.borderColor.value = newColor
                return Unit
            }

            22 -> {
                val unit = Unit
                val fm = activity.supportFragmentManager
                fm.commit {
                    replace(
                        R.id.fr_bottom_function, MainFunctionFragment()
                    )
                }
                activity.binding.photoLayout.deselectAll()
                return unit
            }

            23 -> {
                val newColor = args as Int
                activity.pendingIndex = newColor
                activity.binding.photoLayout.setValueWithCallback(
                    newColor, CollageActionHandler(
                        activity, 13
                    )
                )
                // The picker goes through borderColorPicker, while kind 21 writes borderColor
                // directly.
                activity.viewModel.borderColorPicker.setValue(newColor)
                return Unit
            }

            24 -> {
                args as Int
                val unit = Unit
                // Integer arithmetic turns a percentage into an alpha value: 50 gives 12750 / 100
                // = 127, 120 gives 306 and is clamped to 255, and a negative value is clamped to
                // 0.
                val alpha = (args * 255 / 100).coerceIn(0, 255)
                val red = Color.red(activity.pendingIndex)
                val green = Color.green(activity.pendingIndex)
                val blue = Color.blue(activity.pendingIndex)
                // Only the alpha changes; red, green and blue come from pendingIndex, so any alpha
                // already in the stored colour is replaced.
                val newColor = Color.argb(alpha, red, green, blue)
                activity.binding.photoLayout.itemBorderColor = newColor
                activity.viewModel.borderColor.setValue(newColor)
                return unit
            }

            25 -> {
                args as Int
                val unit = Unit
                // Same alpha calculation as kind 24, but the result goes through
                // setValueWithCallback and the picker's value instead of being set directly.
                var alpha = (args * 255 / 100).coerceIn(0, 255)
                var red = Color.red(activity.pendingIndex)
                var green = Color.green(activity.pendingIndex)
                var blue = Color.blue(activity.pendingIndex)
                val newColor = Color.argb(alpha, red, green, blue)
                activity.binding.photoLayout.setValueWithCallback(
                    newColor, CollageActionHandler(activity, 14)
                )
                activity.viewModel.borderColorPicker.setValue(newColor)
                return unit
            }

            26 -> {
                val unit = Unit
                // Every sticker bitmap is resized to 256 by 256 before it is wrapped in a layer
                // and added.
                val scaledBitmap = BitmapUtils.resize(args as Bitmap, 256, 256)
                val component = StickerComponent()
                component.setData(BitmapLayerData(scaledBitmap))
                activity.binding.photoLayout.addComponent(component)
                return unit
            }

            27 -> {
                val unit = Unit
                // A null item (the panel's reset) takes the effect off: the cells show their photos again.
                val effect = (args as FilterItem?)?.effect
                activity.popupController = effect
                activity.popupController?.let {
                    activity.binding.photoLayout.applyEffect(
                        it,
                        activity.scaleFactor
                    )
                } ?: CollageActionHandler3(activity, 29)(null)
                return unit
            }

            28 -> {
                args as Int
                val unit = Unit
                // The percentage becomes a strength from 0 to 1: 75 gives 0.75 and 150 is clamped
                // to 1.0. With no stored effect, only the strength is saved, to be used by the
                // next kind 27.
                activity.scaleFactor = (args / 100.0f).coerceIn(0.0f, 1.0f)
                activity.popupController?.let {
                    activity.binding.photoLayout.applyEffect(
                        it,
                        activity.scaleFactor
                    )
                }
                return unit
            }

            else -> {
                val unit = Unit
                val photoLayout = activity.binding.photoLayout
                val imageViews = photoLayout.imageViews
                var imageViewIndex = 0

                // The index goes up for every entry, including null ones, so each bitmap stays
                // matched to the image view at the same position; bitmaps beyond the number of
                // image views are skipped.
                photoLayout.bitmaps.forEach { layer ->
                    val bitmap = layer as Bitmap?
                    if (bitmap != null && imageViewIndex < imageViews.size) {
                        (imageViews[imageViewIndex] as ImageView).setImageBitmap(bitmap)
                    }
                    imageViewIndex++
                }

                val background = photoLayout.backgroundBitmap
                // When there is no background bitmap, the layout's current background is left as
                // it is.
                if (background != null) {
                    photoLayout.background = BitmapDrawable(photoLayout.resources, background)
                }
                return unit
            }
        }
    }
}
