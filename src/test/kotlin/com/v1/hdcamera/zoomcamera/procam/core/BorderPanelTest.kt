/*
 * Checks the border and layout panel fragment against a shared DrawViewModel. Each test starts
 * Koin with a DrawViewModel factory and seeds the collage type and photo count in the
 * activity-scoped view model before the fragment is added. It then drives the fragment's layout
 * and colour adapters by calling their click callbacks directly. Results are read back from the
 * view model or from the fragment's binding. tearDown stops Koin after every test, so the next
 * call to open can start it again.
 */
package com.v1.hdcamera.zoomcamera.procam.core

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.brushes.DrawViewModel
import app.collage4.BorderReskinFragment
import app.pattern.PatternKind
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BorderPanelTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * The view model values are written before the fragment is committed, so they are already in
     * place when it is created. commitNow adds it at once, and idling the main looper runs any
     * posted work before the adapters are read.
     */
    private fun open(count: Int, type: PatternKind): Pair<DrawViewModel, BorderReskinFragment> {
        startKoin { modules(module { viewModel { DrawViewModel() } }) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The assertions on vm hold only if the fragment uses this same activity-scoped instance.
        val vm = ViewModelProvider(activity)[DrawViewModel::class.java]
        vm.collageType.value = type
        vm.imageCount.value = count
        val fragment = BorderReskinFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return vm to fragment
    }

    @Test
    fun layoutsFollowThePhotoCountAndATapSetsTheLayout() {
        val (vm, fragment) = open(2, PatternKind.C)
        val adapter = fragment.layoutTypeAdapterReskin2
        // With two photos the adapter lists 15 layouts and preselects the one whose pattern
        // matches the seeded type C.
        assertEquals(15, adapter.currentList.size)
        assertEquals(PatternKind.C, adapter.selectedItem!!.pattern)

        val e = adapter.currentList.first { it.pattern == PatternKind.E }
        // The callback is invoked directly rather than through a view click. It is expected to
        // store the item as selectedLayoutType and copy its pattern into collageType.
        adapter.onItemClick!!(e)
        assertEquals(e, vm.selectedLayoutType.value)
        assertEquals(PatternKind.E, vm.collageType.value)
    }

    @Test
    fun freeStyleShowsOnlyTheBorderTabAndPresetColoursApply() {
        val (vm, fragment) = open(3, PatternKind.A)
        // Three photos give 10 layouts, against 15 for two photos.
        assertEquals(10, fragment.layoutTypeAdapterReskin2.currentList.size)
        // Setting the state to "Free Style" is expected to hide the layout section and leave only
        // the border controls visible.
        vm.mainFunctionState.value = "Free Style"
        assertEquals(View.GONE, fragment.getBinding().cstLayout.visibility)
        assertEquals(View.VISIBLE, fragment.getBinding().cstBorderFunction.visibility)

        val colors = fragment.chooseColorBorderAdapterReskin2
        // The entry with id 3 acts differently from the others. Any other entry copies its colour
        // into borderColor, while id 3 opens the colour picker view.
        val preset = colors.currentList.first { it.id != 3 }
        colors.onItemClick!!(preset)
        assertEquals(preset.color, vm.borderColor.value)
        colors.onItemClick!!(colors.currentList.first { it.id == 3 })
        assertEquals(View.VISIBLE, fragment.getBinding().cstColorPicker.visibility)
    }
}
