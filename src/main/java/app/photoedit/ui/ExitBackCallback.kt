/*
 * Handles the system back press for two editor screens, choosing the branch by type. In the photo
 * editor, back during processing cancels the in-progress edit: it restores the title and save
 * labels, hides the small view, detaches all fragments and resets the current edit data to the
 * committed data. Otherwise it shows an exit confirmation dialog. In the collage maker, back
 * always logs an event and then shows the confirmation dialog.
 */
package app.photoedit.ui

import analytics.EventTracker
import android.util.Log
import androidx.lifecycle.p1_2
import base.BaseActivity
import app.collage2.CollageActionHandler2
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import app.dialog.ExitConfirmDialog
import androidx.activity.OnBackPressedCallback
import util.ViewUtils

/**
 * type selects the host. With 0, activity must be a PhotoEditReskin2Activity; with any other
 * value it must be a CollageMakerReskin2Activity. A mismatch throws ClassCastException on back.
 */
class ExitBackCallback(
    val activity: BaseActivity<*>,
    val type: Int,
) : OnBackPressedCallback(
    true
) {
    /**
     * The callback is constructed enabled, so it receives back presses as soon as it is added to a
     * dispatcher.
     */
    override fun handleOnBackPressed() {
        when (type) {
            0 -> {
                val activity = activity as PhotoEditReskin2Activity
                if (activity.isProcessing) {
                    activity.isAdShown = true
                    activity.binding.logoView.reset()
                    activity.binding.tvTitle.text = activity.getString(R.string.photo_edit)
                    activity.binding.tvSave.text = activity.getString(R.string.save)
                    ViewUtils.hideView(activity.binding.cstSmallView)
                    // Every fragment in the support manager is detached, not only the one showing
                    // the edit.
                    val itFragment = activity.supportFragmentManager.fragments
                    for (it in itFragment) {
                        ViewUtils.detachFragment(activity, it)
                    }
                    // Replaces the working edit state with the last committed value, so
                    // uncommitted changes are dropped.
                    activity.getEditViewModel().currentData.setValue(activity.getEditViewModel().committedData.getValue())
                } else {
                    // When nothing is processing, back does not finish the activity itself; the
                    // dialog's callbacks decide.
                    ExitConfirmDialog(
                        activity, PhotoEditActionCallback(activity, 8), p1_2(19)
                    ).show()
                }

            }
            else -> {
                val activity = activity as CollageMakerReskin2Activity
                EventTracker.logEvent(activity,"collage_exit_back_click")
                Log.d("EventTracking","collage_exit_back_click")
              // The event is logged before the dialog is shown, so it is recorded even if the user
              // cancels.
              ExitConfirmDialog(
                    activity,
                    CollageActionHandler2(activity, 5),
                    CollageActionHandler2(activity, 6)
                ).show()
            }
        }

    }
}
