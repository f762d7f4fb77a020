/*
 * Shows the focus marker at a tapped point and plays its size animation on the manager's focus
 * overlay; it does nothing when the manager has no overlay.
 */
package app.camera;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import app.camera.effects.FocusAnimationListener;
import com.v1.hdcamera.zoomcamera.procam.camera_utils.FocusOverlayView;

public final class FocusAnimationRunnable implements Runnable {
    public final BaseCameraManager manager;
    public final float focusX;
    public final float focusY;

    public FocusAnimationRunnable(float focusX, float focusY, BaseCameraManager manager) {
        this.manager = manager;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public final void run() {
        FocusOverlayView overlay = manager.focusOverlay;
        if (overlay != null) {
            overlay.focusX = focusX;
            overlay.focusY = focusY;
            overlay.focusVisible = true;
            overlay.locked = true;
            // Redraws at once with the new position and flags, before the animation's first frame.
            overlay.invalidate();
            // Animates from the overlay's startSize to endSize over 200 ms, slowing toward the
            // end; the update listener receives each frame's value.
            ValueAnimator animator = ValueAnimator.ofFloat(overlay.startSize, overlay.endSize);
            animator.setDuration(200L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new FocusAnimationListener(overlay, 1));
            animator.addListener(new com.google.android.material.timepicker.e_2(1));
            animator.start();
        }
    }
}
