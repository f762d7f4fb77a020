// Stands in for Meta Audience Network (audience-network-sdk, not served): SDK settings.
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode { INTEGRATION_ERROR_CRASH_DEBUG_MODE, INTEGRATION_ERROR_CALLBACK_MODE }

    public static void setTestMode(boolean testMode) {}

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {}
}
