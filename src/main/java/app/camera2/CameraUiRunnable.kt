/*
 * Performs one step on the photo screen's UI, chosen by an integer. Action 1 hides the focus-type
 * view, and action 2 removes the blur overlay and shows the grid and the zoom bar. Action 0 and
 * any other value scroll the mode panel's recycler to the selected preset.
 */
package app.camera2

import android.view.View
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import extensions.hide
import extensions.show

class CameraUiRunnable(val activity: CameraActivityReskin2,val action:Int): Runnable {
    override fun run() {
        when (action){
            1->{
                activity.binding.cvTypeFocus.hide()
            }
            2->{
                activity.binding.blurOverlay.visibility = View.GONE
                activity.binding.gridView.root.show()
                activity.binding.zoomBar.root.show()
            }
            0->{
                val presets = activity.getPresetAdapter().currentList
                // indexOfFirst returns -1 when no preset is selected, and then nothing is
                // scheduled. Otherwise the scroll runs after 100 ms, passing mode 0 here and mode
                // 1 in the branch below.
                val selectedIndex = presets.indexOfFirst { it.selected }
                if (selectedIndex != -1) {
                    activity.binding.modePanel.recycler.postDelayed(
                        ScrollToSelectedRunnable(activity, selectedIndex, 0), 100
                    )
                }
            }
            else->{
                val presets = activity.getPresetAdapter().currentList
                val selectedIndex = presets.indexOfFirst { it.selected }
                if (selectedIndex != -1) {
                    activity.binding.modePanel.recycler.postDelayed(
                        ScrollToSelectedRunnable(activity, selectedIndex, 1), 100
                    )
                }
            }
        }

    }
}
