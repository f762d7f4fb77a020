/*
 * Drives the collage editor through Robolectric the way the Home collage tile opens it. Each test
 * writes PNGs to the cache, then opens CollageMakerReskin2Activity with their URIs and waits until
 * the layout holds that many cells. Panels are taken from the fragment in fr_bottom_function, and
 * clicks go through helpers that reset BitmapUtils.lastClickTime and idle the main looper. Remote
 * lists for stickers, frames and backgrounds read their base URL, table id and token from the
 * "remote_config" preferences that remote() fills from TableApiServer. After each test, tearDown
 * stops that server and Koin.
 */
package com.v1.hdcamera.zoomcamera.procam.collagescreen

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.room.util.performSuspending
import ch.TypedCameraQuery
import data.ImageRepository
import android.widget.ImageView
import app.collage4.BackgroundFragment
import app.collage4.BorderReskinFragment
import app.collage4.FilterReskinFragment
import app.collage4.ItemSelectedFragment
import app.collage4.MainFunctionFragment
import app.common.BitmapUtils
import app.model.Sticker
import collage.StickerComponent
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.touchWhereShown
import com.v1.hdcamera.zoomcamera.procam.data.database.MyRoomDatabase
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CropBackgroundReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.result.GeneratingReskin2Activity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import tableapi.TableApiServer

