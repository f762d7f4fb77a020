// Stands in for Google Mobile Ads (play-services-ads, not served): the response of a loaded ad.
package com.google.android.gms.ads;

public class ResponseInfo {
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return null; }
}
