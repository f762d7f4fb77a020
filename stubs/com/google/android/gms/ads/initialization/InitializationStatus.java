// Stands in for Google Mobile Ads (play-services-ads, not served): adapter states after initialise.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
