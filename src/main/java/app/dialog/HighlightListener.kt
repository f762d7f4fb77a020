/*
 * Reacts to a tap on one of the three wallpaper options. host.applyTheme runs first. Then the
 * chosen option's text turns white and its container gets the selected background. An
 * ApplyWallpaperRunnable is posted to the main looper 200 ms later. Option 1 maps to runnable kind
 * 2 (home), option 2 to kind 0 (lock) and option 3 to kind 1 (home and lock), because the runnable
 * numbers its targets in a different order.
 */
package app.dialog

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.v1.hdcamera.zoomcamera.procam.R

internal class HighlightListener(
    private val host: WallpaperDialogHelper,
    private val kind: Int                      // 0, 1, or 2
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {   // --- option 1: home screen ---
                // applyTheme runs before the highlight, so the option styling below lands on top
                // of whatever it sets.
                host.applyTheme()
                with(host.bindingReskin2) {
                    tvOption1.setTextColor(ContextCompat.getColor(host.context, R.color.white))
                    layoutOption1.setBackgroundResource(R.drawable.bg_border_12_stroke_set_wallpaper_selected)
                }
                // The delay gives the main thread time to draw the highlight before the runnable
                // creates the loading dialog.
                Handler(Looper.getMainLooper())
                    .postDelayed(ApplyWallpaperRunnable(host, 2), 200L)
            }

            1 -> {   // --- option 2: lock screen ---
                host.applyTheme()
                with(host.bindingReskin2) {
                    tvOption2.setTextColor(ContextCompat.getColor(host.context, R.color.white))
                    layoutOption2.setBackgroundResource(R.drawable.bg_border_12_stroke_set_wallpaper_selected)
                }
                Handler(Looper.getMainLooper())
                    .postDelayed(ApplyWallpaperRunnable(host, 0), 200L)
            }

            else -> {   // --- option 3: home + lock ---
                host.applyTheme()
                with(host.bindingReskin2) {
                    tvOption3.setTextColor(ContextCompat.getColor(host.context, R.color.white))
                    layoutOption3.setBackgroundResource(R.drawable.bg_border_12_stroke_set_wallpaper_selected)
                }
                Handler(Looper.getMainLooper())
                    .postDelayed(ApplyWallpaperRunnable(host, 1), 200L)
            }
        }
    }
}

// The picker's views under this listener's names: option 1 home, 2 lock, 3 home + lock.
internal val WallpaperDialogHelper.bindingReskin2 get() = binding
internal val app.ui.binding.WallpaperDialogBinding.tvOption1 get() = tvHomeScreen
internal val app.ui.binding.WallpaperDialogBinding.layoutOption1 get() = ctlHomeScreen
internal val app.ui.binding.WallpaperDialogBinding.tvOption2 get() = tvLockScreen
internal val app.ui.binding.WallpaperDialogBinding.layoutOption2 get() = ctlLockScreen
internal val app.ui.binding.WallpaperDialogBinding.tvOption3 get() = tvHomeAndLockScreen
internal val app.ui.binding.WallpaperDialogBinding.layoutOption3 get() = ctlHomeAndLockScreen
