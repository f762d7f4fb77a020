// Stands in for an AppLovin SDK internal paid-event listener (obfuscated; SDK not served).
package com.applovin.impl;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class t8_2 implements OnPaidEventListener {
    public t8_2(Object model, Context context, String adTag, String screenName) {}

    @Override
    public void onPaidEvent(AdValue adValue) {}
}
