// Stands in for Google Mobile Ads (play-services-ads, not served): a failed ad load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** Code the stand-ins report: the SDK's ERROR_CODE_NO_FILL. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The "no ad" answer every stand-in load gives. */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill (stand-in SDK)", "com.google.android.gms.ads");
    }

    public ResponseInfo getResponseInfo() { return null; }
}
