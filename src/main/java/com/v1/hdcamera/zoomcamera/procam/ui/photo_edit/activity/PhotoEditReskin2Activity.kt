/*
 * Runs the photo editor screen: an editorView canvas with a background component and movable
 * layers, a bottom menu whose items' isTop flag marks the open tool, and tool panels added as
 * fragments or into toolContainer. setupWindow waits until editorView is laid out, sets a blank
 * bg_empty bitmap of that size as the background, and then loads the URI_FROM_HOME photo through
 * ImageLoader into PhotoEditCallback 4. Most edits are done by numbered PhotoEditHandler,
 * PhotoEditCallback and PhotoEditResultHandler objects, which read and write this activity's
 * public fields and adapters; the activity reacts to EditViewModel LiveData events by closing
 * panels, highlighting a menu tab or redrawing. refreshMenuItems and applyFilterToComponents use
 * the lateinit menuItemAdapterReskin2, so they must not run before setupWindow has assigned it.
 */
package com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import adapter.MenuItemAdapterReskin2
import app.ads.AdManager
import analytics.EventTracker
import base.BaseActivity
import collage.CollageHost
import app.model.CollageItem
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import collage.BackgroundComponent
import component.BackgroundType
import component.FrameComponent
import databinding.PhotoEditBinding
import app.dialog.LoadingDialog
import fragment.RetainedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layer.LayerComponent
import menu.CollageType
import menu.MenuItem
import model.BackgroundSpec
import model.DrawMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.brushes.StickerViewModel
import stickerpanel.BackgroundPanel
import stickerpanel.StickerPanel
import stickerpanel.StickerPickerPanel
import textpanel.FontPanel
import textpanel.TextColorPanel
import textpanel.TextPanel
import textpanel.TextStylePanel
import toolpanel.DrawPanel
import toolpanel.FilterPanel
import toolpanel.FramePanel
import ui.EffectData
import util.removeFragment
import viewmodel.EditViewModel
import app.gallery.FilterAdapter
import app.gallery.PhotoAdapter
import app.gallery.ThumbnailAdapter
import app.photoedit.ui.PhotoEditCallback
import app.photoedit.ui.PhotoEditHandler
import menu.menuType
import app.photoedit.ui.PhotoEditResultHandler
import app.util.ImageLoader
import backgrounds.BackgroundAdapter
import backgrounds.BackgroundFullAdapter
import backgrounds.EffectCategoryAdapter
import component.DrawView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import state.MenuType
import stickers.StickerAdapter
import stickers.StickerCategoryAdapter
import stickers.StickerFullAdapter

