/*
 * Dispatches editor actions for PhotoEditReskin2Activity: each instance is fixed to one integer
 * index when it is built, and invoking it with a payload runs the matching branch against the
 * activity's bindings, view model and adapters. The payload type depends on the index and is cast
 * without checks, so callers must pass the type that branch expects. Several branches share
 * activity state across calls. isProcessing separates an open tool session from the main editor,
 * ignoreNextEvent lets one draw-status or alpha event be skipped, and
 * editViewModel.originalBackgroundConfig holds the background spec that a cancelled change
 * restores. Some branches chain into others: saving a tool session builds a new handler with index
 * 23 and passes it the content URI of a flattened image.
 */
package app.photoedit.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import action.LogoViewActions
import app.adjust.AdjustImageFragment
import brush.BrushType
import category.EffectCategory
import app.collage4.CollageEditFragment
import collage.BackgroundComponent
import collage.BitmapWrapper
import component.DrawView
import collage.ImageLayerComponent
import collage.LogoBackgroundType
import collage.StickerComponent
import collage.TextComponent
import app.dialog.AddTextDialog
import app.dialog.ExitConfirmDialog
import draw.DrawConfig
import ext.hide
import ext.removeFragment
import ext.show
import filter.ComponentFilter
import job.SaveDrawJob
import layer.AddComponentTask
import layer.BackgroundColorTask
import layer.LogoViewTask
import listener.LogoViewListener
import app.util.ImageLoader
import model.BitmapLayerData
import model.DrawMode
import model.LayerAlpha
import model.TextConfig
import observer.ObserverWrapper
import ratio.RatioType
import state.DrawStatus
import state.MenuType
import tracking.EventTracker
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * As a function type (Any?) -> Unit, an instance can be passed wherever a one-argument callback is
 * expected. The index chosen at construction fixes the behaviour for the object's lifetime, and an
 * index matched by no branch falls through to the effect-category selection at the end.
 */
