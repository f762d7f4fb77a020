/*
 * Acts as the click listener for the result screen: each instance carries a fixed action code, and
 * invoke picks its behaviour from that code. It reads and changes state owned by
 * ResultReskin2Activity: the view binding, typeFunction, fileList, imagePath, loadingDialog, the
 * two launchers and saveImage. Code 0 switches to a full-image view and codes 1 to 4 switch back.
 * Code 5 opens a delete dialog, 6 goes home, 7 logs an event and launches a picker, and 8 shares
 * the saved images. Any other code saves them. A multi-file list in fileList takes priority over
 * the single imagePath in both sharing and saving.
 */
package app.result

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.dialog.DeleteHistoryDialog
import app.dialog.ProgressDialog
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.result.ResultReskin2Activity
import g.j_2
import tracking.EventTracker
import utils.gone
import utils.visible
import java.io.File

/**
 * Class chứa các hàm xử lý sự kiện khi bấm vào các nút trong result
 */
class ResultClickHandler(private val activity: ResultReskin2Activity,
    private val action: Int) : (View) -> Unit {
    /**
     * Runs on every click; because action is fixed at construction, each button needs its own
     * instance with its own code.
     */
    override fun invoke(view: View) {

        when (action) {
            // Full-image mode: hides the result area, toolbar, overlays and the three action
            // buttons, and shows only clImageFull; codes 1 to 4 set these same nine views the
            // other way round.
            0 -> with(activity) {

                binding.clResult.gone()

                binding.toolbar.root.gone()

                binding.ivConnectImage.gone()

                binding.ivOverlay.gone()

                binding.ivImageResult.gone()

                binding.clImageFull.visible()

                binding.ivDownload.gone()

                binding.ivShare.gone()

                binding.tvAnother.gone()

            }
            // Restores the nine views that action 0 changed, with clImageFull the only one hidden.
            1 -> with(activity) {
                binding.clResult.visible()

                binding.toolbar.root.visible()

                binding.ivConnectImage.visible()
                binding.ivOverlay.visible()
                binding.ivImageResult.visible()
                binding.clImageFull.gone()
                binding.ivDownload.visible()
                binding.ivShare.visible()
                binding.tvAnother.visible()
            }
            // Same visibility changes as action 1.
            2 -> with(activity) {

                binding.clResult.visible()

                binding.toolbar.root.visible()

                binding.ivConnectImage.visible()

                binding.ivOverlay.visible()

                binding.ivImageResult.visible()

                binding.clImageFull.gone()

                binding.ivDownload.visible()

                binding.ivShare.visible()

                binding.tvAnother.visible()

            }
            // Same visibility changes as action 1.
            3 -> with(activity) {

                binding.clResult.visible()

                binding.toolbar.root.visible()

                binding.ivConnectImage.visible()

                binding.ivOverlay.visible()

                binding.ivImageResult.visible()

                binding.clImageFull.gone()

                binding.ivDownload.visible()

                binding.ivShare.visible()

                binding.tvAnother.visible()

            }
            // Same visibility changes as action 1.
            4 -> with(activity) {

                binding.clResult.visible()

                binding.toolbar.root.visible()

                binding.ivConnectImage.visible()

                binding.ivOverlay.visible()

                binding.ivImageResult.visible()

                binding.clImageFull.gone()

                binding.ivDownload.visible()

                binding.ivShare.visible()

                binding.tvAnother.visible()

            }
            5 -> with(activity) {
                // The callback passed to the dialog is empty, so this handler does nothing further
                // once the dialog closes.
                DeleteHistoryDialog(this) {

                }.show()
            }

            6 -> with(activity) {
                // The home screen is started first and the result activity is then finished, so
                // pressing back from home does not return here.
                activity.startActivity(Intent(activity, HomeReskin2Activity::class.java))
                finish()
            }
            7-> with(activity) {
                //log event
                if (typeFunction == "Photo Edit") {
                    EventTracker.logEvent(
                        this,
                        "edit_make_another_click"
                    )
                    Log.d("EventTracking", "edit_make_another_click")
                } else {EventTracker.logEvent(this, "collage_make_another_click")
                    Log.d("EventTracking", "collage_make_another_click")
                }

                if (typeFunction == "Photo Edit") {
                    // Photo Edit goes through galleryLauncher and anything else through
                    // permissionLauncher; both receive the same input from j_2.a(), so only the
                    // launcher, and the callback registered with it, differs.
                    galleryLauncher.launch(j_2.a())
                }
                else {
                    permissionLauncher.launch(j_2.a())


                }
            }
            8 -> {

                with(activity) {

                    if (typeFunction == "Photo Edit") {
                        EventTracker.logEvent(activity, "edit_share_click")

                        Log.d("EventTracking", "edit_share_click")
                    } else {
                        EventTracker.logEvent(activity, "collage_share_click")
                        Log.d("EventTracking", "collage_share_click")
                    }

                    // When fileList has entries, imagePath is ignored entirely. For example, two
                    // saved paths produce a single share of up to two images.
                    if (!fileList.isNullOrEmpty()) {
                        val uris = ArrayList<Uri>()
                        // Paths whose file no longer exists are skipped. The authority packageName
                        // + ".provider" must match a declared FileProvider, or getUriForFile
                        // throws; this loop has no try around it.
                        fileList?.forEach { filePath ->
                            val file = File(filePath)
                            if (file.exists()) {
                                val uri = FileProvider.getUriForFile(
                                    this,
                                    packageName + ".provider",
                                    file
                                )
                                uris.add(uri)
                            }
                        }

                        // If none of the listed files exist, no chooser opens and the user gets no
                        // message.
                        if (uris.isNotEmpty()) {
                            val intent = Intent().apply {
                                action = Intent.ACTION_SEND_MULTIPLE
                                type = "image/*"
                                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                                // The flag lets the receiving app read these content URIs without
                                // any storage permission of its own.
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                            startActivity(Intent.createChooser(intent, "Chia sẻ ảnh qua"))
                        }
                    } else {
                        // A local copy, so that the null check below holds for the whole block
                        // even though imagePath is a mutable property.
                        val path = imagePath
                        if (path != null) {
                            try {
                                val file = File(path)
                                // A missing file ends the action quietly, with no chooser and no
                                // toast.
                                if (file.exists()) {
                                    val uri = FileProvider.getUriForFile(
                                        this,
                                        packageName + ".provider",
                                        file
                                    )
                                    val intent = Intent(Intent.ACTION_SEND).apply {
                                        type = "image/*"
                                        putExtra(Intent.EXTRA_STREAM, uri)
                                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    }
                                    startActivity(
                                        Intent.createChooser(
                                            intent,
                                            getString(R.string.share_photos_via)
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // The failure text is the share_fail string followed directly by
                                // e.message; a null message is appended as the text "null".
                                Toast.makeText(
                                    this,
                                    getString(R.string.share_fail) + e.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }

            else -> with(activity) {
                // Save branch for every action code other than 0 to 8; it uses the same
                // list-before-single-path priority as sharing.
                if (!fileList.isNullOrEmpty()) {
                    // The dialog is created and shown before the loop, and saveImage is then
                    // called once for each path in list order.
                    loadingDialog = ProgressDialog(this)
                    loadingDialog?.show()
                    fileList?.forEach { path ->
                        saveImage(path)
                    }
                } else {
                    val path = imagePath
                    if (path != null) {
                        // In the single-image case, loadingDialog is replaced with a new instance
                        // but show() is not called in this branch.
                        loadingDialog = ProgressDialog(this)
                        saveImage(path)
                    }
                }
            }
        }
    }
}
