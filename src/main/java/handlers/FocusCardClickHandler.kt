/*
 * Handles a tap on one focus-mode card of the camera screen. All focus cards share one Ref that
 * holds the selected card view, so each card's tap is decided against the others' selection. A tap
 * sets the resulting mode on the camera manager when the camera is ready, saves it to preferences
 * and shows its name in the hint card.
 */
package handlers

import android.content.Context
import android.view.View
import android.widget.TextView
import app.camera.settings.FocusMode
import app.camera2.CameraUiRunnable
import app.camera2.cvTypeFocus
import com.google.android.material.card.MaterialCardView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import kotlin.jvm.internal.Ref

/**
 * A focus card: selects [mode] (a second tap on the selected card returns to NONE), highlights the
 * card, applies and stores the mode and shows its name briefly.
 */
class FocusCardClickHandler(
    private val selected: Ref.ObjectRef<Any?>,
    private val mode: FocusMode,
    private val activity: CameraActivityReskin2,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Card colours are reset before the highlight below, so a tap that ends in NONE leaves
        // every card in its reset colour.
        activity.resetCardColors()
        // A second tap on the card already held in the Ref turns focus off. For example, the first
        // tap on a card gives its mode and a second tap on the same card gives NONE.
        val newMode = if (selected.element == view) FocusMode.NONE else mode
        // The Ref is cleared on NONE, so the next tap on that same card selects its mode again
        // instead of toggling it off.
        selected.element = if (newMode == FocusMode.NONE) null else view
        if (newMode != FocusMode.NONE) (view as MaterialCardView).setCardBackgroundColor(activity.getColor(R.color.color_second))
        val manager = activity.cameraManagerReskin2
        // The mode reaches the camera only when it is ready, but the preference, updateFocus and
        // the hint still run, so the choice is kept either way.
        if (manager.isCameraReady()) {
            manager.focusState.state = newMode
            manager.updatePreview()
        }
        // The enum's ordinal is stored, so reordering FocusMode changes what stored values mean.
        activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).edit().putInt("VALUE_FOCUS", newMode.ordinal).apply()
        activity.updateFocus(newMode)
        val hint = activity.binding.cvTypeFocus
        // Underscores in the enum name are shown as spaces, for example A_B shows as "A B".
        hint.requireViewById<TextView>(R.id.tvTypeFocus).text = newMode.name.replace('_', ' ')
        hint.visibility = View.VISIBLE
        // The hint card stays visible until the runnable posted on it runs 1500 ms later.
        hint.postDelayed(CameraUiRunnable(activity, 1), 1500L)
    }
}
