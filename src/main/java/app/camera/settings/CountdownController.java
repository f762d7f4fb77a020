package app.camera.settings;

import app.camera2.CameraActionHandler;
import app.camera2.ResetCaptureUiAction;

public final class CountdownController {
    public CountdownTimerTask timer;
    public CameraMode timerMode = CameraMode.OFF;

    public static final void startCountdown(long j, CountdownController countdownController, CameraActionHandler tickCallback, ResetCaptureUiAction finishCallback) {
        // Throws NullPointerException on a null controller before any timer starts.
        countdownController.getClass();
        // Runs 1000 ms shorter than requested, so a 3000 ms request ticks for 2000 ms.
        CountdownTimerTask task = new CountdownTimerTask((j - 1000), countdownController, tickCallback, finishCallback);
        task.start();
        countdownController.timer = task;
    }
}
