/*
 * Builds and runs a wallpaper target picker without subclassing Dialog. The picker dialog, its
 * binding and a loading dialog are mutable state shared by the methods. show inflates the layout,
 * creates and shows the dialog, and attaches one tap handler per target; applyTheme reads binding,
 * so it must run only after show. Every handler follows the same path: dismissDialogs, show a
 * fresh LoadingDialog while the Activity lives, rotate and crop the bitmap on Dispatchers.IO, call
 * WallpaperManager on Main, then close both dialogs. A Context that is not an Activity skips both
 * the liveness checks and the early dismissal.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import app.ui.binding.WallpaperDialogBinding
import g1.ContextColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import of.findChildViewById
import of.setupWindow
import xj.Action1

/**
 * Shows a home/lock/both wallpaper picker. A tap rotates the bitmap by the EXIF orientation of
 * imagePath, crops it to the screen, sets it, then on success calls action with "HOME_AND_LOCK",
 * "HOME" or "LOCK".
 */
class WallpaperDialogHelper(
    internal val context: Context,
    internal val bitmap: Bitmap,
    internal val imagePath: String,
    internal val action: Action1<String>
) {

    /**
     * Null until show runs; each call to show replaces it with a new Dialog.
     */
    private var dialog: Dialog? = null
    internal lateinit var binding: WallpaperDialogBinding

    /**
     * Replaced with a new LoadingDialog on every tap, so dismissDialogs only reaches the most
     * recent one.
     */
    internal var tempDialog: LoadingDialog? = null

    // Scales the bitmap to cover the screen and crops the centered screen-sized area
    fun cropToScreen(context: Context, bitmap: Bitmap): Bitmap {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        val screenWidth = point.x
        val screenHeight = point.y
        // The larger ratio makes the bitmap cover both screen sides. Example: a 1080x2400 screen
        // and a 4000x3000 bitmap give max(0.27, 0.8) = 0.8. That yields a 3200x2400 scaled bitmap
        // and a crop starting at x = (3200 - 1080) / 2 = 1060, y = 0.
        val scale = Math.max(
            screenWidth.toFloat() / bitmap.width,
            screenHeight.toFloat() / bitmap.height
        )
        // Truncating the float product could leave a side one pixel short of the screen, such as
        // 1079 for 1080, which would make the crop below run past the bitmap. Taking the max keeps
        // each side at least screen size.
        val scaledWidth = Math.max(screenWidth, (bitmap.width * scale).toInt())
        val scaledHeight = Math.max(screenHeight, (bitmap.height * scale).toInt())
        // filter true smooths the scaled result.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
        return Bitmap.createBitmap(
            scaledBitmap,
            (scaledWidth - screenWidth) / 2,
            (scaledHeight - screenHeight) / 2,
            screenWidth,
            screenHeight
        )
    }

    /**
     * Applies the EXIF rotation so the pixels match how the photo should appear; for 90 and 270
     * the width and height swap.
     */
    fun rotateByExif(imagePath: String, bitmap: Bitmap): Bitmap {
        return try {
            val exif = ExifInterface(imagePath)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            val matrix = Matrix()

            // Only the three pure rotations are handled; normal, missing, mirrored or transposed
            // orientations return the input bitmap itself.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.postRotate(90f)
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.postRotate(180f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.postRotate(270f)
                }
                else -> return bitmap
            }

            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: Exception) {
            // A failure to read the file, such as a bad path, falls back to the unrotated bitmap
            // instead of aborting the wallpaper job.
            e.printStackTrace()
            bitmap
        }
    }

    fun dismissDialogs() {
        // context is a val, so the Activity checks smart-cast. A finishing or destroyed Activity,
        // or any other kind of Context, leaves both dialogs untouched.
        if (context !is Activity || context.isFinishing || context.isDestroyed) return
        // isShowing == true treats a null dialog as not showing.
        if (tempDialog?.isShowing == true) {
            tempDialog?.dismiss()
        }
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    /**
     * Reads binding, which show assigns, so calling this first throws
     * UninitializedPropertyAccessException. All three options get the same text color and bordered
     * background.
     */
    fun applyTheme() {
        binding.tvHomeAndLockScreen.setTextColor(ContextColors.getColor(context, R.color.color_434343))
        binding.tvHomeScreen.setTextColor(ContextColors.getColor(context, R.color.color_434343))
        binding.tvLockScreen.setTextColor(ContextColors.getColor(context, R.color.color_434343))

        binding.ctlHomeAndLockScreen.setBackgroundResource(R.drawable.bg_border_12_stroke_set_wallpaper)
        binding.ctlHomeScreen.setBackgroundResource(R.drawable.bg_border_12_stroke_set_wallpaper)
        binding.ctlLockScreen.setBackgroundResource(R.drawable.bg_border_12_stroke_set_wallpaper)
    }

    fun show() {
        // Each call inflates a new view and overwrites binding and dialog.
        val inflater = context.let { LayoutInflater.from(it) }
        val view = inflater.inflate(R.layout.dialog_set_wallpaper_reskin_2, null, false)
        // Bind the layout's views, failing on the first required one that is missing
        val ctlHomeAndLockScreen = findChildViewById(R.id.ctlHomeAndLockScreen, view) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ctlHomeAndLockScreen))
        val ctlHomeScreen = findChildViewById(R.id.ctlHomeScreen, view) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ctlHomeScreen))
        val ctlLockScreen = findChildViewById(R.id.ctlLockScreen, view) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ctlLockScreen))
        findChildViewById(R.id.ivHomeAndLockScreen, view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivHomeAndLockScreen))
        findChildViewById(R.id.ivHomeScreen, view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivHomeScreen))
        findChildViewById(R.id.ivLockScreen, view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivLockScreen))
        val tvHomeAndLockScreen = findChildViewById(R.id.tvHomeAndLockScreen, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHomeAndLockScreen))
        val tvHomeScreen = findChildViewById(R.id.tvHomeScreen, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHomeScreen))
        val tvLockScreen = findChildViewById(R.id.tvLockScreen, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvLockScreen))
        findChildViewById(R.id.tvTitle, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle))
        // The three ConstraintLayout rows are the tap targets, and the TextViews are what
        // applyTheme recolors; the ImageViews and title are only checked for presence.
        binding = WallpaperDialogBinding(
            view as ConstraintLayout,
            ctlHomeAndLockScreen,
            ctlHomeScreen,
            ctlLockScreen,
            tvHomeAndLockScreen,
            tvHomeScreen,
            tvLockScreen
        )
        dialog = Dialog(context)
        dialog?.setContentView(binding.root)
        // Unlike the delete dialogs, this picker can be closed by back presses and outside taps.
        dialog?.setCancelable(true)
        val dialogWindow = dialog?.window
        if (dialogWindow != null) {
            dialogWindow.setupWindow()
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The attributes are written back so the 0.7 dim applies, and FLAG_DIM_BEHIND turns
            // dimming on.
            val params = dialogWindow.attributes
            params.dimAmount = 0.7f
            dialogWindow.attributes = params
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // The dialog is shown before the tap handlers are attached, but taps are only delivered
        // once the main thread returns, so none are missed.
        dialog?.show()
        binding.ctlHomeAndLockScreen.tap {
            // Closes the picker and any earlier loading dialog before the new job starts.
            dismissDialogs()
            tempDialog = LoadingDialog(context,{false},{false})
            if (context is Activity) {
                // return@tap ends the handler before the coroutine launches, so a finishing
                // Activity gets no wallpaper change and no callback.
                if (context.isFinishing || context.isDestroyed) return@tap
                tempDialog?.show()
            }


            // The scope is created per tap and is not tied to the Activity. Rotation and cropping
            // run on IO, and the WallpaperManager and dialog calls run back on Main.
            CoroutineScope(Main).launch {
                val result = withContext(Dispatchers.IO) {
                    val b = rotateByExif(imagePath, bitmap)
                    cropToScreen(context, b)
                }
                withContext(Main) {
                    var succeeded = false
                    try {
                        // All three calls write the same bitmap. Any exception is caught, so the
                        // loading dialog still closes, and action fires with the label only on success.
                        WallpaperManager.getInstance(context).apply {
                            setBitmap(result)
                            setBitmap(result, null, true, WallpaperManager.FLAG_SYSTEM)
                            setBitmap(result, null, true, WallpaperManager.FLAG_LOCK)
                        }
                        succeeded = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs after both success and a caught failure, so the loading dialog does not
                    // outlive a job that reaches this point.
                    tempDialog?.dismiss()
                    if (succeeded) action.invoke("HOME_AND_LOCK")
                    // Does nothing if dismissDialogs already closed the picker; for a non-Activity
                    // Context, this is the call that closes it.
                    dialog?.dismiss()
                }
            }
        }

        // Same path as the home-and-lock handler, but only FLAG_SYSTEM is written and the callback
        // label is HOME.
        binding.ctlHomeScreen.tap {
            dismissDialogs()
            tempDialog = LoadingDialog(context,{false},{false})
            if (context is Activity) {
                if (context.isFinishing || context.isDestroyed) return@tap
                tempDialog?.show()
            }

            CoroutineScope(Main).launch {
                val result = withContext(Dispatchers.IO) {
                    val b = rotateByExif(imagePath, bitmap)
                    cropToScreen(context, b)
                }
                withContext(Main) {
                    var succeeded = false
                    try {
                        // Targets only the home screen; a null crop hint uses the whole bitmap.
                        WallpaperManager.getInstance(context).setBitmap(result, null, true, WallpaperManager.FLAG_SYSTEM)
                        succeeded = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    tempDialog?.dismiss()
                    // On failure the exception is only printed and action is not called.
                    if (succeeded) action.invoke("HOME")
                    dialog?.dismiss()
                }
            }

        }

        // Same path again, targeting only FLAG_LOCK and reporting LOCK.
        binding.ctlLockScreen.tap {
            dismissDialogs()
            tempDialog = LoadingDialog(context,{false},{false})
            if (context is Activity) {
                if (context.isFinishing || context.isDestroyed) return@tap
                tempDialog?.show()
            }

            CoroutineScope(Main).launch {
                val result = withContext(Dispatchers.IO) {
                    val b = rotateByExif(imagePath, bitmap)
                    cropToScreen(context, b)
                }
                withContext(Main) {
                    var succeeded = false
                    try {
                        // The third argument allows the system to back up this lock-screen
                        // wallpaper.
                        WallpaperManager.getInstance(context).setBitmap(result, null, true, WallpaperManager.FLAG_LOCK)
                        succeeded = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    tempDialog?.dismiss()
                    if (succeeded) action.invoke("LOCK")
                    dialog?.dismiss()
                }
            }

        }
    }

}
