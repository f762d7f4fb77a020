/*
 * Routes each callback of the collage maker screen to one action, fixed by the constructor's type
 * code and run each time invoke gets a payload. Every branch casts the untyped argument to the
 * shape it expects. It then changes the editor view through the activity's binding, posts a value
 * to the activity's view model, refills or swaps the adapters the activity owns, or opens a
 * dialog, a fragment or the result screen. State such as the isProcessing and isBusy flags, the
 * selected component and the adapters lives in the activity, so handlers built with different
 * codes share it. Every path returns Unit.
 */
package app.collage2

import analytics.EventTracker
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import app.ads.AdManager
import app.collage4.ItemSelectedFragment
import app.collage4.TextEditFragment
import app.dialog.ExitConfirmDialog
import app.home.InterstitialLauncher
import app.model.BackgroundCategory
import app.model.BackgroundItem
import app.model.CategoryItem
import app.model.StickerCategory
import base.SwitchAction
import collage.PhotoComponent
import collage.TextComponent
import com.bumptech.glide.d_2
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.result.GeneratingReskin2Activity
import data.ImageRepository
import functions.Action1
import kotlinx.coroutines.launch
import layer.BitmapLayerData
import layer.CanvasState
import options.RatioItem
import utils.ViewUtils
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Handles the callbacks of the collage maker screen; [type] selects which one.
 */
