/*
 * Android countdown that reports each second to a tick callback and, at the end, runs a finish
 * callback and detaches itself from its controller.
 */
package app.camera.settings;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountdownTimerTask extends CountDownTimer {
    public final Function1 tickCallback;
    public final Function0 finishCallback;
    public final CountdownController controller;

    public CountdownTimerTask(long j, CountdownController countdownController, Function1 tickCallback, Function0 finishCallback) {
        // Ticks are requested every 1000 ms.
        super(j, 1000L);
        this.tickCallback = tickCallback;
        this.finishCallback = finishCallback;
        this.controller = countdownController;
    }

    @Override
    public final void onFinish() {
        this.finishCallback.invoke();
        // The reference is cleared after the callback, which marks the controller idle so the next
        // start has nothing to cancel.
        this.controller.timer = null;
    }

    /**
     * With 2500 ms left, (2500 + 999) / 1000 gives 3; with exactly 2000 ms left it gives 2.
     */
    @Override
    public final void onTick(long j) {
        // remaining whole seconds, rounded up
        this.tickCallback.invoke(Long.valueOf((j + 999) / 1000));
    }
}
