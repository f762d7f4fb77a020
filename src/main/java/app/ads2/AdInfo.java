/*
 * Holds an advertising identifier and a limit-ad-tracking flag, set and read through plain
 * accessors that check nothing.
 */
package app.ads2;

public final class AdInfo {
    /**
     * Stays null until setAdvertisingId runs, and the setter also accepts null.
     */
    private String advertisingId;
    private boolean limitAdTracking;

    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    public final boolean getLimitAdTracking() {
        return this.limitAdTracking;
    }

    public final void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public final void setLimitAdTracking(boolean limitAdTracking) {
        this.limitAdTracking = limitAdTracking;
    }
}
