// Stands in for a Vungle SDK internal task (obfuscated; SDK not served), run 1 s after an
// interstitial show: nothing to do without the SDK.
package com.vungle.ads.internal.load;

import android.app.Activity;

public final class f_2 implements Runnable {
    public f_2(Object model, Object callback, Activity activity, int kind) {}

    /** The merged Retrofit callback deliveries (kinds 11, 12): library bodies with nothing to run here. */
    public f_2(Object owner, Object callback, Object value, int kind) {}

    @Override
    public void run() {}
}