class PhotoEditHandler(
    @JvmField val activity: PhotoEditReskin2Activity,
    @JvmField val index: Int
) : (Any?) -> Unit {

    /**
     * Runs the branch for index. A payload of the wrong type throws at that branch's cast, and so
     * does a null payload sent to a branch that casts to a non-null type.
     */
    override fun invoke(data: Any?) {
        // Inside with(activity), unqualified names and this refer to the activity, so callbacks
        // built below with this receive the activity itself.
        with(activity) {
            when (index) {
                0 -> {
                    val value = data as Boolean
                    if (value) {
                        // The flag is cleared before the view is reset, so the request counts as
                        // handled once.
                        editViewModel.resetEvent.value = false
                        binding.logoView.resetState()
                    }
                }

                1 -> {
                    val value = data as Float
                    // titleText is re-read from the launching intent's TYPE_FUNCTION extra on
                    // every change. The float is applied only when currentTool is set; with no
                    // tool it is ignored.
                    titleText = intent.getStringExtra("TYPE_FUNCTION")
                    currentTool?.let { binding.logoView.applyTool(it, value) }
                }

                2 -> {
                    // popBackStack only schedules the pop, while findFragmentById runs now. The
                    // removal therefore targets whatever fragment sits in layoutContainer at this
                    // moment, and the !! requires one to be there.
                    supportFragmentManager.popBackStack()
                    supportFragmentManager.beginTransaction()
                        .remove(supportFragmentManager.findFragmentById(R.id.layoutContainer)!!)
                        .commit()
                }

                3 -> {
                    val value = data as TextConfig
                    (selectedComponent as? TextComponent)?.apply {
                        // Dividing out scaleFactor brings the selected text back to unit scale
                        // before applyConfig restyles it; with a factor of 2 the view first scales
                        // by 0.5.
                        binding.logoView.scaleSelected(1f / scaleFactor())
                        applyConfig(value, activity)
                        binding.logoView.invalidate()
                        updateComponentMenu()
                    }
                    // The view model keeps the latest text config, and the text slider returns to
                    // its midpoint of 0.5 after each change.
                    editViewModel.textConfig.value = value
                    editViewModel.textSliderValue.value = 0.5f
                }

                // While a tool session is open (isProcessing true), back discards the session
                // instead of leaving the editor; otherwise the user is asked to confirm leaving.
                4 -> if (isProcessing) {
                    isAdShown = true
                    isProcessing = false
                    Log.d("TAG12345", "ivBack: true")
                    binding.logoView.clearSelection()
                    Log.d("TAG12345", "refreshComponnet")
                    (editViewModel.savedComponents.value)?.map { component ->
                        val c = component.duplicate(activity)
                        Log.d("TAG12345", "originBackgroundBitmap : $filteredBitmap")
                        // Each saved component is duplicated, so the restored list shares no
                        // objects with the snapshot. A background copy gets filteredBitmap both as
                        // its bitmap and as an IMAGE spec; when filteredBitmap is null, the copy
                        // keeps its saved background.
                        if (c is BackgroundComponent) {
                            filteredBitmap?.let {
                                c.setBitmap(it)
                                c.setBackgroundSpec(
                                    c.spec!!.copy(
                                        bitmap = filteredBitmap,
                                        type = LogoBackgroundType.IMAGE
                                    )
                                )
                            }
                        }
                        c
                    }?.let {
                        val logoView = binding.logoView
                        logoView.runAction(
                            LogoViewActions(
                                6,
                                logoView,
                                it
                            )
                        )
                    }
                    // The job runs in lifecycleScope, so it is cancelled if the activity's
                    // lifecycle is destroyed before it finishes.
                    lifecycleScope.launch { PhotoEditLogoShowJob(1) }
                    binding.tvTitle.text = getString(R.string.photo_edit)
                    binding.tvSave.text = getString(R.string.save)
                    binding.cstSmallView.hide()
                    binding.layoutBottomMenu.show()
                    supportFragmentManager.fragments.forEach { fragment ->
                        removeFragment(fragment)
                    }
                    // Copying savedState back into currentState drops every state change made
                    // during the cancelled session.
                    editViewModel.currentState.value = editViewModel.savedState.value
                } else {
                    // Back from the main editor is tracked. ExitConfirmDialog gets two
                    // PhotoEditActionCallback instances, with indexes 3 and 4, for its two
                    // choices.
                    EventTracker.logEvent(this, "edit_back_click")

                    Log.d("EventTracking", "edit_back_click")
                    // hiển thị dialog thông báo chưa save ảnh
                    ExitConfirmDialog(
                        this,
                        PhotoEditActionCallback(activity, 3),
                        PhotoEditActionCallback(activity, 4)
                    ).show()
                }

                5 -> {
                    binding.logoView.clearSelection()
                    // Inside a tool session, save commits it. The UI returns to the main editor,
                    // currentState becomes the saved state, and the background plus every fixed
                    // image layer are flattened into one PNG that goes to the index 23 branch.
                    // Outside a session, save shows the loading dialog and posts PhotoEditTask 0.
                    if (isProcessing) {
                        isProcessing = false
                        Log.d("TAG123456", "tvSave")

                        binding.logoView.clearSelection()
                        binding.tvTitle.text = getString(R.string.photo_edit)
                        binding.tvSave.text = getString(R.string.save)
                        binding.layoutBottomMenu.show()
                        binding.cstSmallView.hide()
                        supportFragmentManager.fragments.forEach { fragment ->
                            removeFragment(fragment)
                        }
                        // postValue applies the copy on a later main-thread pass, not before the
                        // code below runs.
                        editViewModel.savedState.postValue(editViewModel.currentState.value)

                        val onImageSelected = PhotoEditHandler(activity, 23)

                        val width = binding.logoView.width
                        val height = binding.logoView.height

                        // A view that has not been laid out has zero width or height. In that case
                        // no image is written and only the repositioning below runs.
                        if (width != 0 && height != 0) {
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            val background = binding.logoView.backgroundComponent
                            val backgroundBitmap = background?.spec?.bitmap
                            // With no background bitmap, a spec that is not COLOR is switched to
                            // TRANSPARENT before drawing, so the flattened image has clear pixels
                            // there; a COLOR spec is kept as is.
                            if (backgroundBitmap == null) {
                                val spec = background?.spec
                                if (spec?.type != LogoBackgroundType.COLOR && background != null) {
                                    background.setBackgroundSpec(
                                        spec!!.copy(type = LogoBackgroundType.TRANSPARENT)
                                    )
                                }
                            }
                            // Background and fixed layers are drawn onto separate full-size
                            // ARGB_8888 bitmaps and then composited onto bitmap in that order, so
                            // in this image fixed layers sit over the background.
                            val bitmapBackground =
                                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            val canvasBackground = Canvas(bitmapBackground)
                            background?.drawBackground(canvasBackground)
                            val bitmapListComponent =
                                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            val canvasListComponent = Canvas(bitmapListComponent)
                            // Only ImageLayerComponent items whose imageData.isFixed is true are
                            // drawn; every other component is left out of the merged image.
                            for (component in binding.logoView.listComponent) {
                                when (component) {
                                    is ImageLayerComponent -> {
                                        if (component.imageData.isFixed)
                                            component.draw(canvasListComponent)
                                    }
                                }
                            }
                            canvas.drawBitmap(bitmapBackground, 0f, 0f, null)
                            canvas.drawBitmap(bitmapListComponent, 0f, 0f, null)
                            try {
                                // 1. Tạo file
                                val file = File(cacheDir, "merged_component_${System.currentTimeMillis()}.png")

                                // 2. Ghi bitmap ra file
                                val fos = FileOutputStream(file)
                                // PNG is lossless and ignores the quality argument of 100. It
                                // keeps the alpha channel, which the TRANSPARENT background relies
                                // on.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                                fos.flush()
                                fos.close()

                                // 3. Lấy Uri (FileProvider để share cho app khác)
                                val uri = FileProvider.getUriForFile(
                                    this,
                                    "${packageName}.provider",
                                    file
                                ).toString()
                                // The authority is packageName plus .provider. getUriForFile
                                // throws if no provider with that authority covers the file. On
                                // success the URI string reaches the index 23 branch on this same
                                // call stack, before the repositioning below.
                                onImageSelected.invoke(uri)
                            } catch (e: Exception) {
                                // A failure in writing or in the URI lookup is only printed. Index
                                // 23 is then not reached, and the repositioning below still runs.
                                e.printStackTrace()
                            }
                        }

                        val downsizeWidth = binding.logoView.width.toFloat()
                        val downsizeHeight = binding.logoView.height.toFloat()
                        // scale compares the current view size with startScale and endScale and
                        // keeps the smaller ratio. For a 1000 by 1500 view with startScale 500 and
                        // endScale 1000, it is min(2.0, 1.5) = 1.5.
                        val scale =
                            min(downsizeWidth / startScale, downsizeHeight / endScale)
                        for (i in binding.logoView.listComponent) {
                            // Every component except a fixed image layer gets its matrix rebuilt
                            // from translation alone. A layer at (100, 40) with scale 1.5 moves to
                            // (160, 70), and reset drops any scale or rotation those values held.
                            if (!(i is ImageLayerComponent && i.imageData.isFixed)) {
                                val values = FloatArray(9)
                                val matrix = i.matrix
                                matrix.getValues(values)
                                val x = values[Matrix.MTRANS_X]
                                val y = values[Matrix.MTRANS_Y]
                                matrix.reset()

                                matrix.postTranslate(x * scale + 10, y * scale + 10)
                            }
                        }
                        binding.logoView.invalidate()
                    } else {
                        EventTracker.logEvent(this, "edit_save_click")
                        Log.d("EventTracking", "edit_save_click")
                        loadingDialog?.show()
                        // Posting PhotoEditTask 0 to the main looper makes it run after this click
                        // handler returns, behind the loading dialog shown just before.
                        Handler(Looper.getMainLooper()).post(PhotoEditTask(activity, 0))
                    }
                }

                6 -> {
                    // 0.5 is written to all four adjust sliders, the same midpoint used for the
                    // text slider.
                    val value = 0.5f
                    titleText = intent.getStringExtra("TYPE_FUNCTION")
                    val logoView = binding.logoView
                    // When the view has a backgroundBitmap, every BackgroundComponent gets it back
                    // and the view state is reset. Without one, only currentBitmap and the sliders
                    // are reset.
                    logoView.backgroundBitmap?.let {
                        for (component in logoView.components) {
                            when (component) {
                                is BackgroundComponent -> {
                                    component.setBitmap(it)
                                }
                            }
                        }
                        logoView.invalidate()
                        logoView.resetState()
                    }
                    currentBitmap = originalBitmapReskin2
                    editViewModel.brightness.value = value
                    editViewModel.contrast.value = value
                    editViewModel.saturation.value = value
                    editViewModel.warmth.value = value
                }

                7 -> {
                    // Indexes 7 and 8 swap between the compact panel cstSmallView and the
                    // full-screen picker rootPickImageFull.
                    binding.cstSmallView.hide()
                    binding.rootPickImageFull.show()
                }

                8 -> {
                    binding.rootPickImageFull.hide()
                    binding.cstSmallView.show()
                }

                // Both indexes act on the feature named by titleDefault. For any title other than
                // REMOVE_BACKGROUND or FRAME, nothing happens.
                9, 10 -> when (titleDefault) {
                    "REMOVE_BACKGROUND" -> {
                        val logoView = binding.logoView
                        // Clearing both adapter selections after LogoViewTask 0 leaves no category
                        // or effect highlighted.
                        logoView.runAction(LogoViewTask(logoView, 0))
                        categoryAdapter.setSelectedItem(null)
                        filterAdapter.setSelectedItem(null)
                    }

                    "FRAME" -> {
                        val logoView = binding.logoView
                        logoView.removeFrame()
                        // The activity is reached through the listener's owner rather than through
                        // this. This requires the listener to be a LogoViewListener owned by a
                        // PhotoEditReskin2Activity, or the casts throw.
                        logoView.componentListener?.let { listener ->
                            ((listener as LogoViewListener).owner as PhotoEditReskin2Activity).apply {
                                refreshComponentState()
                                updateComponentMenu()
                            }
                        }
                        logoView.invalidate()

                        frameCategoryAdapter.setSelectedItem(null)
                        frameAdapter.setSelectedItem(null)
                    }
                }

                11, 12 -> {
                    // The current background spec is recorded before the picker opens, so the
                    // index 25 branch can put it back if the change is cancelled.
                    editViewModel.isPickBackground.postValue(true)
                    binding.layoutFragment.show()
                    editViewModel.originalBackgroundConfig.value = binding.logoView.backgroundComponent?.spec
                    binding.rootPickImageFull.hide()
                    binding.cstSmallView.hide()
                }

                13 -> {
                    val ratioType = data as RatioType
                    val ratio = ratioType.ratio
                    var widthParent = binding.layoutLogoContainer.measuredWidth
                    var heightParent = binding.layoutLogoContainer.measuredHeight
                    // ORIGINAL fills the whole measured container; any other ratio fits the
                    // largest box of that width-to-height ratio inside it. In both cases a
                    // LogoLayoutListener is added to react once the new size is laid out.
                    if (ratioType == RatioType.ORIGINAL) {
                        binding.logoView.layoutParams.width = widthParent
                        binding.logoView.layoutParams.height = heightParent
                        binding.logoView.requestLayout()
                        binding.logoView.viewTreeObserver
                            .addOnGlobalLayoutListener(LogoLayoutListener(this, 0))
                    } else {
                        // With a 1080 by 1920 container and ratio 1, fillHeight is 1080, which
                        // fits, so heightParent becomes 1080; fillWidth 1080 also fits, giving
                        // 1080 by 1080. With a 1080 by 1000 container and ratio 0.5, fillHeight
                        // 2160 does not fit, so heightParent stays 1000; fillWidth 500 fits,
                        // giving 500 by 1000.
                        var fillHeight = (widthParent / ratio).toInt()
                        if (fillHeight <= heightParent) {
                            heightParent = fillHeight
                        }
                        val fillWidth = (heightParent * ratio).toInt()
                        // When fillWidth fits, the width narrows and fillHeight takes the possibly
                        // reduced heightParent. Otherwise fillHeight keeps its value from the
                        // first step.
                        if (fillWidth <= widthParent) {
                            widthParent = fillWidth
                            fillHeight = heightParent
                        }
                        binding.logoView.layoutParams.width = widthParent
                        binding.logoView.layoutParams.height = fillHeight
                        binding.logoView.requestLayout()
                        binding.logoView.viewTreeObserver
                            .addOnGlobalLayoutListener(LogoLayoutListener(this, 1))
                    }
                }

                14 -> {
                    // The payload pairs the bitmaps to draw with and a brush type. toMutableList
                    // gives the draw view its own list rather than the caller's.
                    val (images, brushType) = data as Pair<List<Bitmap>, BrushType>
                    val bitmaps = images.toMutableList()
                    val fragment = CollageEditFragment()
                    val id = binding.layoutFragment.id
                    // The collage panel is added only when no visible CollageEditFragment exists,
                    // so repeated calls do not stack panels; otherwise the new fragment is simply
                    // unused.
                    if (supportFragmentManager.fragments
                            .none { it is CollageEditFragment && it.isVisible }
                    ) {
                        supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.slide_in,
                                R.anim.slide_out
                            )
                            .add(id, fragment, null)
                            .commit()
                    }
                    drawMode = DrawMode.DRAWING
                    // A single DrawView is created lazily and added to layoutDraw. It stays until
                    // a DONE or CANCEL status removes it and clears drawingView.
                    if (drawingView == null) {
                        drawingView = DrawView(activity).apply { setOnChangeDrawView(activity) }
                        binding.layoutDraw.addView(drawingView)
                    }
                    editViewModel.drawStatus.value = DrawStatus.READY
                    drawingView?.setListDataBitmap(bitmaps)
                    editViewModel.drawConfig.value = DrawConfig(brushType = brushType)
                }

                15 -> {
                    // A null config reaches the !! only when drawingView exists; with no draw
                    // view, the value is ignored.
                    val config = data as DrawConfig?
                    drawingView?.let { it.setConfigDraw(config!!) }
                }

                16 -> {
                    val value = data as DrawStatus?

                    if (value != null && !ignoreNextEvent) {
                        // One event is dropped while ignoreNextEvent is set, and that dropped
                        // event clears the flag. A null status also clears it.
                        when (value) {
                            DrawStatus.INITIALIZED -> {
                            }

                            DrawStatus.DONE -> {
                                // In DRAWING mode the drawing is handed to SaveDrawJob with
                                // PhotoEditActionCallback 5. In any other mode, the drawn area is
                                // cropped and added as a component right away on this thread.
                                if (drawMode == DrawMode.DRAWING) {
                                    loadingDialog.show()
                                    drawingView?.let { view ->
                                        val logoView = binding.logoView
                                        val callback = PhotoEditActionCallback(activity, 5)
                                        // CoroutineScope(Dispatchers.IO) creates a new scope that
                                        // is not tied to the activity lifecycle, so the job is not
                                        // cancelled when the activity is destroyed.
                                        CoroutineScope(Dispatchers.IO).launch(
                                            block = SaveDrawJob(view, callback, logoView, 4)
                                        )
                                    }
                                } else {
                                    drawingView?.let { view ->
                                        val logoView = binding.logoView
                                        val bounds = view.bounds
                                        val padding = view.padding

                                        // The crop box is the drawn bounds grown by padding on
                                        // each side and clamped to the view. Bounds from 5 to 300
                                        // across, with padding 20 in a 1080-wide view, give left 0
                                        // and right 320.
                                        val left =
                                            max(bounds.left - padding, 0f).toInt()
                                        val top = max(bounds.top - padding, 0f).toInt()
                                        val right =
                                            min(bounds.right + padding, view.width.toFloat()).toInt()
                                        val bottom = min(
                                            bounds.bottom + padding,
                                            view.height.toFloat()
                                        )
                                            .toInt()

                                        // A box with no width or height fails this check, so no
                                        // zero-size crop is attempted and nothing is added.
                                        if (right > left && bottom > top) {
                                            val croppedBitmap =
                                                view.cropBitmap(left, top, right, bottom)

                                            // The crop is placed at its own left and top, so it
                                            // lands where it was drawn, and the listener then
                                            // receives the changed component list.
                                            logoView.runAction(
                                                AddComponentTask(
                                                    logoView,
                                                    BitmapWrapper(croppedBitmap), left, top, 0
                                                )
                                            )
                                            logoView.componentListener?.let { listener ->
                                                (listener as LogoViewListener)
                                                    .onComponentsChanged(logoView.actualComponents)
                                            }
                                        }
                                    }
                                }
                                // SaveDrawJob was handed its own reference to the view, so
                                // removing the view and clearing drawingView here does not take
                                // that reference from the job.
                                removeDrawView()
                                refreshComponentState()
                                // Clearing drawingView makes the next index 14 call create a fresh
                                // DrawView.
                                drawingView = null
                            }

                            DrawStatus.CANCEL -> {
                                removeDrawView()
                                refreshComponentState()
                                drawingView = null
                            }

                            // READY only enables the existing view; INITIALIZED and BUFFERED are
                            // accepted with no action.
                            DrawStatus.READY -> drawingView?.setReady(true)

                            DrawStatus.BUFFERED -> {
                            }
                        }
                    } else {
                        ignoreNextEvent = false
                    }
                }

                17 -> {
                    val a = data as LayerAlpha
                    // As in the draw-status branch, one alpha event is dropped while
                    // ignoreNextEvent is set. Otherwise the alpha is applied only when the
                    // selection is a StickerComponent.
                    if (ignoreNextEvent) {
                        ignoreNextEvent = false
                    } else if (selectedComponent is StickerComponent) {
                        binding.logoView.updateSelected(LogoViewActions(1, this, a))
                    }
                }

                18 -> {
                    val items = data as List<EffectCategory>
                    // The list is shown as given; only index 28 also marks the first category as
                    // selected.
                    menuAdapterReskin2.submitList(items)
                }

                19 -> {
                    val menuType = data as MenuType
                    when (menuType) {
                        MenuType.REMOVE_BACKGROUND -> {
                            EventTracker.logEvent(this, "edit_remove_bg_click")
                            Log.d("EventTracking", "edit_remove_bg_click")

                            loadingDialog?.show()
                            // removeBackground is posted so it runs after this handler returns,
                            // letting the loading dialog shown above appear first.
                            Handler(Looper.getMainLooper()).post { removeBackground(menuType) }
                        }

                        MenuType.ADJUST -> {
                            binding.logoView.clearSelection()
                            selectMenu(menuType)
                            // AdjustImageFragment is added to layoutContainer without a back-stack
                            // entry; the index 2 branch removes whatever fragment sits there.
                            supportFragmentManager.beginTransaction().apply {
                                add(
                                    R.id.layoutContainer,
                                    AdjustImageFragment(),
                                    null
                                )
                            }.commit()
                        }

                        MenuType.FILTER -> {
                            selectMenu(menuType)
                        }

                        MenuType.FRAME -> {
                            titleDefault = "FRAME"
                            binding.cstSmallView.show()
                            binding.layoutFrameCategory.show()
                            binding.layoutFrameItems.show()

                            // All observers this activity holds on frames are removed before it
                            // observes again, so opening the menu repeatedly does not stack
                            // duplicate observers.
                            resourceViewModel.frames.removeObservers(this)
                            resourceViewModel.frames.observe(
                                this,
                                ObserverWrapper(1, PhotoEditCallback(this, 5))
                            )

                            // The category, frame and color adapters each get their own
                            // PhotoEditCallback index: 6, 7 and 8.
                            frameCategoryAdapter.itemClickListener = PhotoEditCallback(this, 6)

                            frameAdapter.itemClickListener = PhotoEditCallback(this, 7)

                            frameColorAdapter.itemClickListener = PhotoEditCallback(this, 8)
                        }

                        MenuType.TEXT -> {
                            // AddTextDialog starts with empty text and receives a no-op lambda
                            // plus PhotoEditCallback 11.
                            AddTextDialog("", this, {}, PhotoEditCallback(this, 11)).show()
                        }

                        MenuType.COLLAGE -> {
                            // The guard matches the drawing branch: a CollageEditFragment is added
                            // only if none is visible.
                            binding.layoutFragment.show()
                            selectMenu(menuType)
                            binding.logoView.clearSelection()
                            val fragment = CollageEditFragment()
                            val id = binding.layoutFragment.id
                            if (supportFragmentManager.fragments
                                    .none { it is CollageEditFragment && it.isVisible }
                            ) {
                                supportFragmentManager.beginTransaction()
                                    .setCustomAnimations(
                                        R.anim.slide_in,
                                        R.anim.slide_out
                                    )
                                    .add(id, fragment, null)
                                    .commit()
                            }
                        }

                        MenuType.BACKGROUND -> {
                            // Gradient and image selections are cleared each time this menu opens,
                            // while the color adapter keeps its selection; the frame rows are
                            // hidden.
                            backgroundGradientAdapter.setSelectedItem(null)
                            backgroundImageAdapter.setSelectedItem(null)
                            binding.layoutFrameCategory.hide()
                            binding.layoutFrameItems.hide()
                            selectMenu(menuType)
                            binding.cstSmallView.visibility = View.VISIBLE
                            // As with frames, earlier observers from this activity are removed
                            // first. The adapters and the four tab buttons then get
                            // PhotoEditCallback indexes 13 to 15 and 17 to 20.
                            resourceViewModel.backgrounds.removeObservers(this)
                            resourceViewModel.backgrounds.observe(
                                this,
                                ObserverWrapper(1, PhotoEditCallback(this, 12))
                            )
                            backgroundColorAdapter.onItemClick = PhotoEditCallback(this, 13)
                            backgroundGradientAdapter.onItemClick = PhotoEditCallback(this, 14)
                            backgroundImageAdapter.onItemClick = PhotoEditCallback(this, 15)
                            binding.btnColor.tap(PhotoEditCallback(this, 17))
                            binding.btnGradient.tap(PhotoEditCallback(this, 18))
                            binding.btnImage.tap(PhotoEditCallback(this, 19))
                            binding.btnBlur.tap(PhotoEditCallback(this, 20))
                        }

                        else -> {}
                    }
                }

                20 -> {
                    // A null payload runs LogoViewTask 0. Otherwise the Int is first tried as a
                    // color resource id, and when no such resource exists it is used directly as a
                    // color value, so both color ids and packed ARGB ints are accepted.
                    val w = data as Int?
                    editViewModel.isImageBackground.postValue(false)

                    if (w == null) {
                        val logoView = binding.logoView
                        logoView.runAction(LogoViewTask(logoView, 0))
                    } else {
                        val color = try {
                            ContextCompat.getColor(activity, w)
                        } catch (_: Resources.NotFoundException) {
                            w
                        }
                        // selectedIndex receives the resolved color, not a list position, and the
                        // background is set with alpha 255, fully opaque.
                        selectedIndex = color
                        val logoView = binding.logoView
                        logoView.runAction(BackgroundColorTask(color, 255, 0, logoView))
                    }
                }

                21 -> {
                    val name = data as String?
                    editViewModel.isImageBackground.postValue(true)
                    // sourceName keeps the picked name, and the !! requires one. The loaded image
                    // is delivered to PhotoEditCallback 3.
                    sourceName = name
                    ImageLoader.loadImage(
                        activity,
                        name!!,
                        PhotoEditCallback(this, 3)
                    )
                }

                22 -> {
                    val blur = data as Float?
                    binding.logoView.setBlurBackground(blur!!)
                }

                23 -> {
                    // The payload is the merged-image URI from the tool-session save. It goes to
                    // ImageLoader with PhotoEditCallback 4. Components matching ComponentFilter 18
                    // are then removed from the live list, and listComponent is passed to
                    // LogoViewActions 8.
                    val f = data as String

                    ImageLoader.loadImage(activity, f, PhotoEditCallback(activity, 4))

                    binding.logoView.components.removeAll(ComponentFilter(18))

                    val logoView = binding.logoView
                    logoView.runAction(
                        LogoViewActions(
                            8,
                            logoView,
                            listComponent
                        )
                    )
                    lifecycleScope.launch { PhotoEditLogoShowJob(0) }
                }

                24 -> {
                    val data1 = data as Float?
                    selectedComponent?.let {
                        // Rotating by the negative of rotationAngle first, then by the payload,
                        // sets the angle to the payload instead of adding to it: 30 followed by 45
                        // ends at 45, not 75.
                        binding.logoView.rotateSelected(-it.rotationAngle())
                        binding.logoView.rotateSelected(data1!!)
                        binding.logoView.invalidate()
                    }
                }

                25 -> {
                    val isChangeBackground = data as Boolean?
                    Log.d("TAG12345", "isChangeBackground: ${isChangeBackground}")
                    // Only an explicit false restores originalBackgroundConfig. True or null makes
                    // the current spec the new original, so a later cancel returns to it.
                    if (isChangeBackground == false) {
                        Log.d(
                            "TAG12345",
                            "originalBackGroundConfig: ${editViewModel.originalBackgroundConfig.value}"
                        )
                        val logoView = binding.logoView
                        editViewModel.originalBackgroundConfig.value?.let { oldSpec ->
                            logoView.backgroundComponent?.setBackgroundSpec(oldSpec)
                            logoView.invalidate()
                        }
                    } else {
                        editViewModel.originalBackgroundConfig.value =
                            binding.logoView.backgroundComponent?.spec
                    }
                    // isImageBackground then follows the background type and is true only for
                    // IMAGE.
                    if (binding.logoView.backgroundComponent?.spec?.type == LogoBackgroundType.IMAGE) {
                        editViewModel.isImageBackground.postValue(true)
                    } else {
                        editViewModel.isImageBackground.postValue(false)
                    }
                }

                26 -> {
                    val bitmap = data as Bitmap
                    // The bitmap becomes a fixed ImageLayerComponent. That is the only kind the
                    // tool-session save draws into the merged image, and it is kept out of that
                    // save's repositioning.
                    val b = ImageLayerComponent()
                    b.updateImageData(BitmapLayerData(bitmap = bitmap, isFixed = true))
                    val logoView = binding.logoView
                    logoView.runAction(
                        LogoViewActions(
                            9,
                            logoView,
                            b
                        )
                    )
                    // The background spec is recorded after the layer is added. PhotoEditTask 1 is
                    // posted to the view, so it runs after the current message rather than inside
                    // this call.
                    editViewModel.originalBackgroundConfig.value =
                        binding.logoView.backgroundComponent?.spec
                    binding.logoView.post(PhotoEditTask(activity, 1))
                }

                27 -> {
                    // The Pair holds a color and an alpha. Unlike index 20, the color goes to
                    // BackgroundColorTask without a resource lookup.
                    val (selectedColorIndex, alpha) = data as Pair<Int, Int>
                    val colorPosition = selectedColorIndex

                    selectedIndex = colorPosition

                    val logoView = binding.logoView
                    logoView.runAction(
                        BackgroundColorTask(
                            colorPosition,
                            alpha,
                            0,
                            logoView
                        )
                    )
                }

                28 -> {
                    val entries = data as List<EffectCategory>
                    binding.loadingCategory.hide()
                    binding.loadingCategoryFull.hide()
                    // Loading spinners are hidden even for an empty list. A non-empty list has
                    // only its first category marked selected, and that category's effects fill
                    // both effect adapters. The adapters are attached in either case.
                    if (entries.isNotEmpty()) {
                        val selectedEntries = entries.mapIndexed { index, item ->
                            item.copy(
                                isSelected = index == 0
                            )
                        }
                        menuAdapterReskin2.submitList(selectedEntries)
                        filterAdapter.submitList(selectedEntries[0].effects)
                        categoryAdapter.submitList(selectedEntries[0].effects)
                    }
                    binding.rvCategory.adapter = menuAdapterReskin2
                    binding.rvEffect.adapter = filterAdapter
                    binding.rvCategoryFull.adapter = menuAdapterReskin2
                    binding.rvEffectFull.adapter = categoryAdapter
                }

                else -> {
                    // Any index not listed above treats the payload as the tapped EffectCategory.
                    // Categories are re-marked by id so only matching ones stay selected, and the
                    // tapped category's effects replace both effect lists.
                    val selected = data as EffectCategory
                    val newList = menuAdapterReskin2.currentList.map {
                        it.copy(isSelected = it.id == selected.id)
                    }
                    menuAdapterReskin2.submitList(newList)
                    // set effect để hiện thị qua child
                    filterAdapter.submitList(selected.effects)
                    categoryAdapter.submitList(selected.effects)
                }
            }
        }
    }
}
