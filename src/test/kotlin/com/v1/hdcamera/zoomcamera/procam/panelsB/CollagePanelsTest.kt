/*
 * Robolectric tests for the collage cell tool strip, the draw panel, the text style panels and the
 * DrawView canvas. Panels are hosted by hostPanel in a FragmentActivity with a faked Wi-Fi link,
 * and their state is read from the activity's DrawViewModel. The view model's LiveData are set
 * directly to switch modes, and idle() delivers the change and reopens the 500 ms tap gate. The
 * DrawView tests report undo and redo availability through a CollageHost and check a pixel on the
 * stroke to see whether it is drawn. Koin is started before each test and stopped after it.
 */
package com.v1.hdcamera.zoomcamera.procam.panelsB

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.brushes.DrawViewModel
import app.common.BitmapUtils
import app.brushes.DrawingStyleViewModel
import app.collage4.DrawFragment
import app.collage4.DrawSeekListener
import app.collage4.ItemSelectedFragment
import app.collage4.TextEditFragment
import app.dialog.ColorPickerDialog
import app.font.FontViewModel
import app.model.EditMode
import collage.CollageHost
import component.DrawView
import draw.DrawConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import state.DrawStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CollagePanelsTest {
    @Before
    fun setUp() {
        // DrawViewModel and FontViewModel are resolved through the owner's ViewModelStore;
        // DrawingStyleViewModel is built fresh on every lookup.
        startKoin { modules(module { viewModel { DrawViewModel() }; factory { DrawingStyleViewModel() }; viewModel { FontViewModel() } }) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun cellToolsInFreeStyleAddRotationOthersPostTheirTool() {
        val (panel, vm) = hostPanel(ItemSelectedFragment())
        // In "Free Style" mode the strip holds 9 tools; in "Photo Collage" mode it holds 8.
        vm.mainFunctionState.value = "Free Style"
        // q0 is set to -90 before the panel reacts to the mode change.
        vm.q0.value = -90
        idle()
        val b = panel.getBinding()
        assertEquals(9, panel.adapter.currentList.size)
        // The tool with id 5 opens the seek bar instead of posting itself.
        panel.adapter.onItemClick!!(panel.adapter.currentList.first { it.id == 5 })
        assertEquals(View.VISIBLE, b.clSeekbar.visibility)
        // Any other tool, here id 3, is posted to j0 and hides the seek bar again.
        panel.adapter.onItemClick!!(panel.adapter.currentList.first { it.id == 3 })
        idle()
        assertEquals(3, vm.j0.value!!.id)
        assertEquals(View.GONE, b.clSeekbar.visibility)

        vm.mainFunctionState.value = "Photo Collage"
        idle()
        assertEquals(8, panel.adapter.currentList.size)
    }

    @Test
    fun drawPanelEraserSliderAndDone() {
        val (panel, vm) = hostPanel(DrawFragment())
        val b = panel.getBinding()
        // The eraser tool turns the draw config into eraser mode and shows its panel.
        b.eraserToolPanel.performClick()
        idle()
        assertTrue(vm.drawConfig.value!!.isEraser)
        assertEquals(View.VISIBLE, b.eraserPanel.visibility)

        // DrawSeekListener is created with index 0 and fed directly. Progress 0 maps to eraser
        // size 1, so the size never reaches zero.
        DrawSeekListener(panel, 0).onProgressChanged(b.eraserSizeSeekBar, 0, true)
        assertEquals(1, vm.drawConfig.value!!.eraserSize)

        // Done sets the view model status to DONE.
        b.doneButton.performClick()
        idle()
        assertEquals(DrawStatus.DONE, vm.status.value)
    }

    @Test
    fun textShadowAngleSetsTheFourOffsets() {
        val (panel, vm) = hostPanel(TextEditFragment())
        // Setting panelLive switches the text panel to its shadow controls.
        vm.panelLive.value = EditMode.TEXT_SHADOW
        idle()
        // The top angle button sets the shadow offsets to 5 at start, 20 at top, 5 at end and 5 at
        // bottom, sets the radius to 2 and flags textChanged.
        panel.getBinding().angleTopIcon.performClick()
        idle()
        val style = vm.textStyle.value!!
        assertEquals(listOf(5f, 20f, 5f, 5f), listOf(style.shadowMarginStart, style.shadowMarginTop, style.shadowMarginEnd, style.shadowMarginBottom))
        assertEquals(2f, style.shadowRadius)
        assertEquals(true, vm.textChanged.value)
    }

    @Test
    fun textArcBarWritesTheArcOnItsMinus360To360Scale() {
        val (panel, vm) = hostPanel(TextEditFragment())
        vm.panelLive.value = EditMode.AARC_MODE
        idle()
        val bar = panel.getBinding().arcSeekBar
        // the placeholder layout gives the bar no height, so the drag comes through its listener
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 25, true)
        idle()
        // Assuming a 0 to 100 bar: progress 25 maps to -360 + 25 × 720 / 100 = -180, which becomes
        // the text rotation.
        assertEquals(-180, vm.textStyle.value!!.rotation)
    }

    @Test
    fun textColourPickedBeforeAnyStyleIsSetApplies() {
        val (panel, vm) = hostPanel(TextEditFragment())
        vm.panelLive.value = EditMode.TEXT_COLOR
        idle()
        panel.getBinding().colorIcon.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as ColorPickerDialog).onColorChange(Color.RED)
        idle()
        // A colour picked while the text has no style yet must still reach textStyle.
        assertEquals(Color.RED, vm.textStyle.value!!.color)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawViewUndoAndRedoAWholeStroke() {
        var canUndo = false
        var canRedo = false
        val view = DrawView(RuntimeEnvironment.getApplication()).apply {
            // In this test, setSaveState reports whether undo is possible and setLoadingState
            // whether redo is possible, as the assignments show.
            setOnChangeDrawView(object : CollageHost {
                override fun setLoadingState(isLoading: Boolean) { canRedo = isLoading }
                override fun setSaveState(isSaving: Boolean) { canUndo = isSaving }
            })
            setConfigDraw(DrawConfig(selectedColor = Color.RED, strokeWidth = 10))
            // Lays the view out at 100 by 100 so it has a drawing surface.
            layout(0, 0, 100, 100)
        }
        // One horizontal stroke at y = 50 from x = 10 to x = 90; pixel (30, 50) lies on it.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 90f, MotionEvent.ACTION_UP to 90f)
            .forEach { (action, x) -> view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 50f, 0)) }
        assertTrue(canUndo && view.drawing()!!.getPixel(30, 50) != 0)

        // enterEditMode removes the last stroke here: undo is no longer possible, redo is, and the
        // pixel becomes transparent.
        view.enterEditMode()
        assertEquals(listOf(false, true, 0), listOf(canUndo, canRedo, view.drawing()!!.getPixel(30, 50)))
        // exitEditMode brings the stroke back and turns undo on again.
        view.exitEditMode()
        assertTrue(canUndo && !canRedo && view.drawing()!!.getPixel(30, 50) != 0)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawViewKeepsOnlyTheLastTenStrokesForUndo() {
        var canUndo = false
        val view = DrawView(RuntimeEnvironment.getApplication()).apply {
            setOnChangeDrawView(object : CollageHost {
                override fun setLoadingState(isLoading: Boolean) {}
                override fun setSaveState(isSaving: Boolean) { canUndo = isSaving }
            })
            setConfigDraw(DrawConfig(selectedColor = Color.RED, strokeWidth = 4))
            layout(0, 0, 100, 100)
        }
        (1..11).forEach { row ->
            listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 90f, MotionEvent.ACTION_UP to 90f)
                .forEach { (action, x) -> view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, row * 8f, 0)) }
        }
        // Ten calls remove strokes 11 to 2. Stroke 1 at y = 8 stays drawn.
        repeat(10) { view.enterEditMode() }
        // the first stroke's snapshot was let go, so it can no longer be undone
        assertTrue(!canUndo && view.drawing()!!.getPixel(30, 8) != 0)
    }
}

/** A collage panel in a connected activity, with the activity's shared view model. */
private fun <F : Fragment> hostPanel(fragment: F): Pair<F, DrawViewModel> {
    // The activity is created, started and resumed so the fragment can be committed straight away.
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Marks the active network as Wi-Fi, so code that checks for a connection sees one.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    val vm = ViewModelProvider(activity)[DrawViewModel::class.java]
    // commitNow attaches the fragment synchronously, so its binding exists on return.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    idle()
    return fragment to vm
}

/** Runs posted work and opens the 500 ms tap gate (it reads the wall clock). */
private fun idle() {
    // Moves the looper clock past the gate's 500 ms; the field reset below still matters because
    // the gate compares against real time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    BitmapUtils.lastClickTime = 0L
}
