// Stands in for Google Mobile Ads (play-services-ads, not served): the paid value of an impression.
package com.google.android.gms.ads;

public class AdValue {
    public long getValueMicros() { return 0L; }

    public String getCurrencyCode() { return "USD"; }
}
