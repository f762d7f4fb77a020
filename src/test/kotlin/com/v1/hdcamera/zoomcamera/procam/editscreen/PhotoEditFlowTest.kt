/*
 * Drives the photo editor activity end to end under Robolectric. setUp fakes a Wi-Fi connection,
 * points the remote config preferences at the local table server and writes a 60x40 red PNG whose
 * file URI is handed to the editor. Every test opens the editor through editor(), which waits
 * until the photo is decoded. Tests reach the panels through menu(), which taps a row of the
 * editor's menu list. Results are checked on the canvas view, the fragment manager, the started
 * intents, toasts or the database. Off-thread work is awaited with waitFor, which idles the main
 * looper between polls.
 */
package com.v1.hdcamera.zoomcamera.procam.editscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.MotionEvent
import android.widget.EditText
import app.collage4.CollageEditFragment
import collage.BitmapComponent
import android.widget.SeekBar
import app.adjust.EditBackgroundFragment
import app.adjust.TextEditFragment
import app.model.EditMode
import androidx.recyclerview.widget.RecyclerView
import app.common.BitmapUtils
import collage.StickerComponent
import collage.TextComponent
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.touchWhereShown
import com.v1.hdcamera.zoomcamera.procam.data.database.MyRoomDatabase
import com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.RemoveBackgroundReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.result.GeneratingReskin2Activity
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEditFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var photoUri: String

    @Before
    fun setUp() {
        // Wi-Fi is registered on the active network, so connectivity checks see the device as
        // online before any remote list is requested.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The remote lists come from the table server stand-in on loopback.
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
            .putString("BASE_URL_DATA_API", TableApiServer.start()).putString("KEY_TABLE_ID", TableApiServer.TABLE_ID)
            .putString("X_C_TOKEN_KEY_NAME", TableApiServer.TOKEN_KEY).putString("X_C_TOKEN", TableApiServer.TOKEN)
            .putString("CODE_STICKER", "sticker").putString("CODE_COLLAGE", "frame")
            .putString("CODE_BACKGROUND", "background").putString("VERSION_UPDATE_NEW_DATA", "2").commit()
        // The photo is 60x40, so editor() can spot the loaded state by its width of 60. The rotate
        // test can then expect a width of 40 after a quarter turn.
        val file = File(app.cacheDir, "picked.png")
        file.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        photoUri = Uri.fromFile(file).toString()
    }

    @After
    fun tearDown() {
        // Stopping the table server and Koin after each test keeps state from one test from
        // carrying into the next.
        TableApiServer.stop()
        stopKoin()
    }

    /**
     * Runs everything queued on the main looper at the current fake time, without moving the clock
     * forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 250 times, idling and then sleeping 20 ms each time. That gives background
     * threads about five seconds of real time before it fails with the given label.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(250) { idle(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what")
    }

    private fun tap(view: View) {
        // Resetting lastClickTime before every click keeps back-to-back taps from being dropped by
        // the click-time gate.
        BitmapUtils.lastClickTime = 0L
        view.performClick()
        idle()
    }

    /**
     * A RecyclerView only creates holders for positions on screen. The list is scrolled first, and
     * then the helper waits until the holder for that adapter position exists.
     */
    private fun item(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitFor("item $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The editor as Home opens it after the picker (HomeActivityResultCallback 2), with the photo loaded. */
    private fun editor(picked: String = photoUri): PhotoEditReskin2Activity {
        val intent = Intent(app, PhotoEditReskin2Activity::class.java)
            .putExtra("TYPE_FUNCTION", "Photo Edit").putExtra("URI_FROM_HOME", picked)
        val activity = Robolectric.buildActivity(PhotoEditReskin2Activity::class.java, intent).setup().get()
        // filteredBitmap reaching the photo's width of 60 marks the decode as finished.
        waitFor("photo") { activity.filteredBitmap?.width == 60 }
        return activity
    }

    /**
     * Judging by what the tests expect afterwards, position 0 opens frames, 1 text, 2 filters and
     * adjust, 3 stickers, 4 background removal and 5 drawing.
     */
    private fun menu(activity: PhotoEditReskin2Activity, position: Int) = tap(item(activity.binding.rvMenu, position))

    @Test
    fun pickedPhotoShowsOnTheCanvas() {
        val activity = editor()
        val canvas = activity.binding.logoView
        // The centre pixel is red because the fitted photo covers the middle of the canvas.
        assertEquals(Color.RED, canvas.bitmap.getPixel(canvas.width / 2, canvas.height / 2))
        assertEquals(activity.getString(R.string.photo_edit), activity.binding.tvTitle.text.toString())
    }

    /**
     * Menu entry 1 opens a dialog. The text is typed into edtText and confirmed with ivDone.
     * single() fails if the canvas then holds no text layer, or more than one.
     */
    private fun addText(activity: PhotoEditReskin2Activity, text: String): TextComponent {
        menu(activity, 1)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edtText).setText(text)
        tap(dialog.findViewById(R.id.ivDone))
        return activity.binding.logoView.components.filterIsInstance<TextComponent>().single()
    }

    @Test
    fun textMenuAddsATextLayer() {
        assertEquals("Hello", addText(editor(), "Hello").text)
    }

    @Test
    fun textPanelMakesTheSelectedTextBold() {
        val activity = editor()
        val text = addText(activity, "Bold")
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<TextEditFragment>().single()
        waitFor("text tools") { panel.colorAdapter.itemCount > 0 }
        // The style tab is found by the ordinal of EditMode.TEXT_STYLE, so the tab list must
        // follow the enum's order.
        tap(item(panel.binding.colorRecycler, EditMode.TEXT_STYLE.ordinal))
        tap(panel.binding.styleBoldIcon)
        assertTrue(text.textStyle.isBold)
    }

    @Test
    fun stickersFromTheServerAddALayer() {
        val activity = editor()
        menu(activity, 3)
        // The table server serves two sticker categories, so itemCount == 2 marks the remote list
        // as loaded.
        waitFor("sticker categories") { activity.binding.rcvSliding.adapter?.itemCount == 2 }
        tap(item(activity.binding.rcvSettings, 0))
        waitFor("sticker layer") { activity.binding.logoView.components.any { it is StickerComponent } }
        // the panel's more / done buttons: the full list, then closed
        tap(activity.binding.imgMoreFull)
        assertEquals(View.VISIBLE, activity.binding.rootPickImageFull.visibility)
        tap(activity.binding.ivDone)
        assertEquals(View.GONE, activity.binding.rootPickImageFull.visibility)
    }

    @Test
    fun framesFromTheServerFrameThePhoto() {
        val activity = editor()
        menu(activity, 0)
        waitFor("frame categories") { activity.binding.rcvSliding.adapter?.itemCount == 2 }
        tap(item(activity.binding.rcvSettings, 0))
        // A non-null frame on the canvas shows that the first frame was downloaded and applied.
        waitFor("frame") { activity.binding.logoView.frame != null }
        tap(activity.binding.ivDoneSmallView)
        assertEquals(View.GONE, activity.binding.cstSmallView.visibility)
    }

    @Test
    fun adjustBrightnessLightensThePhoto() {
        val activity = editor()
        menu(activity, 2)
        tap(activity.findViewById(R.id.cstAdjust))
        val bar = activity.findViewById<SeekBar>(R.id.customSeekBarBrightness)
        // Setting progress alone does not simulate the end of a drag, so onStopTrackingTouch is
        // called by hand. After that, the centre pixel is expected at rgb(255, 50, 50).
        bar.progress = 150
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        val canvas = activity.binding.logoView
        assertEquals(Color.rgb(255, 50, 50), canvas.bitmap.getPixel(canvas.width / 2, canvas.height / 2))
    }

    @Test
    fun theSaturationBarTakesTheColourOut() {
        val activity = editor()
        menu(activity, 2)
        tap(activity.findViewById(R.id.cstAdjust))
        tap(activity.findViewById(R.id.llStaturations))
        val canvas = activity.binding.logoView
        // the bar's middle (shown as 0) leaves the photo as it is
        touchWhereShown(activity.findViewById<SeekBar>(R.id.customSeekBarStaturations))
        assertEquals(Color.RED, canvas.bitmap.getPixel(canvas.width / 2, canvas.height / 2))
        // the bar's left end is saturation 0: red turns grey
        touchWhereShown(activity.findViewById<SeekBar>(R.id.customSeekBarStaturations), 0f)
        val pixel = canvas.bitmap.getPixel(canvas.width / 2, canvas.height / 2)
        // A grey pixel has equal green and blue. The > 30 check makes sure they are not merely
        // both zero, as they are in pure red.
        assertTrue(Color.green(pixel) > 30 && Color.green(pixel) == Color.blue(pixel))
    }

    @Test
    fun reopeningAdjustKeepsTheSaturationEdit() {
        val activity = editor()
        menu(activity, 2)
        tap(activity.findViewById(R.id.cstAdjust))
        tap(activity.findViewById(R.id.llStaturations))
        touchWhereShown(activity.findViewById<SeekBar>(R.id.customSeekBarStaturations), 0f)
        val canvas = activity.binding.logoView
        val grey = canvas.bitmap.getPixel(canvas.width / 2, canvas.height / 2)
        // Opening the menu again must not reset the canvas, so the centre pixel must still match
        // the grey read before.
        menu(activity, 2)
        assertEquals(grey, canvas.bitmap.getPixel(canvas.width / 2, canvas.height / 2))
    }

    @Test
    fun theHueBarTurnsRedTowardsBlue() {
        val activity = editor()
        menu(activity, 2)
        tap(activity.findViewById(R.id.cstAdjust))
        tap(activity.findViewById(R.id.llHue))
        touchWhereShown(activity.findViewById<SeekBar>(R.id.customSeekBarHue), 0.75f)
        val canvas = activity.binding.logoView
        // With the bar touched at 0.75 of its width, a blue channel above 100 at the centre shows
        // the red moved towards blue.
        assertTrue(Color.blue(canvas.bitmap.getPixel(canvas.width / 2, canvas.height / 2)) > 100)
    }

    @Test
    fun theFilterIntensityIsKeptWhenTheFilterPanelOpensAgain() {
        val activity = editor()
        menu(activity, 2)
        tap(item(activity.findViewById(R.id.rvDataFilter), 1))
        // each opening adds a new panel; the newest is the one shown
        val bar = { activity.supportFragmentManager.fragments.last().requireView().findViewById<SeekBar>(R.id.sb_filter_parent) }
        touchWhereShown(bar())
        val set = bar().progress
        menu(activity, 2)
        assertEquals(set, bar().progress)
        // With no fraction given, touchWhereShown touches the bar's middle, as in the saturation
        // test, so the progress is expected near 50.
        assertTrue(set in 40..60)
    }

    @Test
    fun theShadowBlurBarShowsTheTextsBlur() {
        val activity = editor()
        val text = addText(activity, "Shade")
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<TextEditFragment>().single()
        waitFor("text tools") { panel.colorAdapter.itemCount > 0 }
        touchWhereShown(item(panel.binding.colorRecycler, EditMode.TEXT_SHADOW.ordinal))
        assertEquals("0", panel.binding.numberBlurText.text.toString())
        // The font size is checked before and after the change, so a blur change can be told apart
        // from a size change.
        assertEquals(64f, text.textStyle.fontSize, 0f)
        // moving the bar blurs the shadow and leaves the text's size alone (the placeholder layout
        // puts the bar below the window, so it is set through its listener)
        touchWhereShown(panel.binding.shadowBlurText)
        panel.binding.shadowBlurSeekBar.progress = 50
        assertEquals(64f, text.textStyle.fontSize, 0f)
        assertTrue(text.textStyle.shadowRadius > 2f)
    }

    @Test
    fun aStyleChangeKeepsTheTextLayersWords() {
        val activity = editor()
        val text = addText(activity, "Keep")
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<TextEditFragment>().single()
        waitFor("text tools") { panel.colorAdapter.itemCount > 0 }
        // The align tab is also found by enum ordinal, like the style tab.
        touchWhereShown(item(panel.binding.colorRecycler, EditMode.TEXT_ALIGN.ordinal))
        touchWhereShown(panel.binding.alignLeftIcon)
        assertEquals(Paint.Align.LEFT, text.textStyle.align)
        assertEquals("Keep", text.text)
    }

    @Test
    fun theTextPanelClosesAndSavesBackToTheMainMenu() {
        val activity = editor()
        addText(activity, "Hi")
        // The panel is looked up again on each call; singleOrNull gives null once the fragment has
        // been removed.
        val panel = { activity.supportFragmentManager.fragments.filterIsInstance<TextEditFragment>().singleOrNull() }
        touchWhereShown(panel()!!.binding.closeIcon)
        assertEquals(null, panel())
        assertEquals(View.VISIBLE, activity.binding.topPanel.visibility)
        // Tapping the canvas, which holds the text layer, brings the text panel back so that
        // saveIcon can be tried as the second way out.
        touchWhereShown(activity.binding.logoView)
        touchWhereShown(panel()!!.binding.saveIcon)
        assertEquals(null, panel())
        assertEquals(View.VISIBLE, activity.binding.topPanel.visibility)
    }

    @Test
    fun theFramePanelsNoneTakesTheFrameOff() {
        val activity = editor()
        menu(activity, 0)
        waitFor("frame categories") { activity.binding.rcvSliding.adapter?.itemCount == 2 }
        tap(item(activity.binding.rcvSettings, 0))
        waitFor("frame") { activity.binding.logoView.frame != null }
        // The none button clears the frame that was just applied.
        touchWhereShown(activity.binding.ivNoneSmallView)
        assertEquals(null, activity.binding.logoView.frame)
    }

    @Test
    fun removedBackgroundComesBackAsAFixedLayerWithTheBackgroundPanel() {
        val activity = editor()
        menu(activity, 4)
        // Menu entry 4 starts the remover for a result, and the captured request must carry the
        // photo's original URI.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(photoUri, request.getStringExtra("URI_FROM_HOME"))
        // The remover is built from the captured request, so it receives exactly the extras the
        // editor sent.
        val remover = Robolectric.buildActivity(RemoveBackgroundReskin2Activity::class.java, request).setup().get()
        waitFor("cut-out") { remover.resultBitmap != null }
        tap(remover.binding.btnSave)
        val result = shadowOf(remover)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The remover's result code and intent are handed back to the editor, as the system would
        // do once the remover finishes.
        shadowOf(activity).receiveResult(request, result.resultCode, result.resultIntent)
        waitFor("cut-out layer") { activity.binding.logoView.insertAfterRemoveComponent != null }
        // Along with the cut-out layer, the editor is expected to show the background panel.
        assertTrue(activity.supportFragmentManager.fragments.any { it is EditBackgroundFragment })
    }

    /** The gallery's detail screen hands the editor a file path; the remover still gets a URI it can decode. */
    @Test
    fun aPathFromTheGalleryReachesTheRemoverAsAFileUri() {
        val activity = editor(Uri.parse(photoUri).path!!)
        menu(activity, 4)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(photoUri, request.getStringExtra("URI_FROM_HOME"))
        val remover = Robolectric.buildActivity(RemoveBackgroundReskin2Activity::class.java, request).setup().get()
        waitFor("decoded") { remover.resultBitmap != null }
    }

    /** The remover's result (REMOVED_BG_URI) back on the editor: the cut-out layer and the background panel. */
    private fun cutOut(activity: PhotoEditReskin2Activity) {
        menu(activity, 4)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // The remover is skipped here: the result intent names the original photo as
        // REMOVED_BG_URI.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("REMOVED_BG_URI", photoUri))
        waitFor("cut-out layer") { activity.binding.logoView.insertAfterRemoveComponent != null }
    }

    @Test
    fun backgroundPanelSetsTheRatioAndTheBlur() {
        val activity = editor()
        cutOut(activity)
        // Ratio entry 1 is expected to make the canvas square, with equal layout width and height.
        tap(item(activity.findViewById(R.id.rvRatio), 1))
        val params = activity.binding.logoView.layoutParams
        assertEquals(params.width, params.height)
        tap(item(activity.findViewById(R.id.rvFuntionEdit), 0))
        // Progress 100 on the blur bar is expected to store a blur of 25 in the background state.
        // idle lets the listener's work run before the read.
        activity.findViewById<SeekBar>(R.id.sbBlur).progress = 100
        idle()
        assertEquals(25f, activity.binding.logoView.backgroundComponent!!.state.blur, 0f)
    }

    @Test
    fun backgroundPanelColoursTheBackground() {
        val activity = editor()
        cutOut(activity)
        // Function entry 3 opens the colours, and colour entry 3 is expected to be black.
        tap(item(activity.findViewById(R.id.rvFuntionEdit), 3))
        tap(item(activity.findViewById(R.id.rv_color), 3))
        waitFor("colour") { activity.binding.logoView.backgroundComponent!!.state.color == Color.BLACK }
    }

    @Test
    fun backgroundTemplatesComeFromTheServer() {
        val activity = editor()
        cutOut(activity)
        tap(item(activity.findViewById(R.id.rvFuntionEdit), 4))
        // The template names Plain and Warm come from the table server, so matching them shows the
        // remote list was loaded.
        waitFor("templates") { activity.menuAdapterReskin2.currentList.map { it.name } == listOf("Plain", "Warm") }
        assertTrue(activity.filterAdapter.currentList.isNotEmpty())
    }

    @Test
    fun aFilterFromTheFilterTabGoesOnThePhoto() {
        val activity = editor()
        menu(activity, 2)
        tap(item(activity.findViewById(R.id.rvDataFilter), 1))
        // A non-null cropState shows that choosing filter 1 was applied to the photo.
        assertTrue(activity.cropState != null)
    }

    @Test
    fun the51stStickerIsRefused() {
        val activity = editor()
        // Fifty stickers are added straight to the component list, bypassing the panel, so the
        // next sticker added through the UI is the 51st.
        repeat(50) { activity.binding.logoView.components.add(StickerComponent()) }
        menu(activity, 3)
        // Elvis binds tighter than >, so a missing adapter counts as zero items.
        waitFor("stickers") { activity.binding.rcvSettings.adapter?.itemCount ?: 0 > 0 }
        tap(item(activity.binding.rcvSettings, 0))
        assertEquals(activity.getString(R.string.you_can_only_add_up_to_50_stickers), ShadowToast.getTextOfLatestToast())
        // The refusal shows the limit toast and leaves the sticker count at 50.
        assertEquals(50, activity.binding.logoView.components.count { it is StickerComponent })
    }

    @Test
    fun aDrawingIsAddedAsALayer() {
        val activity = editor()
        menu(activity, 5)
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<CollageEditFragment>().single()
        // Picking the first brush is expected to create the editor's drawingView.
        tap(item(panel.binding.brushList, 0))
        val surface = activity.drawingView!!
        // Touches are only sent once the surface has been laid out with a non-zero width.
        waitFor("surface") { surface.width > 0 }
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 60f).forEach { (action, at) ->
            surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, at, 0))
        }
        tap(panel.binding.doneButton)
        // Done turns the drawing into a BitmapComponent on the canvas.
        waitFor("drawing layer") { activity.binding.logoView.components.any { it is BitmapComponent } }
    }

    @Test
    fun aTapOnThePhotoOpensTheImageMenuWhichRotatesIt() {
        val activity = editor()
        val canvas = activity.binding.logoView
        // A down and an up at the centre make a tap on the photo, which is expected to open the
        // image menu and hide topPanel.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, canvas.width / 2f, canvas.height / 2f, 0))
        }
        idle()
        assertEquals(View.GONE, activity.binding.topPanel.visibility)
        tap(activity.findViewById(R.id.llRotate))
        // A quarter turn of the 60x40 photo makes it 40 wide.
        assertEquals(40, canvas.backgroundComponent!!.imageState.bitmap!!.width)
        tap(activity.findViewById(R.id.ivClose))
        assertEquals(View.VISIBLE, activity.binding.topPanel.visibility)
    }

    @Test
    fun undoTakesTheLastLayerBackAndRedoReturnsIt() {
        val activity = editor()
        addText(activity, "Hi")
        // Undo removes the newest layer, the text; redo brings exactly one text layer back.
        tap(activity.binding.btnUndo)
        assertTrue(activity.binding.logoView.components.none { it is TextComponent })
        tap(activity.binding.btnRedo)
        assertEquals(1, activity.binding.logoView.components.count { it is TextComponent })
    }

    @Test
    fun theLayerListSelectsHidesAndDeletesALayer() {
        val activity = editor()
        val text = addText(activity, "Hi")
        tap(activity.binding.btnDeselect)
        // Each call waits for the text in the layer adapter's list and fetches its row again,
        // because a tap can rebind or move the row.
        val row = { waitFor("row") { text in activity.adLazy.value.currentList }; item(activity.binding.rvLayer, activity.adLazy.value.currentList.indexOf(text)) }
        tap(row())
        assertTrue(text.isSelected)
        tap(row().findViewById(R.id.ivHide))
        assertTrue(!text.visible)
        tap(row().findViewById(R.id.ivDelete))
        waitFor("deleted") { activity.binding.logoView.components.none { it is TextComponent } }
    }

    @Test
    fun saveWritesThePhotoThenOpensGenerating() {
        val activity = editor()
        tap(activity.binding.tvSave)
        // Saving writes a file named dynamic_photo_* into the cache directory.
        val saved = app.cacheDir.listFiles()!!.single { it.name.startsWith("dynamic_photo_") }
        assertTrue(saved.length() > 0)
        // Reads tb_collage_maker through Room's open helper and joins each row's path and type
        // with "|" for an easy membership check.
        val rows = { MyRoomDatabase.getInstance(app)!!.openHelper.readableDatabase.query("SELECT imgUrl, type FROM tb_collage_maker")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) + "|" + c.getString(1) else null }.toList() } }
        waitFor("row") { "${saved.absolutePath}|Photo Edit" in rows() }
        // Advancing the looper clock by three seconds lets a delayed start of the next screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GeneratingReskin2Activity::class.java.name, next.component!!.className)
        assertEquals(saved.absolutePath, next.getStringExtra("image_path"))
    }

    @Test
    fun backAsksBeforeLeavingForHome() {
        val activity = editor()
        // Back shows a confirmation dialog instead of leaving; tvExitEdit is expected to open Home
        // and finish the editor.
        activity.onBackPressedDispatcher.onBackPressed()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvExitEdit))
        assertEquals(HomeReskin2Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
