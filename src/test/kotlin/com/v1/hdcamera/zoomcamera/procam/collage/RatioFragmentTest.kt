/*
 * Checks that RatioFragment's close button puts back the ratio DrawViewModel held when the panel
 * opened, after a different ratio was picked. Koin is started with the view models, and the
 * activity's network is marked Wi-Fi. Then DrawViewModel is seeded with a 1:1 item through the
 * activity's ViewModelProvider. The assertions expect the fragment to see that same instance: a
 * 3:4 pick shows up in it, and close restores the 1:1 item and posts ratioCloseEvent.
 */
package com.v1.hdcamera.zoomcamera.procam.collage

import adapter.ImageTextAdapter
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.brushes.DrawViewModel
import app.brushes.RatioViewModel
import app.collage4.RatioFragment
import crop.RatioType
import items.RatioItem
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RatioFragmentTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun closeRestoresTheRatioChosenWhenThePanelOpened() {
        // RatioViewModel is a factory, so each lookup gets a fresh instance. DrawViewModel is
        // registered as a Koin viewModel.
        startKoin { modules(module { factory { RatioViewModel() }; viewModel { DrawViewModel() } }) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network is given Wi-Fi transport before the fragment is added.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val vm = ViewModelProvider(activity)[DrawViewModel::class.java]
        val opened = RatioItem(2, RatioType.RATIO_1_1, 0, "1:1")
        // This value is the ratio that close is expected to restore.
        vm.selectedRatio.value = opened
        val fragment = RatioFragment()
        // commitNow attaches the fragment at once, and idling the main looper then runs whatever
        // the fragment posted while it started.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val adapter = fragment.getBinding().rvRatio.adapter as ImageTextAdapter
        // The click callback is called directly with the 3:4 item from the adapter's list,
        // skipping view binding.
        adapter.onItemClick!!(adapter.currentList.first { it.type == RatioType.RATIO_3_4 })
        assertEquals(RatioType.RATIO_3_4, vm.selectedRatio.value!!.type)

        app.common.BitmapUtils.lastClickTime = 0L // the shared 500 ms tap gate reads the real clock
        fragment.getBinding().ivClose.performClick()
        assertEquals(opened, vm.selectedRatio.value)
        // Unit shows that the close event fired; it is not just a ratio reset.
        assertEquals(Unit, vm.ratioCloseEvent.value)
    }
}