class PhotoEditReskin2Activity : BaseActivity<PhotoEditBinding>(PhotoEditBinding::inflate),
    CollageHost, callback.AdjustListener, app.adjust.ImageMenuListener {

    /** A filter picked in the adjust panel's filter tab (PhotoEditCallback's filter branch). */
    override fun onImageFilter(item: filter.FilterItem) = PhotoEditCallback(this, -1)(item)

    /**
     * selectMenu sets this to true, and nothing in this class sets it back.
     */
    @JvmField var isProcessing = false
    /** Selecting a layer opens no editor while set. */
    var editLocked = false
    var isTextEditing = false
    var isAdShown = false
    /**
     * Read it through getCurrentBitmap or filteredBitmap, which check isInitialized; reading it
     * directly before the first assignment throws.
     */
    lateinit var filteredBitmapReskin2: Bitmap
    var frameComponent: FrameComponent? = null
    var previewBitmap: Bitmap? = null
    var collageItem: CollageItem? = null
    var effectData: EffectData? = null
    @JvmField var stickerSource: CollageItem? = null
    @JvmField var selectedIndex: Int? = null
    var startScale = 0
    var endScale = 0
    lateinit var menuItemAdapterReskin2: MenuItemAdapterReskin2
    /**
     * Assigned inside setupWindow's post block, so it is uninitialized until editorView has been
     * laid out.
     */
    lateinit var originalBitmapReskin2: Bitmap
    var hasFilter = false
    var componentState: LayerComponent? = null
    var uriFromHome: String? = null
    @JvmField var sourceName: String? = null

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getEditViewModel() function
     * declared below; loadingDialogValue and currentBitmapValue do the same.
     */
    @get:JvmName("editViewModelValue")
    val editViewModel: EditViewModel by viewModel()
    /**
     * Opens the system photo picker; the picked item goes to PhotoEditResultHandler mode 0 after
     * the loading dialog is closed.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        dismissDialog()
        PhotoEditResultHandler(this, 0).onActivityResult(it)
    }
    /**
     * Launched by removeBackground; on return the tool panels close first, and then
     * PhotoEditResultHandler mode 1 handles the result.
     */
    val filterPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        refreshMenuItems()
        PhotoEditResultHandler(this, 1).onActivityResult(it)
    }
    /**
     * Called by editorView's logo callback, it highlights the sticker tab.
     */
    val logoListener: () -> Unit = {
        applyFilterToComponents(CollageType.STICKER)
    }
    /**
     * decodeResource can return null, so setBackgroundBitmap falls back to the bitmap it was
     * given.
     */
    private val baseBitmap: Bitmap? by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.bg_empty)
    }
    private val textPanel by lazy { TextPanel() }
    val textColorPanel by lazy { TextColorPanel() }
    val textStylePanel by lazy { TextStylePanel() }
    val fontPanel by lazy { FontPanel() }
    var currentTool: DrawMode = DrawMode.NONE
    val stickerPickerPanel by lazy { StickerPickerPanel() }
    val stickerPanel by lazy { StickerPanel() }
    val backgroundPanel by lazy { BackgroundPanel() }
    val drawPanel by lazy { DrawPanel() }
    // The layer list's adapter, filled when the layers change (LoadItemsCoroutine).
    @JvmField val adLazy = lazy { app.adapters.LayerAdapter() }
    val framePanel by lazy { FramePanel() }
    val filterPanel by lazy { FilterPanel() }
    val resourceViewModel: StickerViewModel by inject()
    /** The text panel's style (TextEditFragment); it goes onto the selected text layer. */
    private val textStyleModel: app.text.TextViewModel by viewModel()
    @get:JvmName("loadingDialogValue")
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    var filterName: String = ""
    var menuItems: List<LayerComponent> = emptyList()

    // Maps a component scale of 0.25..4 onto 0..1, with a scale of 1 at the midpoint.
    fun scaleForComponent(component: LayerComponent): Float {
        val scale = component.getScaleFactor()
        return when {
            scale < 1f -> (scale - 0.25f) / (1 - 0.25f) * 0.5f
            else -> (scale - 1f) / (4f - 1f) * 0.5f + 0.5f
        }
    }

    fun refreshMenuItems() {
        // Closes every open tool panel, meaning every fragment except RetainedFragment ones, then
        // clears all menu highlights and empties toolContainer.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment !is RetainedFragment) {
                removeFragment(fragment)
            }
        }
        // It builds copies instead of changing items in place, so the submitted list differs from
        // currentList and the rows rebind.
        val updatedList = menuItemAdapterReskin2.currentList.map { it.copy(isTop = false) }
        clearComponents()
        menuItemAdapterReskin2.submitList(updatedList)
    }

    fun deselectAllComponents() {
        val actualComponents = binding.editorView.getActualComponents()
        for (component in actualComponents) {
            component.isSelected = false
        }
        // The flags change at once, but the redraw is queued on the main thread, so this can be
        // called off the main thread and the canvas updates afterwards.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.editorView.invalidate()
        }
    }

    fun applyFilterToComponents(filterType: CollageType) {
        clearComponents()
        // With FILTER, only items whose type is FILTER get isTop = true; every other item is set
        // false, so at most one type is highlighted.
        val updatedList = menuItemAdapterReskin2.currentList.map { it.copy(isTop = filterType == it.type) }
        menuItemAdapterReskin2.submitList(updatedList)
    }

    fun setBackgroundBitmap(bitmap: Bitmap) {
        // The component is built on bg_empty, and the spec then sets the given bitmap as its
        // image.
        val originalBitmap = baseBitmap ?: bitmap
        val bg = BackgroundComponent(originalBitmap, context = this)
        bg.applySpec(BackgroundSpec(bitmap, type = BackgroundType.IMAGE))
        binding.editorView.setBackgroundComponent(bg)
        binding.editorView.invalidate()
    }

    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            // postValue can be called from any thread; observers see the value later on the main
            // thread.
            editViewModel.isLoading.postValue(true)
            return
        }
        editViewModel.isLoading.postValue(false)
    }

    override fun setSaveState(isSaving: Boolean) {
        if (isSaving) {
            editViewModel.isSaving.postValue(true)
            return
        }
        editViewModel.isSaving.postValue(false)
    }

    override fun initViews() {
        binding.btnBack.tap {
            PhotoEditHandler(this, 4)(null)
        }
        // Selection flags are cleared before save handler 5 runs, but the redraw from
        // deselectAllComponents is only queued.
        binding.btnSave.tap {
            deselectAllComponents()
            PhotoEditHandler(this, 5)(null)
        }
        binding.editorView.onEditorTap = {
            refreshMenuItems()
            // a tap on the photo (no layer) opens the image menu: replace, rotate, flip
            app.photoedit.ui.PhotoEditActionCallback(this, 2)()
        }
        // The frame/sticker panel's more, less and done buttons (PhotoEditCallback 17-20, as the sticker tool attaches them).
        binding.btnColor.tap(PhotoEditCallback(this, 17))
        binding.btnGradient.tap(PhotoEditCallback(this, 18))
        binding.btnImage.tap(PhotoEditCallback(this, 19))
        binding.btnBlur.tap(PhotoEditCallback(this, 20))
        // The frame panel's none button takes the frame off (PhotoEditHandler 9).
        binding.ivNoneSmallView.tap(PhotoEditHandler(this, 9))
        // The back gesture does the same as btnBack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                PhotoEditHandler(this@PhotoEditReskin2Activity, 4)(null)
            }
        })
    }

    override fun bindListeners() {
        // exitEvent has two observers here: one finishes the activity and the other, at the later
        // registration, dismisses the loading dialog.
        editViewModel.exitEvent.observe(this) { finish() }
        editViewModel.deselectEvent.observe(this) { deselectAllComponents() }
        editViewModel.finishEvent.observe(this) { finish() }
        editViewModel.resetMenuEvent.observe(this) { refreshMenuItems() }
        editViewModel.filterEvent.observe(this) { applyFilterToComponents(CollageType.FILTER) }
        editViewModel.backgroundEvent.observe(this) { applyFilterToComponents(CollageType.BACKGROUND) }
        editViewModel.exitEvent.observe(this) { dismissDialog() }
        editViewModel.doneEvent.observe(this) { dismissDialog() }
        editViewModel.stickerEvent.observe(this) { applyFilterToComponents(CollageType.STICKER) }
        editViewModel.clearEvent.observe(this) { clearComponents() }
        // This is a plain callback, not an observer, so it is not tied to this activity's
        // lifecycle.
        editViewModel.onEffectApplied = { binding.editorView.invalidate() }
        editViewModel.refreshEvent.observe(this) { refreshMenuItems() }
        // The image menu's close: its fragment goes and the bars it hid come back.
        editViewModel.closeEvent.observe(this) {
            refreshMenuItems()
            binding.topPanel.visibility = android.view.View.VISIBLE
            binding.bottomPanel.visibility = android.view.View.VISIBLE
        }
    }

    override fun loadData() {
        AdManager.loadInterstitial(this, "ad_inter_result")
        AdManager.showBanner(
            lifecycle, "ad_banner_all", binding.frBanner
        )
    }

    override fun setupWindow() {
        EventTracker.logEvent(this, "edit_view")
        Log.d("EventTracking", "edit_view")
        binding.editorView.setOnLogoListener(logoListener)
        binding.editorView.componentListener = app.wrappers.AdapterWrapper(this, 22)
        // The layer list: a row's select/hide redraws the canvas; a deleted row leaves it (undoable).
        binding.rvLayer.adapter = adLazy.value
        // Any change or range change in the layer list redraws the canvas, for example hiding a
        // layer from its row.
        adLazy.value.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onChanged() = binding.editorView.invalidate()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = binding.editorView.invalidate()
        })
        // Removes only layers that left the list and are still on the canvas, after saveHistory so
        // undo can bring them back; for example, old [A,B,C] and new [A,C] with B on the canvas
        // saves history and removes B.
        adLazy.value.differ.addListListener { old, new ->
            val gone = old.filter { it !in new && it in binding.editorView.components }
            if (gone.isNotEmpty()) binding.editorView.run { saveHistory(); components.removeAll(gone); invalidate() }
        }
        // When the extra is missing, the cast value's toString gives the text "null", so
        // uriFromHome holds "null" rather than null.
        uriFromHome = Uri.parse((intent.getStringExtra("URI_FROM_HOME") as String?).toString()).toString()
        binding.tvTitle.text = getString(R.string.photo_edit)

        val backgroundDrawable = AppCompatResources.getDrawable(this, R.drawable.bg_empty)

        if (backgroundDrawable != null) {
            loadingDialog?.show()
            // The post runs after layout, so width and height are real; before layout they can be
            // 0, and coerceAtLeast(1) turns 0 into a 1×1 bitmap. The background must be set before
            // loadPickedPhoto runs.
            binding.editorView.post {
                val bitmap = backgroundDrawable.toBitmap(
                    binding.editorView.width.coerceAtLeast(1),
                    binding.editorView.height.coerceAtLeast(1)
                )
                originalBitmapReskin2 = bitmap
                setBackgroundBitmap(bitmap)
                dismissDialog()
                loadPickedPhoto()
            }
        }
        menuItemAdapterReskin2 = MenuItemAdapterReskin2(sourceName ?: "Photo Edit")
        // The menu is posted before its observer is registered below; LiveData hands the latest
        // value to a new observer, so the adapter still receives these six items.
        editViewModel.menuList.postValue(
            listOf(
                MenuItem(R.drawable.ic_menu_frame, R.string.frame, CollageType.FRAME),
                MenuItem(R.drawable.ic_menu_text, R.string.text, CollageType.TEXT),
                MenuItem(R.drawable.ic_menu_filter, R.string.filter, CollageType.FILTER),
                MenuItem(R.drawable.ic_menu_sticker, R.string.sticker, CollageType.STICKER),
                MenuItem(R.drawable.ic_menu_remove_background, R.string.remove_background, CollageType.BACKGROUND),
                MenuItem(R.drawable.ic_menu_draw, R.string.draw, CollageType.DRAW)
            )
        )
        binding.rvMenu.adapter = menuItemAdapterReskin2
        editViewModel.menuList.observe(this) { list -> menuItemAdapterReskin2.submitList(list) }
        // A menu tap first highlights that tab, then hands the item's menuType to PhotoEditHandler
        // 19.
        menuItemAdapterReskin2.menuListener = { item ->
            applyFilterToComponents(item.type)
            PhotoEditHandler(this, 19)(item.type.menuType)
        }
        editViewModel.effectEvent.observe(this) { effect -> effectData = effect }
        // The native-ad events only toggle showLoadingAds, and its observer below shows or hides
        // the loading dialog.
        editViewModel.nativeAdEvent.observe(this) { editViewModel.showLoadingAds.postValue(true) }
        editViewModel.nativeAdHiddenEvent.observe(this) { editViewModel.showLoadingAds.postValue(false) }
        isAdShown = false
        editViewModel.showLoadingAds.observe(this) { show ->
            if (show == true) loadingDialog?.show() else dismissDialog()
        }
        editViewModel.removeBackgroundBitmap.observe(this) { bitmap ->
            if (bitmap != null) {
                setBackgroundBitmap(bitmap)
            }
        }
        // The draw panel (CollageEditFragment): a brush opens the drawing surface; its settings; done/cancel.
        editViewModel.brushData.observe(this, observer.ObserverWrapper(1, PhotoEditHandler(this, 14)))
        editViewModel.drawConfig.observe(this, observer.ObserverWrapper(1, PhotoEditHandler(this, 15)))
        editViewModel.drawStatus.observe(this, observer.ObserverWrapper(1, PhotoEditHandler(this, 16)))
        textStyleModel.canvasState.observe(this, observer.ObserverWrapper(1, PhotoEditCallback(this, 16)))
        // The selected or added text layer's style (AdapterWrapper 22) seeds the text panel's, so a style change keeps its words.
        editViewModel.selectedText.observe(this) { (it as? style.CanvasState)?.let { state -> textStyleModel.canvasState.value = state } }
        // The text panel's close and save (TextStyleEventHandler 0/1) return to the main menu as the image menu's close does.
        textStyleModel.resetEvent.observe(this) { editViewModel.closeEvent.value = Unit }
        // The background panel after a removal (EditBackgroundFragment): ratio, colour, blur, done/close.
        editViewModel.ratio.observe(this, observer.ObserverWrapper(1, PhotoEditHandler(this, 13)))
        editViewModel.backgroundColor.observe(this, observer.ObserverWrapper(1, PhotoEditHandler(this, 20)))
        editViewModel.scaledLevel.observe(this, observer.ObserverWrapper(1, PhotoEditHandler(this, 22)))
        editViewModel.isConfirmed.observe(this, observer.ObserverWrapper(1, PhotoEditHandler(this, 25)))
        // A newly loaded bitmap replaces the background and closes any open tool panel; a null
        // value is ignored.
        editViewModel.loadedBitmap.observe(this) { bitmap ->
            if (bitmap != null) {
                dismissDialog()
                setBackgroundBitmap(bitmap)
                refreshMenuItems()
            }
        }
        editViewModel.fontFile.observe(this) { binding.editorView.invalidate() }
        editViewModel.textColor.observe(this) { binding.editorView.invalidate() }
        editViewModel.textEffect.observe(this) { binding.editorView.invalidate() }
        // The three loads run on IO in the view model's scope, not in the activity's.
        resourceViewModel.run { viewModelScope.launch(Dispatchers.IO) { loadStickers() } }
        resourceViewModel.run { viewModelScope.launch(Dispatchers.IO) { loadFrames() } }
        resourceViewModel.run { viewModelScope.launch(Dispatchers.IO) { loadFonts() } }
        binding.btnUndo.tap {
            binding.editorView.undo()
            binding.editorView.invalidate()
        }
        binding.btnRedo.tap {
            binding.editorView.redo()
            binding.editorView.invalidate()
        }
        binding.btnDeselect.tap {
            deselectAllComponents()
        }
        binding.btnReset.tap {
            refreshMenuItems()
        }
        binding.btnBackground.tap {
            applyFilterToComponents(CollageType.BACKGROUND)
        }
        binding.btnSticker.tap {
            applyFilterToComponents(CollageType.STICKER)
        }
        // A tap on the root sets isAdShown and empties toolContainer, but leaves menu highlights
        // and fragments as they are.
        binding.root.setOnClickListener {
            isAdShown = true
            clearComponents()
        }
    }

    /**
     * Only toolContainer and currentTool are reset; fragments and menu highlights are handled by
     * refreshMenuItems.
     */
    fun clearComponents() {
        binding.toolContainer.removeAllViews()
        currentTool = DrawMode.NONE
    }

    fun dismissDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Order of preference: the filtered bitmap, then the original bitmap, then null if neither has
     * been assigned.
     */
    fun getCurrentBitmap(): Bitmap? {
        if (::filteredBitmapReskin2.isInitialized) {
            return filteredBitmapReskin2
        }
        if (::originalBitmapReskin2.isInitialized) {
            return originalBitmapReskin2
        }
        return null
    }


    // ---- what the handlers (app.photoedit.ui) read and call ----
    var filteredBitmap: Bitmap?
        get() = if (::filteredBitmapReskin2.isInitialized) filteredBitmapReskin2 else null
        set(value) { if (value != null) filteredBitmapReskin2 = value }
    @get:JvmName("currentBitmapValue")
    var currentBitmap: Bitmap? = null
    var titleText: String? = null
    var titleDefault: String? = null
    var selectedComponent: LayerComponent? = null
    var cropState: GPUImageFilter? = null
    var drawMode = DrawMode.NONE
    var ignoreNextEvent = false
    /** The drawing surface while the draw tool is open. */
    var drawingView: DrawView? = null

    // frames: categories, the small panel's and the full panel's items
    val frameTabsAdapter = FilterAdapter()
    val frameItemsAdapter = ThumbnailAdapter()
    val frameFullItemsAdapter = PhotoAdapter()
    /**
     * These three getters return the same objects as the frame adapters above, not new ones; the
     * background and adViewModel getters below alias adapters in the same way.
     */
    val frameColorAdapter get() = frameTabsAdapter
    val frameCategoryAdapter get() = frameItemsAdapter
    val frameAdapter get() = frameFullItemsAdapter

    // stickers: categories, small and full panel items
    val stickerTabsAdapter = StickerCategoryAdapter()
    val stickerItemsAdapter = StickerAdapter()
    val stickerFullItemsAdapter = StickerFullAdapter()
    val backgroundColorAdapter get() = stickerTabsAdapter
    val backgroundGradientAdapter get() = stickerItemsAdapter
    val backgroundImageAdapter get() = stickerFullItemsAdapter

    // backgrounds offered after a background removal: categories, small and full panel items
    val menuAdapterReskin2 = EffectCategoryAdapter()
    val filterAdapter = BackgroundAdapter()
    val categoryAdapter = BackgroundFullAdapter()
    val adViewModel get() = filterAdapter

    fun getEditViewModel() = editViewModel
    fun getLoadingDialog() = loadingDialog

    /** Puts the selected layer's scale and opacity into the edit state. */
    fun updateComponentMenu() {
        // With no layer selected it returns with nothing changed; only the slider value is written
        // here, from scaleForComponent.
        val component = selectedComponent ?: return
        editViewModel.sliderValue.value = scaleForComponent(component)
        componentState = component
    }

    /** Keeps the current layers as the state a back press returns to. */
    fun refreshComponentState() {
        componentState = selectedComponent
        // Stores duplicate(this) of each logoView layer in currentState and redraws logoView.
        editViewModel.currentState.value = binding.logoView.components.map { it.duplicate(this) }
        binding.logoView.invalidate()
    }

    /** Opens a tool: the title shows it, Save becomes Apply, back returns to the saved layers. */
    fun selectMenu(type: MenuType) {
        isProcessing = true
        titleDefault = type.name
        // The layers are stored as they were before the tool opened, using duplicate(this) for
        // each one.
        editViewModel.savedComponents.value = binding.logoView.components.map { it.duplicate(this) }
        // The enum name becomes readable text: a name such as TEXT_STYLE would show as "Text
        // style".
        binding.tvTitle.text = type.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
        binding.tvSave.text = getString(R.string.apply)
        binding.layoutBottomMenu.visibility = android.view.View.GONE
    }

    /** Opens the background removal on the current photo; its result comes to PhotoEditResultHandler(1).
     *  The gallery hands the editor a file path, and the remover reads a URI. */
    fun removeBackground(type: MenuType) {
        titleDefault = type.name
        dismissDialog()
        val uri = uriFromHome?.let { if (it.startsWith("/")) Uri.fromFile(java.io.File(it)).toString() else it }
        filterPickerLauncher.launch(
            android.content.Intent(this, RemoveBackgroundReskin2Activity::class.java).putExtra("URI_FROM_HOME", uri)
        )
    }

    val listComponent get() = binding.logoView.listComponent

    /** Loads the picked photo (URI_FROM_HOME) onto the canvas through PhotoEditCallback 4. */
    fun loadPickedPhoto() = ImageLoader.loadImage(this, uriFromHome.toString(), PhotoEditCallback(this, 4))

    /** Drops the drawing surface. */
    fun removeDrawView() {
        binding.layoutDraw.removeAllViews()
        drawMode = DrawMode.NONE
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun scaleForComponent(activity: PhotoEditReskin2Activity, component: LayerComponent) = activity.scaleForComponent(component)

        @JvmStatic
        fun applyColorMatrix(bitmap: Bitmap, matrix: ColorMatrix): Bitmap {
            val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) }

            val resultBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height, bitmap.config!!
            )
            val canvas = Canvas(resultBitmap)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            return resultBitmap
        }
    }

}
