/*
 * Runs the collage editor screen. It registers photo-picker launchers, starts background loads of
 * layouts, backgrounds and stickers, and wires view-model LiveData streams, buttons and
 * photo-layout callbacks to indexed handler objects that each receive this activity. setupWindow
 * registers launchers and builds the adapters that later callbacks reach through lateinit fields,
 * so those fields throw if read before it runs. Photos arrive as URI strings in the intent, and a
 * saved draft can be restored from a parcelable extra. captureCollage ends a drawing session,
 * either saving the drawing in the background or cutting the drawn area into a new layer, and
 * selectTab restyles the tool tabs.
 */
package com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import app.ads.AdManager
import background.BackgroundAdapterReskin2
import background.BackgroundFullAdapterReskin2
import background.CategoryBackgroundAdapterReskin2
import base.BaseActivity
import bottom.FunctionDetailFragment
import app.collage4.MainFunctionFragment
import callbacks.IndexedCallback
import collage.BitmapWrapper
import collage.CollageView
import collageadapter.CollageAdapterReskin2
import collageadapter.CollageBackgroundAdapterReskin2
import collageadapter.CollageFullAdapterReskin2
import component.ComponentAction
import component.LayerComponent
import databinding.ActivityCollageMakerReskin2Binding
import app.dialog.LoadingDialog
import draft.CollageDraft
import drawcore.CollageHost
import drawing.DrawingSaveTask
import editmode.DrawMode
import editor.EditorState
import factories.ValueFactory
import frame.FrameAdapter
import app.collage2.CollageActionHandler
import app.collage2.CollageActionHandler3
import app.collage2.CollageComponentListener
import handlers.CollageDynamicListener
import app.collage2.CollageImagePickerCallback
import handlers.CollageLazyInit
import app.collage2.CollageMakerHandler
import app.collage2.CollageObserver
import handlers.UriBitmapLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.photoedit.ui.ExitBackCallback
import observers.StateObserver
import org.koin.android.ext.android.inject
import sticker.StickerAdapterReskin2
import sticker.StickerBackgroundAdapterReskin2
import sticker.StickerFullAdapterReskin2
import tasks.ActivityTask
import tasks.UriImportTask
import tracking.EventTracker
import viewmodel.CollageResourceViewModel
import viewmodel.CollageViewModel
import viewmodel.LoadBackgroundsTask
import viewmodel.LoadLayoutsTask
import viewmodel.LoadStickersTask
import kotlin.math.max
import kotlin.math.min

/**
 * Acts as the CollageHost for the drawing core, so the overrides below are called by the base
 * activity rather than by this class itself.
 */
