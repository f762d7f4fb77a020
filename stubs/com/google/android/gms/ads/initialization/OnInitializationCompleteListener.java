// Stands in for Google Mobile Ads (play-services-ads, not served): initialise callback.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
