/*
 * Sets an image as the device wallpaper off the main thread while a loading dialog is shown. The
 * kind picks the target: 0 writes the lock screen, 1 writes home and lock together, and any other
 * value writes the home screen. Each branch shows a LoadingDialog on the calling thread. On
 * Dispatchers.IO it passes host.imagePath and host.bitmap through host.rotateByExif and then
 * host.cropToScreen, and gives the result to WallpaperManager.setBitmap. Back on Dispatchers.Main
 * it calls host.dismissDialogs and, when the write succeeded, passes a localized message to
 * host.action.
 */
package app.dialog

import android.app.WallpaperManager
import com.v1.hdcamera.zoomcamera.procam.R
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * HighlightListener builds this with option 1 as kind 2, option 2 as kind 0 and option 3 as kind
 * 1, and posts it to the main looper. run creates and shows a dialog directly, so it relies on
 * that main-thread posting.
 */
internal class ApplyWallpaperRunnable(
    private val host: WallpaperDialogHelper,
    private val kind: Int      // 0 = lock, 1 = both, 2 = home
) : Runnable {

    override fun run() {
        when (kind) {

            0 -> {   // ---------- LOCK SCREEN ----------
                // The dialog is stored on host.tempDialog before it is shown, so the host holds a
                // reference to it while the IO work runs.
                val dialog = LoadingDialog(host.context)
                host.tempDialog = dialog
                dialog.show()

                CoroutineScope(Dispatchers.IO).launch {
                    val ctx = host.context
                    try {
                        val path = host.imagePath
                        val bmp  = host.bitmap

                        val transformed = host.rotateByExif(path, bmp)
                        val bmpWallpaper  = host.cropToScreen(ctx, transformed)
                        // A null visible-crop hint applies the whole cropped bitmap, allowBackup
                        // true lets the wallpaper be backed up, and FLAG_LOCK names only the lock
                        // screen as the target.
                        WallpaperManager.getInstance(ctx)
                            .setBitmap(bmpWallpaper, null, /*allowBackup*/true, WallpaperManager.FLAG_LOCK)
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        // UI calls from the IO coroutine go through withContext(Dispatchers.Main),
                        // because dialogs may only be touched on the main thread.
                        withContext(Dispatchers.Main) { host.dismissDialogs() }
                        return@launch
                    }

                    // Runs after the try block only when the wallpaper was set; a caught IOException
                    // dismisses the loading dialog above without sending the message.
                    withContext(Dispatchers.Main) {
                        host.dismissDialogs()
                        host.action.invoke(host.context.getString(R.string.installed_wallpapers))
                    }
                }
            }

            1 -> {   // ---------- BOTH SCREENS ----------
                val dialog = LoadingDialog(host.context)
                host.tempDialog = dialog
                dialog.show()

                CoroutineScope(Dispatchers.IO).launch {
                    val ctx = host.context
                    try {
                        val path = host.imagePath
                        val bmp  = host.bitmap

                        val transformed = host.rotateByExif(path, bmp)
                        val bmpWallpaper  = host.cropToScreen(ctx, transformed)
                        // Combining FLAG_SYSTEM and FLAG_LOCK writes one bitmap to both screens in
                        // a single call; only this branch reports with
                        // has_installed_home_lock_wallpapers.
                        WallpaperManager.getInstance(ctx)
                            .setBitmap(
                                bmpWallpaper, null, /*allowBackup*/true,
                                WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
                            )
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        withContext(Dispatchers.Main) { host.dismissDialogs() }
                        return@launch
                    }

                    withContext(Dispatchers.Main) {
                        host.dismissDialogs()
                        host.action.invoke(host.context.getString(R.string.has_installed_home_lock_wallpapers))
                    }
                }
            }

            else -> {   // ---------- HOME SCREEN ----------
                val dialog = LoadingDialog(host.context)
                host.tempDialog = dialog
                dialog.show()

                CoroutineScope(Dispatchers.IO).launch {
                    val ctx = host.context
                    try {
                        val path = host.imagePath
                        val bmp  = host.bitmap

                        val transformed = host.rotateByExif(path, bmp)
                        val bmpWallpaper  = host.cropToScreen(ctx, transformed)
                        // FLAG_SYSTEM alone names only the home screen as the target.
                        WallpaperManager.getInstance(ctx)
                            .setBitmap(bmpWallpaper, null, /*allowBackup*/true, WallpaperManager.FLAG_SYSTEM)
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        withContext(Dispatchers.Main) { host.dismissDialogs() }
                        return@launch
                    }

                    withContext(Dispatchers.Main) {
                        host.dismissDialogs()
                        host.action.invoke(host.context.getString(R.string.installed_wallpapers))
                    }
                }
            }
        }
    }
}