class CollageMakerReskin2Activity :
    BaseActivity<ActivityCollageMakerReskin2Binding>(ActivityCollageMakerReskin2Binding::inflate),
    CollageHost {

    var editorState: EditorState? = null
    var isProcessing: Boolean = false
    var functionDetailFragment: FunctionDetailFragment? = null
    /**
     * Assigned in setupWindow to a StartActivityForResult launcher; reading it, or the
     * cropBackgroundLauncherReskin2 alias, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var multiImageLauncher: ActivityResultLauncher<android.content.Intent>
    /**
     * Assigned in setupWindow to a single-item visual-media picker; pickSingleMediaAddReskin2
     * reads it, with the same lateinit rule as the launcher above.
     */
    lateinit var collageController: ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest>

    /**
     * The nine adapter fields below are created together in initAdapters; setupWindow sets click
     * handlers on them only after that call, so they are never read uninitialised there.
     */
    lateinit var backgroundFullAdapterReskin2: BackgroundFullAdapterReskin2
    lateinit var categoryBackgroundAdapterReskin2: CategoryBackgroundAdapterReskin2
    lateinit var backgroundAdapterReskin2: BackgroundAdapterReskin2
    lateinit var stickerFullAdapterReskin2: StickerFullAdapterReskin2
    lateinit var stickerBackgroundAdapterReskin2: StickerBackgroundAdapterReskin2
    lateinit var stickerAdapterReskin2: StickerAdapterReskin2
    lateinit var collageFullAdapterReskin2: CollageFullAdapterReskin2
    lateinit var collageBackgroundAdapterReskin2: CollageBackgroundAdapterReskin2
    lateinit var collageAdapterReskin2: CollageAdapterReskin2

    var selectedComponent: LayerComponent? = null
    var isBusy: Boolean = false
    var collageView: CollageView? = null
    var pendingUri: Uri? = null

    /**
     * Registered in a property initializer, which runs during construction and so meets the
     * AndroidX rule that launchers must be registered before the activity reaches STARTED.
     */
    val launcherHolder = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), CollageImagePickerCallback(this, 4)::onActivityResult)

    /**
     * Uses the same single-media contract as launcherHolder; only the callback index (5 instead of
     * 4) tells their results apart.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), CollageImagePickerCallback(this, 5)::onActivityResult)

    // Launchers for picking multiple images, keyed by the maximum number of images
    val launchersByIndex = LinkedHashMap<Int, ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest>>()

    var pendingIndex: Int = -1

    // The launchers under the handlers' names: the crop-background result, the one-photo add, the
    // background upload pick.
    val cropBackgroundLauncherReskin2 get() = multiImageLauncher
    val pickSingleMediaAddReskin2 get() = collageController
    val galleryLauncher get() = launcherHolder
    /** The chosen cell filter, applied again when its strength (scaleFactor) changes. */
    var popupController: jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter? = null

    /** Stores the saved collage's gallery row. */
    suspend fun saveImageRecord(record: data.ImageRepository) {
        // Both the database instance and its DAO are read with safe calls, so when either is null
        // the record is silently not stored.
        com.v1.hdcamera.zoomcamera.procam.data.database.MyRoomDatabase.getInstance(applicationContext)?.getDao()?.insert(record)
    }

    /** Loads the remote background [item] off the main thread and puts it behind the cells. */
    suspend fun applyBackground(item: app.model.BackgroundItem) {
        // Glide's submit().get() blocks until the image is ready, so the load runs on
        // Dispatchers.IO; runCatching turns any load error into null, and the elvis return then
        // leaves the current background untouched.
        val bitmap = withContext(Dispatchers.IO) {
            runCatching { com.bumptech.glide.Glide.with(this@CollageMakerReskin2Activity).asBitmap().load(item.getUrl()).submit().get() }.getOrNull()
        } ?: return
        // Sets both the layout's own bitmap field and its view background, so anything reading
        // backgroundBitmap and what the user sees stay in step.
        binding.dynamicPhotoLayout.backgroundBitmap = bitmap
        binding.dynamicPhotoLayout.background = android.graphics.drawable.BitmapDrawable(resources, bitmap)
    }

    /**
     * Starts as NONE; captureCollage always puts it back to NONE when it finishes, whichever
     * branch it took.
     */
    var editMode: DrawMode = DrawMode.NONE
    val redoStack by lazy(ValueFactory(10))
    // The layer list's adapter, refilled when the components change (ReskinTaskLambda 8).
    val lazyAdapterHolder = lazy { app.adapters.LayerAdapter() }
    /**
     * Sets how many picker launchers setupWindow registers: with 25, it registers one for each
     * maximum from 2 to 25, which makes 24 launchers.
     */
    val maxImageCount = 25
    var typeFunction: String = ""
    /**
     * selectTab casts this lazy value to List<View>, so the value CollageLazyInit produces must be
     * such a list, or selectTab throws ClassCastException.
     */
    val views by lazy(CollageLazyInit(this, 3))
    var scaleFactor = 1f
    val viewModel: CollageViewModel by viewModels()
    val repository: CollageResourceViewModel by inject()
    /**
     * initViews casts this value to LoadingDialog and shows it before importing the photos.
     */
    val loadingDialog by lazy(CollageLazyInit(this, 4))
    /**
     * Installed as the layout's logo listener in initViews; captureCollage later casts the
     * layout's listener back to CollageComponentListener, so any listener set there must be of
     * this type.
     */
    val componentListener = CollageComponentListener(this)
    val dynamicPhotoListener = CollageDynamicListener(this)
    val itemSizeHelper = IndexedCallback(18)

    suspend fun loadImage(context: Context, uri: String): Any? =
        withContext(Dispatchers.IO, UriBitmapLoader(uri, context, null))

    /**
     * postValue can be called from any thread and is delivered on the main thread; if it is posted
     * several times before delivery, observers see only the last value.
     */
    override fun setLoadingState(busy: Boolean) {
        if (busy) viewModel.busyState.postValue(true)
        else viewModel.busyState.postValue(false)
    }

    /**
     * Uses postValue like setLoadingState, so a call from a background coroutine is safe for
     * LiveData and reaches observers later on the main thread.
     */
    override fun setSaveState(editing: Boolean) {
        if (editing) viewModel.editingState.postValue(true)
        else viewModel.editingState.postValue(false)
    }

    /**
     * Every observer is bound to this activity's lifecycle, so LiveData stops delivering to it and
     * drops it once the activity is destroyed.
     */
    override fun bindListeners() {
        viewModel.backgroundCategories.observe(this, CollageActionHandler(this, 0))
        viewModel.backgroundItems.observe(this, CollageActionHandler(this, 28))
        viewModel.collageItems.observe(this, Observer(CollageActionHandler3(this, 6)))
        viewModel.collageCategories.observe(this, Observer(CollageActionHandler3(this, 12)))
        viewModel.stickerItems.observe(this, Observer(CollageActionHandler3(this, 22)))
        viewModel.stickerFull.observe(this, Observer(CollageMakerHandler(this, 3)))
        viewModel.backgroundFull.observe(this, Observer(CollageMakerHandler(this, 13)))
        viewModel.collageFull.observe(this, Observer(CollageMakerHandler(this, 24)))
        viewModel.stickerBackground.observe(this, Observer(CollageObserver(this, 5)))

    }

    override fun loadData() {
        AdManager.loadInterstitial(this, "ad_inter_result")
        // The banner is tied to the activity lifecycle and is placed into the frBanner container
        // of the layout.
        AdManager.loadBanner(lifecycle, "ad_banner_all", binding.frBanner)

    }

    override fun setupWindow() {
        EventTracker.logEvent(this, "collage_view")
        Log.d("EventTracking", "collage_view")
        // registerForActivityResult must run before the activity is STARTED, so this method has to
        // be called early in creation, not from a later event.
        collageController = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), CollageImagePickerCallback(this, 0)::onActivityResult)
        // PickMultipleVisualMedia requires a maximum above one, so the keys start at 2: i runs 0
        // to 23 and index runs 2 to 25.
        repeat(maxImageCount - 1) { i ->
            val index = i + 2
            val launcher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(index), CollageImagePickerCallback(this, 1)::onActivityResult);

            launchersByIndex[index] = launcher
        }
        // The three loads run in the injected repository's viewModelScope on IO, so they are
        // cancelled when that view model is cleared, not when this activity finishes.
        repository.viewModelScope.launch(Dispatchers.IO, block = LoadLayoutsTask(repository, null))
        repository.viewModelScope.launch(Dispatchers.IO, block = LoadBackgroundsTask(repository, null))
        repository.viewModelScope.launch(Dispatchers.IO, block = LoadStickersTask(repository, null))

        binding.dynamicPhotoLayout.setOnSwapComplete(CollageActionHandler(this, 25))

        multiImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CollageImagePickerCallback(this, 2)::onActivityResult);

        // Has to run before the two onItemClick assignments just below, because those adapters are
        // lateinit and are first created here.
        initAdapters()

        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(25), CollageImagePickerCallback(this, 3)::onActivityResult)
        backgroundAdapterReskin2.onItemClick = CollageActionHandler(this, 26)
        backgroundFullAdapterReskin2.onItemClick = CollageActionHandler(this, 27)

        // Thay thế Fragment
        supportFragmentManager.commit {
            // Puts the main tool fragment into the bottom container; replace removes any fragment
            // that is already there.
            replace(R.id.fr_bottom_function, MainFunctionFragment())
        }
        (binding.toolbar.tvTitle as TextView).text = getString(R.string.collage_maker)

    }

    override fun initViews() {

        // Each observer gets its own handler instance that takes this activity and an index, so
        // the index alone chooses what the handler does.
        viewModel.layoutList.observe(this, Observer(CollageMakerHandler(this, 12)))
        viewModel.selectedLayout.observe(this, Observer(CollageMakerHandler(this, 14)))
        viewModel.ratioList.observe(this, Observer(CollageMakerHandler(this, 15)))
        viewModel.frameClick.observe(this, Observer(CollageMakerHandler(this, 16)))
        viewModel.stickerClick.observe(this, Observer(CollageMakerHandler(this, 17)))
        viewModel.textClick.observe(this, Observer(CollageMakerHandler(this, 18)))
        viewModel.filterClick.observe(this, Observer(CollageMakerHandler(this, 19)))
        viewModel.addClick.observe(this, Observer(CollageMakerHandler(this, 20)))
        viewModel.drawClick.observe(this, Observer(CollageMakerHandler(this, 21)))
        (loadingDialog as LoadingDialog).show()
        val listUri = intent.getStringArrayListExtra("LIST_URI_FROM_HOME")
        intent.getStringExtra("TYPE_FUNCTION")
        // When the extra is missing, uris is empty and imageCount is not posted; with three URI
        // strings, imageCount receives 3 and uris holds three parsed Uris.
        val uris: List<Uri> = listUri?.map { Uri.parse(it) } ?: emptyList()
        if (listUri != null) {
            viewModel.imageCount.postValue(listUri.size)
        }
        // The import runs as a coroutine; it gets both the raw strings, which may be null, and the
        // parsed list, which is never null.
        com.bumptech.glide.d_2.D(this).launch(block = UriImportTask(listUri, this, uris, null))
        viewModel.photoList.observe(this, Observer(CollageObserver(this, 14)))
        viewModel.replacePhoto.observe(this, Observer(CollageObserver(this, 15)))
        viewModel.openLayoutTab.observe(this, CollageActionHandler(this, 1))
        viewModel.openRatioTab.observe(this, CollageActionHandler(this, 2))
        viewModel.openBorderTab.observe(this, CollageActionHandler(this, 3))
        viewModel.openBackgroundTab.observe(this, CollageActionHandler(this, 4))
        viewModel.openStickerTab.observe(this, CollageActionHandler(this, 5))
        viewModel.openTextTab.observe(this, CollageActionHandler(this, 6))
        viewModel.openFilterTab.observe(this, CollageActionHandler(this, 7))
        viewModel.stickerList.observe(this, Observer(CollageActionHandler3(this, 7)))
        viewModel.stickerCategories.observe(this, Observer(CollageActionHandler3(this, 16)))
        viewModel.selectedSticker.observe(this, Observer(CollageActionHandler3(this, 17)))
        viewModel.textList.observe(this, Observer(CollageActionHandler3(this, 18)))
        viewModel.textStyle.observe(this, Observer(CollageActionHandler3(this, 19)))
        viewModel.loadingState.observe(this, Observer(CollageActionHandler3(this, 20)))
        binding.dynamicPhotoLayout.onLongPressPhoto = CollageActionHandler3(this, 21)
        binding.dynamicPhotoLayout.onClickPhoto = CollageActionHandler3(this, 23)
        viewModel.saveState.observe(this, Observer(CollageActionHandler3(this, 24)))
        viewModel.filterList.observe(this, Observer(CollageActionHandler3(this, 25)))
        viewModel.selectedFilter.observe(this, Observer(CollageActionHandler3(this, 27)))
        viewModel.draftState.observe(this, Observer(CollageActionHandler3(this, 9)))
        viewModel.adjustValue.observe(this, Observer(kotlinx.coroutines.debug.internal.a_2(5)))
        viewModel.brightness.observe(this, Observer(CollageActionHandler3(this, 10)))
        viewModel.contrast.observe(this, Observer(CollageActionHandler3(this, 11)))
        viewModel.saturation.observe(this, Observer(CollageActionHandler3(this, 13)))
        viewModel.warmth.observe(this, Observer(CollageActionHandler3(this, 14)))
        viewModel.flipState.observe(this, Observer(CollageActionHandler3(this, 15)))
        viewModel.rotateState.observe(this, StateObserver(this, 1))
        binding.btnLayout.tap(CollageMakerHandler(this, 8))
        binding.btnRatio.tap(CollageMakerHandler(this, 9))
        binding.btnBorder.tap(CollageMakerHandler(this, 10))
        binding.btnBackground.tap(CollageMakerHandler(this, 11))
        viewModel.addPhoto.observe(this, Observer(CollageActionHandler3(this, 27)))
        viewModel.deletePhoto.observe(this, Observer(CollageActionHandler3(this, 28)))
        // The cell tools (ItemSelectedFragment, tools 1-8) on the selected cell: swap with the next tapped cell,
        // replace by one picked photo (CollageImagePickerCallback 5), delete, crop (the crop row), flip vertical /
        // horizontal, zoom in / out.
        viewModel.h0.observe(this) { binding.dynamicPhotoLayout.startSwap() }
        viewModel.i0.observe(this) { cameraLauncher.launch(g.j.a()) }
        viewModel.j0.observe(this) { app.collage2.CollageActionHandler2(this, 2)() }
        viewModel.k0.observe(this, Observer(CollageObserver(this, 17)))
        // A negative factor mirrors the cell along that axis: (1, -1) flips it vertically and (-1,
        // 1) flips it horizontally.
        viewModel.l0.observe(this) { binding.dynamicPhotoLayout.scaleSelected(1f, -1f) }
        viewModel.m0.observe(this) { binding.dynamicPhotoLayout.scaleSelected(-1f, 1f) }
        // The zoom-in and zoom-out factors are inverses, since 1.2 × (1/1.2) = 1, so one zoom in
        // followed by one zoom out returns the cell to its first scale.
        viewModel.n0.observe(this) { binding.dynamicPhotoLayout.scaleSelected(1.2f, 1.2f) }
        viewModel.o0.observe(this) { binding.dynamicPhotoLayout.scaleSelected(1 / 1.2f, 1 / 1.2f) }
        viewModel.swapPhoto.observe(this, Observer(CollageActionHandler3(this, 29)))
        viewModel.cropPhoto.observe(this, Observer(CollageMakerHandler(this, 0)))
        viewModel.mirrorPhoto.observe(this, Observer(CollageMakerHandler(this, 1)))
        viewModel.zoomPhoto.observe(this, Observer(CollageMakerHandler(this, 2)))
        viewModel.selectedPhoto.observe(this, Observer(CollageMakerHandler(this, 4)))
        viewModel.drawingMode.observe(this, Observer(CollageMakerHandler(this, 23)))
        binding.dynamicPhotoLayout.setDynamicPhotoListener(CollageDynamicListener(this))
        viewModel.brushColor.observe(this, Observer(CollageObserver(this, 4)))
        viewModel.brushSize.observe(this, Observer(CollageObserver(this, 6)))
        viewModel.eraserSize.observe(this, Observer(CollageObserver(this, 7)))
        viewModel.brushOpacity.observe(this, Observer(CollageObserver(this, 8)))
        binding.dynamicPhotoLayout.setDeleteListener(CollageDynamicListener(this))
        binding.dynamicPhotoLayout.setAddListener(CollageDynamicListener(this))
        binding.dynamicPhotoLayout.setBitmapListener(CollageDynamicListener(this))
        viewModel.drawingTool.observe(this, Observer(CollageObserver(this, 9)))
        binding.btnSticker.tap(CollageObserver(this, 10))
        binding.btnText.tap(CollageObserver(this, 11))
        binding.btnFilter.tap(CollageObserver(this, 12))
        binding.btnDraw.tap(CollageObserver(this, 13))
        binding.btnAddPhoto.tap(CollageMakerHandler(this, 25))
        binding.btnReplace.tap(CollageMakerHandler(this, 26))
        binding.btnFlip.tap(CollageMakerHandler(this, 27))
        binding.btnRotate.tap(CollageMakerHandler(this, 28))
        binding.btnDelete.tap(CollageMakerHandler(this, 29))
        viewModel.undoEvent.observe(this, Observer(CollageObserver(this, 0)))
        viewModel.redoEvent.observe(this, Observer(CollageObserver(this, 1)))
        viewModel.undoAvailable.observe(this, Observer(CollageObserver(this, 2)))
        viewModel.redoAvailable.observe(this, Observer(CollageObserver(this, 3)))
        viewModel.showPremium.observe(this, Observer(CollageMakerHandler(this, 5)))
        viewModel.showAds.observe(this, Observer(CollageMakerHandler(this, 6)))
        viewModel.exportResult.observe(this, Observer(CollageMakerHandler(this, 7)))
        binding.dynamicPhotoLayout.setimageSelectedListener(CollageDynamicListener(this))
        binding.btnCrop.tap(CollageObserver(this, 16))
        (binding.toolbar.ivBack as ImageView).tap(CollageActionHandler(this, 8))
        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, ExitBackCallback(this, 1))
        typeFunction= (getIntent().getStringExtra("TYPE_FUNCTION") as String?).toString()
        (binding.toolbar.tvSave as TextView).tap(CollageActionHandler(this, 15))

        // On API 33 and later the draft is read with the typed extras lookup; older versions use
        // the deprecated getParcelableExtra. When no draft extra exists, nothing is restored.
        intent?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.extras?.let { extras -> com.bumptech.glide.d_2.E(extras, "KEY_DRAFT", CollageDraft::class.java) }
            else @Suppress("DEPRECATION") it.getParcelableExtra<CollageDraft>("KEY_DRAFT"))?.let {data->
                com.bumptech.glide.d_2.D(this).launch(Dispatchers.Default, block = ActivityTask(this, data as CollageDraft, null, 13))
            }
        }


        // The same listener instance kept in componentListener, which captureCollage relies on
        // when it casts the layout's listener back.
        binding.dynamicPhotoLayout.setDynamicPhotoLogoListener(componentListener)
        binding.btnUndo.tap(CollageActionHandler(this, 20))
        binding.btnRedo.tap(CollageActionHandler(this, 21))

        // Touch-down, touch-up and swap-start on the photo layout each get their own handler
        // instance, told apart by index.
        binding.dynamicPhotoLayout.onTouchDown = CollageActionHandler(this, 22)
        binding.dynamicPhotoLayout.onTouchUp = CollageActionHandler(this, 23)
        binding.dynamicPhotoLayout.onSwapStart = CollageActionHandler(this, 24)

    }



    /**
     * Only builds adapters and sets their click handlers; the adapters get no data here, because
     * the LiveData observers bound elsewhere fill them.
     */
    private fun initAdapters() {
        backgroundFullAdapterReskin2 = BackgroundFullAdapterReskin2()
        categoryBackgroundAdapterReskin2 = CategoryBackgroundAdapterReskin2()
        backgroundAdapterReskin2 = BackgroundAdapterReskin2()
        stickerFullAdapterReskin2 = StickerFullAdapterReskin2()
        stickerBackgroundAdapterReskin2 = StickerBackgroundAdapterReskin2()
        stickerAdapterReskin2 = StickerAdapterReskin2()
        collageFullAdapterReskin2 = CollageFullAdapterReskin2()
        collageBackgroundAdapterReskin2 = CollageBackgroundAdapterReskin2()
        collageAdapterReskin2 = CollageAdapterReskin2()
        FrameAdapter()

        categoryBackgroundAdapterReskin2.onItemClick = CollageActionHandler(this, 29)
        collageBackgroundAdapterReskin2.onItemClick = CollageActionHandler3(this, 0)
        stickerBackgroundAdapterReskin2.onItemClick = CollageActionHandler3(this, 1)
        collageFullAdapterReskin2.onItemClick = CollageActionHandler3(this, 2)
        collageAdapterReskin2.onItemClick = CollageActionHandler3(this, 3)
        stickerAdapterReskin2.onItemClick = CollageActionHandler3(this, 4)
        stickerFullAdapterReskin2.onItemClick = CollageActionHandler3(this, 5)


    }


    /**
     * With complete false, neither branch runs: the edit panel is cleared and the mode reset,
     * which drops the session without saving.
     */
    fun captureCollage(complete: Boolean) {
        if (complete) {
            if (editMode == DrawMode.DRAWING) {
                collageView?.let { view ->
                    val layout = binding.dynamicPhotoLayout
                    // A drawing session is saved in a coroutine on its own IO scope, so the method
                    // returns at once and cleanup below runs before the save ends.
                    CoroutineScope(Dispatchers.IO).launch(block = DrawingSaveTask(view, ValueFactory(9), layout, null, 3))
                }


            } else {

                collageView?.let { view ->
                    val layout = binding.dynamicPhotoLayout
                    val bounds = view.bounds
                    val padding = view.padding
                    // The drawn bounds grow by the padding and are clamped to the view: with left
                    // 10, padding 20 and width 510, left becomes max(-10, 0) = 0, and a right of
                    // 500 becomes min(520, 510) = 510.
                    val left = max(bounds.left - padding, 0f).toInt()
                    val top = max(bounds.top - padding, 0f).toInt()
                    val right = min(bounds.right + padding, view.width.toFloat()).toInt()
                    val bottom = min(bounds.bottom + padding, view.height.toFloat()).toInt()

                    // An empty or inverted area, as when nothing was drawn, skips the crop, so no
                    // layer is added.
                    if (right > left && bottom > top) {
                        val bitmap = view.cropBitmap(left, top, right, bottom)
                        val addAction = ComponentAction(layout, BitmapWrapper(bitmap), left, top, 1)
                        // Add the cropped drawing once the layout has been measured
                        if (layout.isLaidOut) {
                            addAction.invoke()
                        } else {
                            layout.post { addAction.invoke() }
                        }
                        // The layer list is refreshed only when a listener is set; the cast
                        // requires it to be a CollageComponentListener.
                        val listener = layout.dynamicPhotoLogoListener
                        if (listener != null) {
                            (listener as CollageComponentListener).updateComponents(layout.actualComponents)
                        }
                    }

                }
            }
        }
        // Runs on every path, so the drawing panel is always removed and the mode is NONE when
        // this method returns.
        binding.layoutEditContainer.removeAllViews()
        editMode = DrawMode.NONE
    }

    /**
     * Styles the views from the lazy views list: the one equal to tab is marked selected in
     * primary colour, and every other TextView or ImageView is unmarked in the muted grey.
     */
    fun selectTab(tab: View) {
        @Suppress("UNCHECKED_CAST")
        for (view in views as List<View>) if (view == tab) {
                if (view is TextView) {
                    view.isSelected = true
                    view.setTextColor(ContextCompat.getColor(this, R.color.white))
                    view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.primary))
                } else if (view is ImageView) {
                    view.isSelected = true
                    view.setColorFilter(ContextCompat.getColor(this, R.color.primary), PorterDuff.Mode.SRC_IN)
                    view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.primary))
                }
            } else if (view is TextView) {
                view.isSelected = false
                view.setTextColor(ContextCompat.getColor(this, R.color.black))
                view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_111111_28))
            } else if (view is ImageView) {
                view.isSelected = false
                view.setColorFilter(ContextCompat.getColor(this, R.color.color_111111_28), PorterDuff.Mode.SRC_IN)
                view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_111111_28))
            }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Decodes the image at [path] (a URL or content URI) off the main thread; null when it fails. */
        suspend fun decodeOnIo(activity: CollageMakerReskin2Activity, context: Context, path: String?): android.graphics.Bitmap? =
            if (path == null) null else withContext(Dispatchers.IO) {
                // A null path returns null without switching threads; otherwise the blocking Glide
                // get runs on IO, and any failure turns into null.
                runCatching { com.bumptech.glide.Glide.with(activity).asBitmap().load(path).submit().get() }.getOrNull()
            }
    }
}