/** The collage screen as Home's collage tile opens it (LIST_URI_FROM_HOME, TYPE_FUNCTION "Photo Collage"). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageScreenTest {
    /**
     * A getter, so the current test's application is read each time rather than kept from another
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every test starts with the active network marked as Wi-Fi.
     */
    @Before
    fun online() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() {
        TableApiServer.stop()
        stopKoin()
    }

    /** The remote lists come from the table server stand-in on loopback (as in PhotoEditFlowTest). */
    private fun remote() {
        // commit() writes the preferences at once, so they are in place before the activity is
        // built. TableApiServer.start() returns the base URL stored under BASE_URL_DATA_API.
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
            .putString("BASE_URL_DATA_API", TableApiServer.start()).putString("KEY_TABLE_ID", TableApiServer.TABLE_ID)
            .putString("X_C_TOKEN_KEY_NAME", TableApiServer.TOKEN_KEY).putString("X_C_TOKEN", TableApiServer.TOKEN)
            .putString("CODE_STICKER", "sticker").putString("CODE_COLLAGE", "frame")
            .putString("CODE_BACKGROUND", "background").putString("VERSION_UPDATE_NEW_DATA", "2").commit()
    }

    /** Taps row [i] of a remote list as its adapter binds it. */
    private fun tapRow(list: androidx.recyclerview.widget.RecyclerView, i: Int) {
        // Binds row i into a fresh view holder instead of waiting for the RecyclerView to lay out,
        // so rows can be tapped while the list has no size.
        val adapter = list.adapter!!
        @Suppress("UNCHECKED_CAST")
        val a = adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        tap(a.createViewHolder(list, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        // Polls up to 150 times, idling the main looper and sleeping 20 ms each round, so about 3
        // s in all. It returns quietly on timeout, and the assertion that follows reports the
        // failure.
        repeat(150) { idle(); if (done()) return; Thread.sleep(20) }
    }

    private fun tap(view: View) {
        // The editor's clicks share a timing gate on lastClickTime; setting it to 0 lets
        // back-to-back taps all get through.
        BitmapUtils.lastClickTime = 0L
        view.performClick()
        idle()
    }

    private fun open(count: Int): CollageMakerReskin2Activity {
        // Photo i is 60×40 and filled with rgb(20·i mod 256, 90, 160). For example, i = 1 gives
        // red 20 and i = 25 gives 500 mod 256 = 244, so the photos differ in their red channel.
        val uris = ArrayList((1..count).map { i ->
            val f = File(app.cacheDir, "pick$i.png")
            f.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(20 * i % 256, 90, 160)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(f).toString()
        })
        val intent = Intent(app, CollageMakerReskin2Activity::class.java)
            .putStringArrayListExtra("LIST_URI_FROM_HOME", uris).putExtra("TYPE_FUNCTION", "Photo Collage")
        val activity = Robolectric.buildActivity(CollageMakerReskin2Activity::class.java, intent).setup().get()
        // Photos load in the background, so the activity is only returned once the layout reports
        // every picked photo as a cell.
        waitFor { activity.binding.dynamicPhotoLayout.getCurrentImageCount() == count }
        return activity
    }

    /** Row [i] of [list] as it shows on the screen. */
    private fun row(list: androidx.recyclerview.widget.RecyclerView, i: Int): View {
        // Waits until the list has laid out a view holder at position i, so the row is the one
        // actually shown.
        waitFor { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private inline fun <reified F> panel(a: CollageMakerReskin2Activity): F {
        // The looper is idled first so that pending fragment transactions have been committed
        // before the container is read.
        idle()
        return a.supportFragmentManager.findFragmentById(R.id.fr_bottom_function) as F
    }

    /** A main-menu tool as its list item fires it (1 layout/border ... 6 filter, 8 add). */
    private fun menu(a: CollageMakerReskin2Activity, id: Int) {
        val adapter = panel<MainFunctionFragment>(a).freeStyleToolsAdapterReskin2
        // The menu list fills in asynchronously, and first would throw on an empty list.
        waitFor { adapter.currentList.isNotEmpty() }
        adapter.onItemClick!!(adapter.currentList.first { it.id == id })
        idle()
    }

    /**
     * The bitmap inside cell i's BitmapDrawable, which the tests compare by identity or by pixel.
     */
    private fun cellBitmap(a: CollageMakerReskin2Activity, i: Int) = ((a.binding.dynamicPhotoLayout.imageViews[i] as ImageView).drawable as BitmapDrawable).bitmap

    @Test
    fun importPutsEachPickedPhotoInACell() {
        val a = open(3)
        // Each cell is expected to hold a bitmap 60 wide, the width of the 60×40 source PNG.
        assertEquals(listOf(60, 60, 60), (0..2).map { cellBitmap(a, it).width })
        assertTrue(panel<Any>(a) is MainFunctionFragment)
    }

    @Test
    fun saveWritesThePngAndACollageRowThenOpensGenerating() {
        val a = open(2)
        tap(a.binding.toolbar.tvSave)
        // Save is expected to start GeneratingReskin2Activity with the written file's path in
        // "image_path".
        val next = shadowOf(a).nextStartedActivity
        assertEquals(GeneratingReskin2Activity::class.java.name, next.component!!.className)
        val path = next.getStringExtra("image_path")!!
        assertTrue(File(path).length() > 0)
        val db = MyRoomDatabase.getInstance(app)!!
        var rows: List<*> = emptyList<Any>()
        // The row is written asynchronously, so the query is repeated until it returns something.
        // The assertion then requires exactly one row, holding the saved path.
        waitFor { rows = runBlocking(Dispatchers.IO) { performSuspending(db, true, false, TypedCameraQuery("Photo Collage", 2)) as List<*> }; rows.isNotEmpty() }
        assertEquals(listOf(path), rows.map { (it as ImageRepository).path })
    }

    @Test
    fun backAsksFirstThenExitOpensHome() {
        val a = open(1)
        tap(a.binding.toolbar.ivBack)
        // Back opens a dialog first; only its exit button leaves the screen.
        tap(ShadowDialog.getLatestDialog().requireViewById(R.id.tvExitEdit))
        assertEquals(HomeReskin2Activity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun layoutPanelSetsTheCellPatternAndSpacingAndCloseReturnsToTheMenu() {
        val a = open(2)
        menu(a, 1)
        val border = panel<BorderReskinFragment>(a)
        waitFor { border.layoutTypeAdapterReskin2.currentList.size > 1 }
        // The last layout type is chosen so that it differs from the starting pattern.
        val item = border.layoutTypeAdapterReskin2.currentList.last()
        border.layoutTypeAdapterReskin2.onItemClick!!(item)
        // Spacing is set through the activity's view model and is expected to reach the layout
        // once the looper idles.
        a.viewModel.spacing.value = 12
        idle()
        assertEquals(listOf(item.type, 12), listOf(a.binding.dynamicPhotoLayout.collageType, a.binding.dynamicPhotoLayout.spacing))
        tap(border.binding.ivClose)
        assertTrue(panel<Any>(a) is MainFunctionFragment)
    }

    @Test
    fun ratioPanelShapesTheCollageAndCloseRestoresTheRatioItOpenedWith() {
        val a = open(2)
        val layout = a.binding.dynamicPhotoLayout
        menu(a, 2)
        val ratio = panel<app.collage4.RatioFragment>(a)
        val adapter = ratio.getBinding().rvRatio.adapter as adapter.ImageTextAdapter
        // The layout's ratio is captured before any pick, as the value close should restore.
        val opened = layout.aspectRatio
        val item = adapter.currentList.first { it.type == crop.RatioType.RATIO_3_4 }
        adapter.onItemClick!!(item)
        // The picked item's ratio value is expected to become the layout's aspectRatio.
        assertEquals(item.ratio, layout.aspectRatio, 0.001f)
        tap(ratio.getBinding().ivClose)
        assertEquals(opened, layout.aspectRatio, 0.001f)
        assertTrue(panel<Any>(a) is MainFunctionFragment)
    }

    @Test
    fun aChosenFilterAndAnAdjustBarReachTheCells() {
        val a = open(2)
        val before = cellBitmap(a, 0)
        menu(a, 6)
        val filter = panel<FilterReskinFragment>(a)
        // Index 3 is used below, so at least four filter items must have loaded.
        waitFor { filter.items.size > 3 }
        filter.filterAdapterReskin2.listener!!(filter.items[3])
        // Identity is compared because applying a filter is expected to put a new bitmap object
        // into the cell.
        waitFor { cellBitmap(a, 0) !== before }
        assertNotSame(before, cellBitmap(a, 0))
        val b = filter.binding
        // Progress 40 is expected to give scaleFactor 0.4, that is 40 / 100.
        shadowOf(b.sbFilterParent).onSeekBarChangeListener.onProgressChanged(b.sbFilterParent, 40, true)
        assertEquals(0.4f, a.scaleFactor, 0.001f)
        tap(b.cstAdjust)
        // rvAdjust is measured and laid out by hand so that findViewHolderForAdapterPosition can
        // return a bound row.
        b.rvAdjust.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        b.rvAdjust.layout(0, 0, 800, 200)
        tap(b.rvAdjust.findViewHolderForAdapterPosition(1)!!.itemView)
        val bar = b.sbAdjustContrast
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 20, true)
        // The colour filter is checked on cell 1, not only on cell 0.
        assertNotNull((a.binding.dynamicPhotoLayout.imageViews[1] as ImageView).colorFilter)
    }

    @Test
    fun noneTakesTheFilterOffTheCells() {
        val a = open(2)
        val before = cellBitmap(a, 0)
        menu(a, 6)
        val filter = panel<FilterReskinFragment>(a)
        waitFor { filter.items.size > 3 }
        filter.filterAdapterReskin2.listener!!(filter.items[3])
        waitFor { cellBitmap(a, 0) !== before }
        tap(filter.binding.ivNone)
        // None is expected to put back the layout's own source bitmap for the cell, the same
        // object rather than a copy.
        waitFor { cellBitmap(a, 0) === a.binding.dynamicPhotoLayout.bitmaps[0] }
        assertSame(a.binding.dynamicPhotoLayout.bitmaps[0], cellBitmap(a, 0))
    }

    @Test
    fun freeStyleRotationBarTurnsTheSelectedCell() {
        val a = open(2)
        // The main state is set straight to "Free Style" so that tapping a cell opens the cell
        // tools panel.
        a.viewModel.mainFunctionState.value = "Free Style"
        val cell = a.binding.dynamicPhotoLayout.imageViews[0]
        val t = android.os.SystemClock.uptimeMillis()
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        val tools = panel<ItemSelectedFragment>(a)
        waitFor { tools.adapter.currentList.isNotEmpty() }
        tools.adapter.onItemClick!!(tools.adapter.currentList.first { it.id == 5 })
        val bar = tools.binding.sbRotation
        // Progress 270 on the rotation bar is expected to leave the cell at 90 degrees.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 270, true)
        idle()
        assertEquals(90f, cell.rotation, 0.01f)
    }

    /** Taps cell [i], which selects it and opens the cell tools. */
    private fun touch(a: CollageMakerReskin2Activity, i: Int) {
        val t = android.os.SystemClock.uptimeMillis()
        // DOWN and UP arrive 50 ms apart at (5, 5), well short of a long press, so the layout sees
        // a tap.
        a.binding.dynamicPhotoLayout.imageViews[i].dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        a.binding.dynamicPhotoLayout.imageViews[i].dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        idle()
    }

    /** Cell tool [id] (1 swap, 2 replace, 3 delete, 4 crop, 5/6 flip, 7/8 zoom) on the first cell. */
    private fun tool(a: CollageMakerReskin2Activity, id: Int) {
        // A tap on cell 0 selects it before the tools panel is read.
        touch(a, 0)
        val tools = panel<ItemSelectedFragment>(a).adapter
        waitFor { tools.currentList.isNotEmpty() }
        tools.onItemClick!!(tools.currentList.first { it.id == id })
        idle()
    }

    @Test
    fun cellToolsSwapReplaceFlipZoomAndDeleteAllButTheLastPhotoAndAddStopsAt25() {
        val a = open(2)
        val layout = a.binding.dynamicPhotoLayout
        // Local shorthands bound to this test's activity, so calls below pass only the cell index
        // or tool id.
        fun touch(i: Int) = touch(a, i)
        fun tool(id: Int) = tool(a, id)
        val (first, second) = listOf(cellBitmap(a, 0), cellBitmap(a, 1))
        // Swap is armed on cell 0, and the tap on cell 1 that follows names the other cell.
        tool(1)
        touch(1)
        assertEquals(listOf(second, first), listOf(cellBitmap(a, 0), cellBitmap(a, 1)))
        tool(2)
        val pick = shadowOf(a).nextStartedActivityForResult
        // The replace picker gets back pick1.png, the file that cell 0 first showed.
        shadowOf(a).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(app.cacheDir, "pick1.png"))))
        // The first cell now shows the first photo again, as a new bitmap
        waitFor { cellBitmap(a, 0).getPixel(0, 0) == first.getPixel(0, 0) }
        assertEquals(first.getPixel(0, 0), cellBitmap(a, 0).getPixel(0, 0))
        // The cell's image matrix is kept in its tag; Matrix values 0 and 4 are the x and y
        // scales.
        fun scale() = FloatArray(9).also { (layout.imageViews[0].tag as android.graphics.Matrix).getValues(it) }.let { it[0] to it[4] }
        val (sx, sy) = scale()
        tool(5)
        tool(7)
        // Flip (5) negates the y scale and zoom (7) multiplies both scales by 1.2, giving (1.2·sx,
        // −1.2·sy).
        assertEquals(sx * 1.2f to -sy * 1.2f, scale())
        fun deleteCell() = tool(3)
        deleteCell()
        assertEquals(1, layout.getCurrentImageCount())
        deleteCell()
        // With one photo left, delete is refused and the toast explains why; the count stays 1.
        assertEquals(listOf(1, "Cannot delete the last image"), listOf(layout.getCurrentImageCount(), ShadowToast.getTextOfLatestToast()))

        // A second activity is opened with 25 photos; there the add tool only shows the limit
        // toast.
        val full = open(25)
        menu(full, 8)
        assertEquals("Limit reached", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cropToolCutsTheSelectedCellsPhotoToTheChosenRatio() {
        val a = open(2)
        tool(a, 4)
        val crop = a.binding.cropImageView
        // The crop view gets its image and a non-empty frame asynchronously.
        waitFor { crop.drawable != null && !crop.frameRect.isEmpty }
        // While cropping, the edit controls are shown and the bottom panel is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(a.binding.editControls.visibility, a.binding.frBottomFunction.visibility))
        tap(a.binding.tvRatio11)
        tap(a.binding.ivCropDone)
        val cell = cellBitmap(a, 0)
        // A 60×40 photo cut to 1:1 gives the largest centred square, 40×40. After Done, the crop
        // view hides and the bottom panel comes back.
        assertEquals(listOf(40, 40, View.GONE, View.VISIBLE), listOf(cell.width, cell.height, crop.visibility, a.binding.frBottomFunction.visibility))
        // The cropped bitmap replaces the layout's source bitmap for cell 0, not only the drawable
        // shown.
        assertSame(cell, a.binding.dynamicPhotoLayout.bitmaps[0])
    }

    @Test
    fun drawPanelUndoAndRedoAStrokeOnTheCollage() {
        val a = open(1)
        menu(a, 9)
        val draw = panel<app.collage4.DrawFragment>(a)
        waitFor { draw.drawAdapter.currentList.isNotEmpty() }
        // The first brush is picked so that strokes are drawn.
        draw.drawAdapter.listener!!(draw.drawAdapter.currentList.first())
        idle()
        val view = a.collageView!!
        // The drawing view is sized by hand to 100×100 so that touch coordinates fall inside it.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 100)
        // One stroke along y = 50 from x = 10 to x = 90.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 90f, MotionEvent.ACTION_UP to 90f)
            .forEach { (action, x) -> view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 50f, 0)) }
        idle()
        assertEquals(true to false, a.viewModel.canUndo.value to a.viewModel.canRedo.value)
        tap(draw.binding.undoButton)
        // After undo, (30, 50), a point on the stroke, is fully transparent again.
        assertEquals(listOf(false, true, 0), listOf(a.viewModel.canUndo.value, a.viewModel.canRedo.value, view.drawing()!!.getPixel(30, 50)))
        tap(draw.binding.redoButton)
        assertEquals(true to false, a.viewModel.canUndo.value to a.viewModel.canRedo.value)
    }

    @Test
    fun backgroundPanelColoursTheCollageAndCloseReturnsToTheMenu() {
        val a = open(1)
        menu(a, 3)
        val bg = panel<BackgroundFragment>(a).getBinding()
        val colors = bg.rvColor.adapter as adapter.ChooseColorBorderAdapter
        // A view holder of type 0 is bound to position 2 of the colour list; that colour is
        // expected at the background's first pixel.
        val row = colors.createViewHolder(bg.rvColor, 0).also { colors.bindViewHolder(it, 2) }
        tap(row.itemView)
        assertEquals(Color.parseColor("#F44336"), a.binding.dynamicPhotoLayout.backgroundBitmap!!.getPixel(0, 0))
        tap(bg.ivClose)
        assertTrue(panel<Any>(a) is MainFunctionFragment)
    }

    @Test
    fun anUploadedBackgroundGoesThroughTheCropScreenToTheCollage() {
        val a = open(1)
        menu(a, 3)
        BackgroundFragment.enabled = false
        // The image-read permission is granted so that the upload tap reaches the picker.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        tap(panel<BackgroundFragment>(a).getBinding().cstUpload)
        val photo = Uri.fromFile(File(app.cacheDir, "pick1.png"))
        // The picker gets back pick1.png, which should send it on to the background crop screen
        // with the same URI in "uri".
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().setData(photo))
        val crop = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(listOf(CropBackgroundReskin2Activity::class.java.name, photo.toString()), listOf(crop.component!!.className, crop.getStringExtra("uri")))
        // The crop screen's result hands the URI back under "URI_FROM_CROP_BG".
        shadowOf(a).receiveResult(crop, android.app.Activity.RESULT_OK, Intent().putExtra("URI_FROM_CROP_BG", photo.toString()))
        waitFor { a.binding.dynamicPhotoLayout.backgroundBitmap != null }
        // The background came from pick1.png, the same file as cell 0, so their first pixels are
        // expected to match.
        assertEquals(cellBitmap(a, 0).getPixel(0, 0), a.binding.dynamicPhotoLayout.backgroundBitmap!!.getPixel(0, 0))
    }

    @Test
    fun addedTextBecomesATextLayerAndOpensTheTextPanel() {
        val a = open(1)
        menu(a, 5)
        val dialog = ShadowDialog.getLatestDialog()
        // Entering text and tapping Done in the dialog should add one TextComponent and open the
        // text panel.
        dialog.requireViewById<android.widget.EditText>(R.id.edtText).setText("Hello")
        tap(dialog.requireViewById(R.id.ivDone))
        assertEquals(listOf("Hello"), a.binding.dynamicPhotoLayout.components.filterIsInstance<collage.TextComponent>().map { it.text })
        assertTrue(panel<Any>(a) is app.collage4.TextEditFragment)
    }

    @Test
    fun stickersFromTheServerAddAStickerLayer() {
        remote()
        val a = open(1)
        menu(a, 7)
        // Both the two server categories and at least one sticker row must load before a row is
        // tapped.
        waitFor { a.binding.rvCategory.adapter?.itemCount == 2 && a.binding.rvItems.adapter!!.itemCount > 0 }
        assertEquals(2, a.binding.rvCategory.adapter?.itemCount)
        tapRow(a.binding.rvItems, 0)
        waitFor { a.binding.dynamicPhotoLayout.components.any { it is StickerComponent } }
        // One sticker layer is expected, with the small panel still shown.
        assertEquals(listOf(1, View.VISIBLE), listOf(a.binding.dynamicPhotoLayout.components.count { it is StickerComponent }, a.binding.cstSmallView.visibility))
        // the small panel's close returns to the main menu
        tap(a.binding.ivCloseSmall)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(a.binding.cstSmallView.visibility, a.binding.frBottomFunction.visibility))
    }

    @Test
    fun framesFromTheServerFrameTheCollage() {
        remote()
        val a = open(2)
        menu(a, 4)
        waitFor { a.binding.rvCategory.adapter?.itemCount == 2 && a.binding.rvItems.adapter!!.itemCount > 0 }
        assertEquals(2, a.binding.rvCategory.adapter?.itemCount)
        tapRow(a.binding.rvItems, 0)
        // Frame bitmaps are downloaded and decoded asynchronously, so the test waits for
        // firstBitmap.
        waitFor { a.binding.dynamicPhotoLayout.firstBitmap != null }
        assertNotNull(a.binding.dynamicPhotoLayout.firstBitmap)
    }

    @Test
    fun aStickerPastFiftyOnlyShowsTheToast() {
        val a = open(1)
        // Components are added directly up to 50, so the adapter click below is the 51st sticker.
        repeat(50) { a.binding.dynamicPhotoLayout.addComponent(StickerComponent()) }
        a.stickerAdapterReskin2.onItemClick!!(Sticker(1, "file:///none.png"))
        assertEquals(app.getString(R.string.you_can_only_add_up_to_50_stickers), ShadowToast.getTextOfLatestToast())
        // The count stays at 50, so the toast came in place of a new sticker.
        assertEquals(50, a.binding.dynamicPhotoLayout.components.size)
    }

    @Test
    fun textPanelCloseAndSaveReturnToTheMenu() {
        val a = open(1)
        // The same add-text flow runs twice, once ending with close and once with save.
        for (button in listOf<(app.collage4.TextEditFragment) -> View>({ it.binding.closeIcon }, { it.binding.saveIcon })) {
            menu(a, 5)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.requireViewById<android.widget.EditText>(R.id.edtText).setText("Hello")
            touchWhereShown(dialog.requireViewById(R.id.ivDone))
            touchWhereShown(button(panel(a)))
            assertTrue(panel<Any>(a) is MainFunctionFragment)
        }
    }

    @Test
    fun borderColourFramesEachCellOnScreenAndInTheSavedCollage() {
        val a = open(2)
        menu(a, 1)
        val border = panel<BorderReskinFragment>(a).binding
        touchWhereShown(border.cstBorder)
        // The border size is set directly on the bar before a colour is chosen.
        border.sbBorderSize.progress = 20
        val colors = border.rvColorBorder.adapter as app.collage4.BorderColorAdapter
        // The red entry is found by value and tapped on its shown row.
        touchWhereShown(row(border.rvColorBorder, colors.currentList.indexOfFirst { it.color == Color.RED }))
        val layout = a.binding.dynamicPhotoLayout
        // The layout is drawn to a canvas to capture what the screen shows.
        val shown = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888).also { layout.draw(android.graphics.Canvas(it)) }
        // What Save writes (CollageActionHandler 15)
        val saved = layout.getImageBitmap()
        // In the band beside the collage's left and right edges, at each cell's mid height
        val beside = layout.imageViews.flatMap { listOf(5 to (it.top + it.bottom) / 2, layout.width - 5 to (it.top + it.bottom) / 2) }
        // Each point must be red both on screen and in the saved bitmap.
        assertEquals(beside.map { Color.RED to Color.RED }, beside.map { (x, y) -> shown.getPixel(x, y) to saved.getPixel(x, y) })
    }

    @Test
    fun templateListsTheServersBackgroundsAndOneBecomesTheCollageBackground() {
        remote()
        val a = open(1)
        menu(a, 3)
        touchWhereShown(panel<BackgroundFragment>(a).getBinding().cstTemplate)
        // Waits until the shared items list is using the background adapter and the adapter has
        // rows.
        waitFor { a.binding.rvItems.adapter === a.backgroundAdapterReskin2 && a.backgroundAdapterReskin2.itemCount > 0 }
        assertEquals(listOf(View.VISIBLE, 2, 2), listOf(a.binding.cstSmallView.visibility, a.binding.rvCategory.adapter?.itemCount, a.binding.rvItemsFull.adapter?.itemCount))
        touchWhereShown(row(a.binding.rvItems, 0))
        waitFor { a.binding.dynamicPhotoLayout.backgroundBitmap != null }
        // The image is read from the test's working directory so its first pixel can be compared
        // with the background.
        val served = android.graphics.BitmapFactory.decodeFile("stubs/tableapi/images/blue.png")
        assertEquals(served.getPixel(0, 0), a.binding.dynamicPhotoLayout.backgroundBitmap!!.getPixel(0, 0))
    }

    @Test
    fun uploadOpensThePickerAgainAfterACancelledPick() {
        val a = open(1)
        menu(a, 3)
        BackgroundFragment.enabled = false
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val upload = panel<BackgroundFragment>(a).getBinding().cstUpload
        touchWhereShown(upload)
        // A cancelled pick comes back with no data intent.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, android.app.Activity.RESULT_CANCELED, null)
        // A later tap: one view takes one tap in 500 ms (DebouncedClickListener, on the wall clock)
        Thread.sleep(500)
        touchWhereShown(upload)
        // A picker launch is expected again after the cancelled one.
        assertNotNull(shadowOf(a).nextStartedActivityForResult)
    }
}