class CollageActionHandler(
    val activity: CollageMakerReskin2Activity,
    val type: Int
) : Action1 {
    /**
     * Each branch casts the payload to its expected type first, so a payload of another type, or
     * null, throws ClassCastException there, and nothing here catches it.
     */
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                val state = p1 as CanvasState
                // isProcessing works as a one-shot skip: when it is set, this call only clears it
                // and drops the state, so just the next update after something sets the flag is
                // ignored. Branch 28 reads and clears the same flag, so whichever branch runs
                // first consumes it.
                if (activity.isProcessing) {
                    activity.isProcessing = false
                    return Unit
                }
                // The state is applied only while the selected component is a TextComponent; with
                // a photo selected, or nothing selected, the call changes nothing.
                if (activity.selectedComponent is TextComponent) {
                    activity.binding.dynamicPhotoLayout.applyToSelected(
                        SwitchAction(
                            14,
                            activity,
                            state
                        )
                    )
                    return Unit
                }
                return Unit
            }

            // Types 1 to 7 all pass the picked ratio straight to the layout, so separate ratio
            // lists can each get their own handler instance and still behave the same.
            1 -> {
                activity.binding.dynamicPhotoLayout.setAspectRatio((p1 as RatioItem).ratio)
                return Unit
            }

            2 -> {
                activity.binding.dynamicPhotoLayout.setAspectRatio((p1 as RatioItem).ratio)
                return Unit
            }

            3 -> {
                activity.binding.dynamicPhotoLayout.setAspectRatio((p1 as RatioItem).ratio)
                return Unit
            }

            4 -> {
                activity.binding.dynamicPhotoLayout.setAspectRatio((p1 as RatioItem).ratio)
                return Unit
            }

            5 -> {
                activity.binding.dynamicPhotoLayout.setAspectRatio((p1 as RatioItem).ratio)
                return Unit
            }

            6 -> {
                activity.binding.dynamicPhotoLayout.setAspectRatio((p1 as RatioItem).ratio)
                return Unit
            }

            7 -> {
                activity.binding.dynamicPhotoLayout.setAspectRatio((p1 as RatioItem).ratio)
                return Unit
            }

            8 -> {
                p1 as View
                EventTracker.logEvent(
                    activity,
                    "collage_back_click"
                )
                Log.d("EventTracking", "collage_back_click")
                // isBusy means a sub-panel is open, so back closes that panel instead of leaving:
                // the flag is cleared, the sub header, sub actions and sub function are hidden,
                // the main ones and the toolbar action are shown, and the title is reset. The exit
                // dialog appears only when no sub-panel is open, so leaving from a sub-panel takes
                // two presses.
                if (activity.isBusy) {
                    activity.isBusy = false
                    ViewUtils.gone(activity.binding.layoutSubHeader)
                    ViewUtils.visible(activity.binding.toolbar.btnAction)
                    ViewUtils.gone(activity.binding.layoutSubActions)
                    ViewUtils.visible(activity.binding.layoutMainActions)
                    ViewUtils.visible(activity.binding.layoutMainHeader)
                    activity.binding.toolbar.tvTitle.setText(activity.getString(R.string.collage_maker))
                    ViewUtils.visible(activity.binding.layoutMainFunction)
                    ViewUtils.gone(activity.binding.layoutSubFunction)
                    return Unit
                }
                // The dialog's two callbacks are CollageActionHandler2 instances with codes 0 and
                // 1; what each one does is decided in that class.
                ExitConfirmDialog(
                    activity,
                    CollageActionHandler2(activity, 0),
                    CollageActionHandler2(activity, 1)
                ).show()
                return Unit
            }

            9 -> {
                // Types 9, 12, 13, 14, 16 and 18 all forward the bottom sheet's expanded flag.
                // postValue delivers on the main thread, and if several values are posted before
                // delivery, observers see only the last.
                activity.viewModel.bottomSheetExpanded.postValue((p1 as Boolean))
                return Unit
            }

            10 -> {
                val list = p1 as List<CategoryItem>
                ViewUtils.gone(activity.binding.loadingCategory)
                ViewUtils.gone(activity.binding.loadingItems)
                // The first category is marked selected and its items fill both the full and the
                // compact item lists. Example: categories A, B, C become A selected, B and C not,
                // and A's items are shown. An empty list skips this block, yet the loading
                // indicators are still hidden and the adapters below still attached, showing
                // whatever they held before.
                if (list.isNotEmpty()) {
                    val categories = list.mapIndexed { index, category ->
                        category.copy(
                            isSelected = index == 0
                        )
                    }
                    activity.collageBackgroundAdapterReskin2.submitList(categories)
                    activity.collageFullAdapterReskin2.submitList(categories[0].items)
                    activity.collageAdapterReskin2.submitList(categories[0].items)
                }
                // Only this branch sets fixed size, but the setting stays on the RecyclerViews, so
                // the later sticker and background branches inherit it.
                activity.binding.rvCategory.setHasFixedSize(true)
                activity.binding.rvItemsFull.setHasFixedSize(true)
                activity.binding.rvCategoryFull.setHasFixedSize(true)
                activity.binding.rvItems.setHasFixedSize(true)
                // rvCategory and rvCategoryFull share one adapter instance, so a selection shown
                // in one list is shown in the other.
                activity.binding.rvCategory.setAdapter(activity.collageBackgroundAdapterReskin2)
                activity.binding.rvItemsFull.setAdapter(activity.collageFullAdapterReskin2)
                activity.binding.rvCategoryFull.setAdapter(activity.collageBackgroundAdapterReskin2)
                activity.binding.rvItems.setAdapter(activity.collageAdapterReskin2)
                return Unit
            }

            11 -> {
                // Same flow as branch 10, for sticker categories and the sticker adapters.
                val stickerCategories = p1 as List<StickerCategory>
                ViewUtils.gone(activity.binding.loadingCategory)
                ViewUtils.gone(activity.binding.loadingItems)
                if (stickerCategories.isNotEmpty()) {
                    val categories = stickerCategories.mapIndexed { index, category ->
                        category.copy(
                            isSelected = index == 0
                        )
                    }
                    activity.stickerBackgroundAdapterReskin2.submitList(categories)
                    activity.stickerFullAdapterReskin2.submitList(categories[0].items)
                    activity.stickerAdapterReskin2.submitList(categories[0].items)
                }
                activity.binding.rvCategory.setAdapter(activity.stickerBackgroundAdapterReskin2)
                activity.binding.rvItemsFull.setAdapter(activity.stickerFullAdapterReskin2)
                activity.binding.rvCategoryFull.setAdapter(activity.stickerBackgroundAdapterReskin2)
                activity.binding.rvItems.setAdapter(activity.stickerAdapterReskin2)
                return Unit
            }

            12 -> {
                activity.viewModel.bottomSheetExpanded.postValue((p1 as Boolean))
                return Unit
            }

            13 -> {
                activity.viewModel.bottomSheetExpanded.postValue((p1 as Boolean))
                return Unit
            }

            14 -> {
                activity.viewModel.bottomSheetExpanded.postValue((p1 as Boolean))
                return Unit
            }

            15 -> {
                p1 as View
                EventTracker.logEvent(
                    activity,
                    "collage_save_click"
                )
                Log.d("EventTracking", "collage_save_click")
                // The bitmap is rendered from the layout's current state, so what is saved is what
                // the view shows at this moment.
                val bitmapCollage: Bitmap = activity.binding.dynamicPhotoLayout.getImageBitmap()
                // The pattern gives hours, minutes and seconds, an underscore, then day, month and
                // four-digit year: 15 characters. Two saves within the same second get the same
                // file name, and the second overwrites the first.
                val timeStamp: String =
                    SimpleDateFormat("HHmmss_ddMMyyyy", Locale.getDefault()).format(Date())
                val dir = activity.cacheDir
                val tempFile = File(dir, "dynamic_photo_${timeStamp}.png")
                // use closes the stream even if compress throws. PNG is lossless, so the quality
                // value 100 has no effect. The file sits in cacheDir, which the system may clear.
                FileOutputStream(tempFile).use { stream ->
                    bitmapCollage.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                }
                val record = ImageRepository(
                    name = "Ảnh đã chỉnh sửa $timeStamp",
                    path = tempFile.absolutePath,
                    folder = "Photo Collage",
                    isFavorite = false
                )
                // The record is stored in a coroutine and the code moves on without waiting, so
                // the result screen may open before the record is written.
                d_2.D(activity).launch {
                    activity.saveImageRecord(
                        record
                    )
                }
                // The result screen gets the absolute path of the cached PNG and the activity's
                // current typeFunction.
                val intent = Intent(activity, GeneratingReskin2Activity::class.java)
                intent.putExtra("image_path", tempFile.absolutePath)
                intent.putExtra("TYPE_FUNCTION", activity.typeFunction)
                // The intent is handed to AdManager together with an InterstitialLauncher instead
                // of being started here, so whether and when the result screen opens depends on
                // that code.
                AdManager.showInterstitialAd(
                    activity,
                    "ad_inter_result",
                    intent,
                    InterstitialLauncher(activity, 3)
                )
                return Unit
            }

            16 -> {
                activity.viewModel.bottomSheetExpanded.postValue((p1 as Boolean))
                return Unit
            }

            17 -> {
                val text = p1 as String
                val fmgr = activity.supportFragmentManager
                val trans = fmgr.beginTransaction()
                activity.binding.dynamicPhotoLayout.addComponent(
                    TextComponent().apply { setText(text) }
                )
                // The transaction begins before the component is added but is committed after.
                // commit is asynchronous, so TextEditFragment replaces the bottom container on a
                // later main-thread pass, after the new TextComponent is already in the layout.
                trans.replace(R.id.fr_bottom_function, TextEditFragment(), null)
                trans.commit()
                return Unit
            }

            18 -> {
                activity.viewModel.bottomSheetExpanded.postValue((p1 as Boolean))
                return Unit
            }

            19 -> {
                // Same flow as branch 10, for background categories and the background adapters.
                val categories = p1 as List<BackgroundCategory>
                ViewUtils.gone(activity.binding.loadingCategory)
                ViewUtils.gone(activity.binding.loadingItems)
                if (categories.isNotEmpty()) {
                    val selectedCategories = categories.mapIndexed { index, category ->
                        category.copy(
                            isSelected = index == 0
                        )
                    }
                    activity.categoryBackgroundAdapterReskin2.submitList(selectedCategories)
                    activity.backgroundFullAdapterReskin2.submitList(selectedCategories[0].items)
                    activity.backgroundAdapterReskin2.submitList(selectedCategories[0].items)
                }
                activity.binding.rvCategory.setAdapter(activity.categoryBackgroundAdapterReskin2)
                activity.binding.rvItemsFull.setAdapter(activity.backgroundFullAdapterReskin2)
                activity.binding.rvCategoryFull.setAdapter(activity.categoryBackgroundAdapterReskin2)
                activity.binding.rvItems.setAdapter(activity.backgroundAdapterReskin2)
                return Unit
            }

            20 -> {
                p1 as View
                // The adapter that rvItems currently shows, compared by reference, decides what
                // gets cleared. For backgrounds, the default drawable is restored and both
                // background lists lose their selection. For frames, the four frame fields are
                // nulled and invalidate redraws the layout without a frame. With any other
                // adapter, such as stickers, nothing changes. Types 20 and 21 behave identically.
                if (activity.binding.rvItems.adapter == activity.backgroundAdapterReskin2) {
                    activity.binding.dynamicPhotoLayout.setBackgroundResource(R.drawable.bg_collage_default)
                    activity.backgroundAdapterReskin2.setSelectedItem(null)
                    activity.backgroundFullAdapterReskin2.setSelectedItem(null)
                    return Unit
                }
                if (activity.binding.rvItems.adapter == activity.collageAdapterReskin2) {
                    activity.binding.dynamicPhotoLayout.frameItem = null
                    activity.binding.dynamicPhotoLayout.frameBitmap = null
                    activity.binding.dynamicPhotoLayout.frameBounds = null
                    activity.binding.dynamicPhotoLayout.frameMatrix = null
                    activity.binding.dynamicPhotoLayout.invalidate()
                    activity.collageAdapterReskin2.setSelectedItem(null)
                    activity.collageFullAdapterReskin2.setSelectedItem(null)
                    return Unit
                }
                return Unit
            }

            21 -> {
                p1 as View
                if (activity.binding.rvItems.adapter == activity.backgroundAdapterReskin2) {
                    activity.binding.dynamicPhotoLayout.setBackgroundResource(R.drawable.bg_collage_default)
                    activity.backgroundAdapterReskin2.setSelectedItem(null)
                    activity.backgroundFullAdapterReskin2.setSelectedItem(null)
                    return Unit
                }
                if (activity.binding.rvItems.adapter == activity.collageAdapterReskin2) {
                    activity.binding.dynamicPhotoLayout.frameItem = null
                    activity.binding.dynamicPhotoLayout.frameBitmap = null
                    activity.binding.dynamicPhotoLayout.frameBounds = null
                    activity.binding.dynamicPhotoLayout.frameMatrix = null
                    activity.binding.dynamicPhotoLayout.invalidate()
                    activity.collageAdapterReskin2.setSelectedItem(null)
                    activity.collageFullAdapterReskin2.setSelectedItem(null)
                    return Unit
                }
                return Unit
            }

            22 -> {
                // Types 22, 23 and 24 post slider values for border size, corner radius and
                // spacing. As with the bottom sheet flag, values posted before delivery collapse
                // to the last one.
                activity.viewModel.borderSize.postValue(p1 as Int)
                return Unit
            }

            23 -> {
                activity.viewModel.cornerRadius.postValue(p1 as Int)
                return Unit
            }

            24 -> {
                activity.viewModel.spacing.postValue(p1 as Int)
                return Unit
            }

            25 -> {
                // The Boolean is only cast and is never read; any call of this type clears the
                // selection.
                p1 as Boolean
                val fragment = activity.supportFragmentManager.findFragmentByTag(
                    "ItemSelectedFragment"
                ) as? ItemSelectedFragment
                // When no fragment with this tag is attached, nothing happens. Otherwise every
                // item is copied with selected set to false, and the new list is resubmitted so
                // the adapter redraws it.
                if (fragment != null) {
                    val adapter = fragment.itemSelectedAdaperReskin2
                    adapter.submitList(
                        adapter.currentList.map {
                            it.copy(
                                selected = false
                            )
                        })
                }
                return Unit
            }

            26 -> {
                p1 as BackgroundItem
                // Both the compact and the full background lists mark the same item, so they stay
                // in step. The background itself is applied later in a coroutine, so the highlight
                // changes before the canvas does. Types 26 and 27 behave identically.
                activity.backgroundAdapterReskin2.setSelectedItem(p1)
                activity.backgroundFullAdapterReskin2.setSelectedItem(p1)
                d_2.D(activity)
                    .launch { activity.applyBackground(p1) }
                return Unit
            }

            27 -> {
                p1 as BackgroundItem
                activity.backgroundAdapterReskin2.setSelectedItem(p1)
                activity.backgroundFullAdapterReskin2.setSelectedItem(p1)
                d_2.D(activity)
                    .launch { activity.applyBackground(p1) }
                return Unit
            }

            28 -> {
                val layerData = p1 as BitmapLayerData
                // Same one-shot skip as branch 0, sharing the isProcessing flag. Here the layer
                // data is applied only while the selected component is a PhotoComponent.
                if (activity.isProcessing) {
                    activity.isProcessing = false
                    return Unit
                }
                if (activity.selectedComponent is PhotoComponent) {
                    activity.binding.dynamicPhotoLayout.applyToSelected(
                        SwitchAction(
                            13,
                            activity,
                            layerData
                        )
                    )
                    return Unit
                }
                return Unit
            }

            else -> {
                // Any type code outside 0 to 28, such as 29 or -1, lands here and treats the
                // payload as a tapped BackgroundCategory.
                p1 as BackgroundCategory
                // Selection is worked out again by id: every category whose id equals the tapped
                // one gets isSelected true, and all the others false. Example: ids 1, 2, 3 with id
                // 2 tapped leave only the second selected. The tapped category's items then fill
                // both item lists.
                activity.categoryBackgroundAdapterReskin2.submitList(activity.categoryBackgroundAdapterReskin2.currentList.map {
                    it.copy(
                        isSelected = it.id == p1.id
                    )
                })
                activity.backgroundFullAdapterReskin2.submitList(p1.items)
                activity.backgroundAdapterReskin2.submitList(p1.items)
                return Unit
            }
        }
    }
}
