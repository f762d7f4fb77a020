/*
 * Robolectric tests for three collage side panels: background colour and blur, filters and
 * adjustments, and photo background with ratio. Each panel is added to a FragmentActivity with a
 * faked Wi-Fi connection by hostPanel, which also returns the activity-scoped DrawViewModel that
 * the assertions read. Koin supplies the view models that the panels inject, and setUp starts it
 * while tearDown stops it. Taps pass through a shared 500 ms gate in BitmapUtils.lastClickTime, so
 * setUp and idle() reset that field before the next click. Native graphics mode is used so that
 * bitmap pixels can be read.
 */
package com.v1.hdcamera.zoomcamera.procam.panelsA

import adapter.AdjustAdapter
import adapter.ChooseColorBorderAdapter
import android.Manifest
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.adapters.RatioAdapter
import app.adjust.EditBackgroundFragment
import app.brushes.AdjustViewModel
import app.brushes.BrushViewModel
import app.brushes.DrawViewModel
import app.brushes.FilterViewModel
import app.collage4.BackgroundFragment
import app.collage4.FilterReskinFragment
import java.time.Duration
import models.BackgroundItem
import models.BackgroundType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import ratio.RatioType
import viewmodel.BrushModel
import viewmodel.EditViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollagePanelsATest {
    @Before
    fun setUp() {
        // A static flag on BackgroundFragment, set before the fragment under test is built.
        BackgroundFragment.enabled = false
        // Clears the tap gate that an earlier test may have left set.
        app.common.BitmapUtils.lastClickTime = 0L
        startKoin {
            // viewModel entries are resolved through the owner's ViewModelStore, while factory
            // entries give a new instance on every lookup.
            modules(module {
                viewModel { DrawViewModel() }; viewModel { EditViewModel() }
                factory { BrushModel() }; factory { BrushViewModel() }; factory { FilterViewModel() }; factory { AdjustViewModel() }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun backgroundPanelSetsColourAlphaBlurThenUploadAndClose() {
        val (panel, vm) = hostPanel(BackgroundFragment())
        val b = panel.getBinding()
        val adapter = b.rvColor.adapter as ChooseColorBorderAdapter
        // Creates and binds the row at position 2 directly instead of laying out the list. Tapping
        // it picks the colour #F44336.
        val row = adapter.createViewHolder(b.rvColor, 0).also { adapter.bindViewHolder(it, 2) }
        row.itemView.performClick()
        val red = Color.parseColor("#F44336")
        assertEquals(red, vm.stickerBackground.value!!.getPixel(0, 0))

        // Progress 50 gives an alpha of 127, which is 50 percent of 255 rounded down, and the
        // label shows "50".
        b.sbOpacityColorPicker.progress = 50
        assertEquals(listOf(127, "50"), listOf(Color.alpha(vm.stickerBackground.value!!.getPixel(0, 0)), b.tvOpacityColorPickerProgress.text))
        // The blur bar's value is posted to selectedSticker.
        b.sbBlur.progress = 40
        assertEquals(40, vm.selectedSticker.value)

        // Upload needs the photo permission before it opens the gallery.
        shadowOf(panel.requireActivity().application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // idle() runs first so the upload click is not swallowed by the tap gate.
        idle(); b.cstUpload.performClick()
        // Upload deselects the colour (currentColor -1) and posts Unit to textList.
        assertEquals(listOf(-1, Unit), listOf(adapter.currentColor, vm.textList.value))
        b.ivClose.performClick()
        // Closing the panel posts Unit to stickerItems.
        assertEquals(Unit, vm.stickerItems.value)
    }

    @Test
    fun filterPanelShowsOneAdjustBarAndAppliesAChosenFilter() {
        val (panel, vm) = hostPanel(FilterReskinFragment())
        val b = panel.getBinding()
        b.cstAdjust.performClick()
        // cstAdjust opens the adjust tools.
        assertEquals(View.VISIBLE, b.cstAdjustFunction.visibility)
        idle()
        // The list has no size in the test window, so it is measured and laid out at 800 by 200 to
        // give position 1 a view holder.
        b.rvAdjust.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        b.rvAdjust.layout(0, 0, 800, 200)
        b.rvAdjust.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, (b.rvAdjust.adapter as AdjustAdapter).selectedPosition)
        // Selecting position 1 shows only the contrast bar and hides the brightness bar.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.sbAdjustBrightness.visibility, b.sbAdjustContrast.visibility))

        // The change is sent straight to the bar's listener through its shadow, as if the user
        // dragged it.
        shadowOf(b.sbAdjustContrast).onSeekBarChangeListener.onProgressChanged(b.sbAdjustContrast, 20, true)
        // The contrast value is stored at index 2 of adjustValues.
        assertEquals(20, vm.adjustValues[2])

        val filter = panel.items[3]
        // Invokes the adapter's click callback with the fourth filter. The view model and the
        // adapter must then both hold it.
        panel.filterAdapterReskin2.listener!!(filter)
        assertEquals(listOf(filter, filter), listOf(vm.selectedFilter.value, panel.filterAdapterReskin2.selectedItem))
    }

    @Test
    fun photoBackgroundBlurDoneKeepsTheBlurAndRatioTapSetsTheRatio() {
        val (panel, _) = hostPanel(EditBackgroundFragment())
        // Choosing the BLUR mode opens the blur controls and sets the title to "Blur".
        panel.modeAdapter.listener!!(BackgroundItem(BackgroundType.BLUR, 0, 0))
        val b = panel.getBinding()
        assertEquals(listOf(View.VISIBLE, "Blur"), listOf(b.clBlur.visibility, b.tvTitle.text))
        panel.blurProgress = 30
        b.ivDone.performClick()
        idle()
        // Done keeps the blur as savedBlurProgress, confirms through the edit view model and shows
        // the ratio list.
        assertEquals(listOf(30, true, View.VISIBLE), listOf(panel.savedBlurProgress, panel.editViewModel.isConfirmed.value, b.rvRatio.visibility))

        val ratios = (b.rvRatio.adapter as RatioAdapter)
        // Sends the 4:3 item from the adapter's list to the ratio callback; the edit view model
        // then holds RATIO_4_3.
        panel.ratioAdapter.listener!!(ratios.currentList.first { it.type == RatioType.RATIO_4_3 })
        idle()
        assertEquals(RatioType.RATIO_4_3, panel.editViewModel.ratio.value)
    }
}

/** A panel in a connected activity. */
private fun <F : Fragment> hostPanel(fragment: F): Pair<F, DrawViewModel> {
    // The activity is created, started and resumed so the fragment can be committed straight away.
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Marks the active network as Wi-Fi, so the panel's code sees a connection.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    // Taken from the activity's ViewModelStore, so any lookup of DrawViewModel scoped to the
    // activity gets this same instance.
    val vm = ViewModelProvider(activity)[DrawViewModel::class.java]
    // commitNow attaches the fragment synchronously, so its views exist when this returns.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    idle()
    return fragment to vm
}

/** Runs posted work and opens the shared 500 ms tap gate (app code reads the real clock). */
private fun idle() {
    // Moves the looper clock 600 ms to run delayed posts. The gate reads the real clock, so the
    // reset on the next line is still needed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    app.common.BitmapUtils.lastClickTime = 0L
}
