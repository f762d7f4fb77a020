/*
 * PhotoEditCallback is a function object that takes one untyped argument, and the callbackId fixed
 * at construction decides which branch handles it. Each branch casts the argument to the type that
 * branch expects, then changes the activity's bitmaps, adapters, view model values or views under
 * binding. Some branches build new PhotoEditCallback instances with other ids and pass them on,
 * forming chains: 0→10 and 2→21 through LogoViewTask, and 14→22 and 15→23 through
 * ImageLoader.preloadImage. Every id not from 0 to 24 falls through to the filter branch.
 */
package app.photoedit.ui

import analytics.EventTracker
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import base.SwitchAction
import bitmaps.resizeToFit
import collage.BackgroundComponent
import collage.StickerComponent
import collage.TextComponent
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import extensions.hide
import extensions.show
import filter.FilterItem
import kotlinx.coroutines.launch
import layer.BitmapLayerData
import layer.CanvasState
import app.util.ImageLoader
import logo.LogoViewTask
import mathutils.LayoutMath
import app.model.BackgroundItem
import app.model.CategoryItem
import app.model.CollageItem
import app.model.Sticker
import app.model.StickerCategory
import render.FilterListener

// Single callback type for the photo edit screen; callbackId selects which handler runs.
class PhotoEditCallback(
    val activity: PhotoEditReskin2Activity,
    val callbackId: Int
) : (Any?) -> Unit {
    /**
     * Each cast uses an unchecked as, so passing the wrong argument type for an id throws
     * ClassCastException at that cast. A List cast checks only that the value is a List, because
     * generic element types are erased; a wrong element type fails later, when an element is used.
     */
    override fun invoke(p1: Any?) {
        when (callbackId) {
            // Ids 0 and 2 differ only in the follow-up id handed to LogoViewTask, 10 or 21, and
            // those two branches do the same thing. Here the loading flag is raised before the
            // background task is queued.
            0 -> {
                val item = p1 as BackgroundItem
                activity.run {
                    with(editViewModel) {
                        isLoading.postValue(true)
                    }
                    adViewModel.selectBackground(item)
                    sourceName = item.getUrl()
                    binding.logoView.apply {
                        runOnReady(LogoViewTask(this, item.getUrl(), PhotoEditCallback(this@run, 10), 2))
                    }
                }
            }

            1 -> {
                val p = p1 as Float
                activity.run {
                    componentState?.let {
                        // Lower and upper halves of the slider use separate scale ranges
                        val adjustedP = if (p < 0.5f) {
                            // The fraction passed to interpolate is rescaled to 0..1 within each
                            // half. For example, p = 0.25 gives 0.25 / 0.5 = 0.5, and p = 0.75
                            // gives (0.75 - 0.5) / 0.5 = 0.5. At p = 0.5 the upper branch is
                            // taken, with fraction 0.
                            LayoutMath.interpolate(1f, 0.25f, p / 0.5f, 0.25f)
                        } else {
                            LayoutMath.interpolate(4.0f, 1f, (p - 0.5f) / 0.5f, 1f)
                        }
                        // The target scale is divided by the component's current scale, so the
                        // value passed to applyScale is relative to that scale. A current scale of
                        // 0 gives an infinite float. When componentState is null, nothing is
                        // scaled or invalidated.
                        LogoView.applyScale(binding.logoView, adjustedP / it.getScale())
                        binding.logoView.invalidate()
                    }
                }
            }

            2 -> {
                val item = p1 as BackgroundItem
                activity.run {
                    with(editViewModel) {
                        isLoading.postValue(true)
                    }
                    adViewModel.selectBackground(item)
                    sourceName = item.getUrl()
                    binding.logoView.apply {
                        runOnReady(LogoViewTask(this, item.getUrl(), PhotoEditCallback(this@run, 21), 2))
                    }
                }
            }

            // Ids 3 and 4 prepare the image in the same way. They differ only in the follow-up
            // given to LogoViewTask, and only id 3 writes a debug log.
            3 -> {
                val loadedBitmap = p1 as Bitmap
                activity.run {
                    with(loadedBitmap.resizeToFit(1024, 1024)) {
                        // A bitmap whose config is null is copied as ARGB_8888. The copy is
                        // mutable. filteredBitmap then points to this same object, so at this
                        // point both fields hold one bitmap, not two.
                        originalBitmapReskin2 = copy(config ?: Bitmap.Config.ARGB_8888, true)
                        filteredBitmap = originalBitmapReskin2
                    }
                    binding.logoView.apply {
                        setOriginalBitmap(originalBitmapReskin2)
                        runOnReady(LogoViewTask(this, originalBitmapReskin2, HomeItemCallback(this@run, 6), 3))
                    }
                    Log.d("TAG12345", "changeBackgroundImageUpload: ${editViewModel.backgroundBitmap.getValue()}")
                }
            }

            4 -> {
                val loadedBitmap = p1 as Bitmap
                activity.run {
                    with(loadedBitmap.resizeToFit(1024, 1024)) {
                        originalBitmapReskin2 = copy(config ?: Bitmap.Config.ARGB_8888, true)
                        filteredBitmap = originalBitmapReskin2
                    }
                    binding.logoView.apply {
                        setOriginalBitmap(originalBitmapReskin2)
                        runOnReady(LogoViewTask(this, originalBitmapReskin2, SwitchAction(3, this@run, originalBitmapReskin2), 3))
                    }
                }
            }

            5 -> {
                // The list arrives from the caller. Its elements are wrapped with a selection flag
                // rather than used as they are.
                val listCategory = p1 as List<CategoryItem>
                activity.run {
                    with(binding) {
                        progressView.hide()
                        emptyView.hide()
                        // On an empty list the adapters keep their previous contents. The first
                        // category is marked selected, and its items fill both item lists.
                        if (listCategory.isNotEmpty()) {
                            // With three categories the flags come out true, false, false, so only
                            // the first tab starts selected.
                            val listCategoryState = listCategory.mapIndexed { index, collageItem ->
                                CategoryItem.withSelected(collageItem, index == 0)
                            }
                            frameTabsAdapter.apply {
                                submitList(listCategoryState)
                            }
                            frameItemsAdapter.apply {
                                // The isNotEmpty guard above makes index 0 valid here. Both item
                                // adapters get the same first-category list.
                                submitList((listCategoryState[0].getItems()))
                            }
                            frameFullItemsAdapter.apply {
                                submitList((listCategoryState[0].getItems()))
                            }
                        }
                        // Adapters are attached even when the list was empty, so the recyclers
                        // show whatever the adapters last held.
                        rcvSliding.setAdapter(frameTabsAdapter)
                        rcvSettings.setAdapter(frameItemsAdapter)
                        rcvSlidingPreview.setAdapter(frameTabsAdapter)
                        rcvBackground.setAdapter(frameFullItemsAdapter)
                    }
                }
            }

            // Ids 6 and 7 differ in whether the loading dialog is shown before or after the
            // selection update, and in the second argument, 0 or 1. Neither branch dismisses the
            // dialog.
            6 -> {
                val frameItem = p1 as CollageItem
                activity.run {
                    loadingDialog.show()
                    frameFullItemsAdapter.setSelectedItem(frameItem)
                    frameItemsAdapter.setSelectedItem(frameItem)
                    com.bumptech.glide.d_2.D(this).launch { PhotoEditLogoWaitJob(frameItem, 0) }
                }
            }

            7 -> {
                val frameItem = p1 as CollageItem
                activity.run {
                    frameFullItemsAdapter.setSelectedItem(frameItem)
                    frameItemsAdapter.setSelectedItem(frameItem)
                    loadingDialog.show()
                    com.bumptech.glide.d_2.D(this).launch { PhotoEditLogoWaitJob(frameItem, 1) }
                }
            }

            8 -> {
                // The analytics bundle carries only the category name under frame_name. It is also
                // written to the debug log.
                val category = p1 as CategoryItem
                activity.run {
                    val params = Bundle().apply {
                        putString("frame_name", category.getName())
                    }
                    EventTracker.logEvent(this, "edit_frame_click", params)
                    Log.d("EventTracking", "edit_frame_click: $params")
                    frameTabsAdapter.apply {
                        // The index is ignored, so this is a plain map. Every tab whose id equals
                        // the clicked id is marked selected, so duplicate ids would select several
                        // tabs.
                        submitList((frameTabsAdapter.currentList.mapIndexed { _, item ->
                            CategoryItem.withSelected(item, item.getId() == category.getId())
                        }))
                    }
                    frameItemsAdapter.apply {
                        // The item lists come from the clicked category object itself, not from
                        // the rebuilt tab list.
                        submitList(category.getItems())
                    }
                    frameFullItemsAdapter.apply {
                        submitList(category.getItems())
                    }
                }
            }

            9 -> {
                val showState = p1 as Boolean
                activity.run {
                    binding.logoView.setOverlayVisible(showState)
                }
            }

            // If the view has no background component, null is stored as the background bitmap. Id
            // 21 does the same.
            10 -> {
                activity.run {
                    with(editViewModel) {
                        backgroundBitmap.setValue(binding.logoView.getBackgroundComponent()?.bitmap)
                    }
                }
            }

            11 -> {
                val text = p1 as String
                activity.run {
                    // A new TextComponent is added on every call, so the same text can appear more
                    // than once.
                    binding.logoView.addComponent(TextComponent().apply { setText(text) })
                }
            }

            12 -> {
                // This branch mirrors id 5 for stickers and uses the same empty-list rule: the
                // sticker adapters keep their old contents but are still attached.
                val listStickerCategory = p1 as List<StickerCategory>
                activity.run {
                    with(binding) {
                        progressView.hide()
                        emptyView.hide()
                        if (listStickerCategory.isNotEmpty()) {
                            val listCategoryState = listStickerCategory.mapIndexed { index, sticker ->
                                StickerCategory.withSelected(sticker, index == 0)
                            }
                            stickerTabsAdapter.apply {
                                submitList(listCategoryState)
                            }
                            stickerItemsAdapter.apply {
                                submitList((listCategoryState[0].getItems()))
                            }
                            stickerFullItemsAdapter.apply {
                                submitList((listCategoryState[0].getItems()))
                            }
                        }
                        rcvSliding.setAdapter(stickerTabsAdapter)
                        rcvSettings.setAdapter(stickerItemsAdapter)
                        rcvSlidingPreview.setAdapter(stickerTabsAdapter)
                        rcvBackground.setAdapter(stickerFullItemsAdapter)
                    }
                }
            }

            13 -> {
                // This branch mirrors id 8 for sticker categories, logging sticker_name under
                // edit_sticker_click.
                val category = p1 as StickerCategory
                activity.run {
                    val params = Bundle().apply {
                        putString("sticker_name", category.getName())
                    }
                    EventTracker.logEvent(this, "edit_sticker_click", params)
                    Log.d("EventTracking", "edit_sticker_click: $params")
                    stickerTabsAdapter.apply {
                        submitList((stickerTabsAdapter.currentList.mapIndexed { _, item ->
                            StickerCategory.withSelected(item, item.getId() == category.getId())
                        }))
                    }
                    stickerItemsAdapter.apply {
                        submitList(category.getItems())
                    }
                    stickerFullItemsAdapter.apply {
                        submitList(category.getItems())
                    }
                }
            }

            14 -> {
                val stickerImage = p1 as Sticker
                activity.run {
                    with(binding) {
                        // The cap counts StickerComponent entries before loading starts. With 49
                        // stickers the load goes ahead; with 50, only the toast shows. Each
                        // accepted load later reaches id 22 or 23, which adds one sticker.
                        if (logoView.getListComponent().count { it is StickerComponent } >= 50) {
                            Toast.makeText(this@run, getString(R.string.you_can_only_add_up_to_50_stickers), Toast.LENGTH_SHORT).show()
                        } else {
                            stickerFullItemsAdapter.selectItem(stickerImage)
                            stickerItemsAdapter.selectItem(stickerImage)
                            ImageLoader.preloadImage(this@run, stickerImage.urlImage, PhotoEditCallback(this@run, 22))
                        }
                    }
                }
            }

            15 -> {
                val stickerImage = p1 as Sticker
                activity.run {
                    with(binding) {
                        if (logoView.getListComponent().count { it is StickerComponent } >= 50) {
                            Toast.makeText(this@run, getString(R.string.you_can_only_add_up_to_50_stickers), Toast.LENGTH_SHORT).show()
                        } else {
                            stickerFullItemsAdapter.selectItem(stickerImage)
                            stickerItemsAdapter.selectItem(stickerImage)
                            // Id 15 does the same as id 14, but it also collapses the full picker
                            // into the small view once the load has been started.
                            ImageLoader.preloadImage(this@run, stickerImage.urlImage, PhotoEditCallback(this@run, 23))
                            rootPickImageFull.hide()
                            cstSmallView.show()
                        }
                    }
                }
            }

            16 -> {
                val canvasState = p1 as CanvasState
                activity.run {
                    // isAdShown is set on every call, whichever case follows.
                    isAdShown = true
                    when {
                        // When hasFilter is set, it is cleared and canvasState is not used, even
                        // if the selected component is text. Only when hasFilter is false does a
                        // text selection get the canvas state.
                        hasFilter -> {
                            hasFilter = false
                        }

                        componentState is TextComponent -> {
                            binding.logoView.applyToSelected(SwitchAction(2, this, canvasState))
                        }
                    }
                }
            }

            // Ids 17 and 18 switch between the full image picker and the small view in opposite
            // directions.
            17 -> {
                activity.run {
                    with(binding) {
                        cstSmallView.hide()
                        rootPickImageFull.show()
                    }
                }
            }

            18 -> {
                activity.run {
                    with(binding) {
                        rootPickImageFull.hide()
                        cstSmallView.show()
                    }
                }
            }

            // Ids 19 and 20 end in the same view state and differ only in the order of the calls.
            19 -> {
                activity.run {
                    with(binding) {
                        layoutContainer.show()
                        rootPickImageFull.hide()
                        cstSmallView.hide()
                        rcvMenuItem.show()
                    }
                }
            }

            20 -> {
                activity.run {
                    with(binding) {
                        rootPickImageFull.hide()
                        layoutContainer.show()
                        cstSmallView.hide()
                        rcvMenuItem.show()
                    }
                }
            }

            21 -> {
                activity.run {
                    editViewModel.backgroundBitmap.setValue(binding.logoView.getBackgroundComponent()?.bitmap)
                }
            }

            // Ids 22 and 23 do the same thing. The bitmap is fitted within 256 by 256, and
            // this@with is that resized bitmap, which is wrapped as the new sticker's layer data.
            22 -> {
                val bitmap = p1 as Bitmap
                activity.run {
                    with(bitmap.resizeToFit(256, 256)) {
                        val layer = StickerComponent().apply {
                            setLayerData(BitmapLayerData(this@with))
                        }
                        binding.logoView.addComponent(layer)
                    }
                }
            }

            23 -> {
                val bitmap = p1 as Bitmap
                activity.run {
                    with(bitmap.resizeToFit(256, 256)) {
                        val layer = StickerComponent().apply {
                            setLayerData(BitmapLayerData(this@with))
                        }
                        binding.logoView.addComponent(layer)
                    }
                }
            }

            24 -> {
                val isFinished = p1 as Boolean
                activity.run {
                    // A false argument is ignored, so processingState is cleared and the view
                    // refreshed only when the work reports it has finished.
                    if (isFinished) {
                        with(editViewModel) {
                            processingState.setValue(false)
                            binding.logoView.refresh()
                        }
                    }
                }
            }

            else -> {
                // Any id not matched above lands here and is cast to FilterItem.
                val filterItem = p1 as FilterItem
                activity.run {
                    cropState = filterItem.getFilter()
                    // TYPE_FUNCTION is read from the launching intent and may be null if that
                    // extra is absent.
                    titleText = intent.getStringExtra("TYPE_FUNCTION")
                    binding.logoView.apply {
                        // The view is reset to the unfiltered original before the new filter is
                        // rendered, so filters replace each other rather than stacking.
                        setOriginalBitmap(originalBitmapReskin2)
                        val newFilter = filterItem.getFilter()
                        val processor = filterProcessor
                        val source = sourceBitmap
                        // With no source bitmap, rendering is skipped, but filteredBitmap and the
                        // intensity below are still updated.
                        if (source != null) {
                            processor.renderer.setImageBitmap(source)
                            processor.currentBitmap = source
                            processor.filter = newFilter
                            val renderer = processor.renderer
                            // Queue the filter change on the renderer
                            renderer.drawQueue.add(FilterListener(renderer, false, newFilter, 8))
                            // The filtered result is given to every BackgroundComponent in the
                            // view's component list.
                            val filtered = processor.getBitmapWithFilter()
                            for (component in components) {
                                if (component is BackgroundComponent) {
                                    component.updateBitmap(filtered)
                                }
                            }
                            invalidate()
                            refresh()
                        }
                    }
                    filteredBitmap = binding.logoView.getFilteredBitmap()
                    (editViewModel.sliderValue.getValue() as Float?)?.let {
                        binding.logoView.setFilterIntensity(filterItem.getFilter(), it)
                    }
                }
            }
        }
    }
}
