// Stands in for Google Mobile Ads (play-services-ads, not served): the ad source of a loaded ad.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    public String getAdSourceId() { return ""; }
}
