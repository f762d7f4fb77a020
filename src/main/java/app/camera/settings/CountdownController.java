/*
 * Keeps at most one countdown running per controller: each start cancels the previous timer, and
 * the timer task clears the reference once it finishes.
 */
package app.camera.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountdownController {
    public CountdownTimerTask timer;
    public CameraMode timerMode = CameraMode.OFF;

    public static final void startCountdown(long j, CountdownController countdownController, Function1 tickCallback, Function0 finishCallback) {
        // Calling getClass throws NullPointerException before any timer work if the controller is
        // null.
        countdownController.getClass();
        // Cancelling first stops the old timer from delivering ticks or its finish callback
        // alongside the new one.
        if (countdownController.timer != null) {
            countdownController.timer.cancel();
        }
        // The duration is shortened by 1000 ms, so for j = 5000 the timer runs for 4000 ms.
        CountdownTimerTask task = new CountdownTimerTask((j - 1000), countdownController, tickCallback, finishCallback);
        task.start();
        countdownController.timer = task;
    }

    /** The countdown under the name applyTimerMode calls it by. */
    public static void schedule(long j, CountdownController countdownController, Function1 tickCallback, Function0 finishCallback) {
        startCountdown(j, countdownController, tickCallback, finishCallback);
    }
}
