/*
 * Click handler for the background-removal screen. Its kind is fixed at construction and picks the
 * effect: 0 finishes the activity, and any other value requests the "ad_inter_bg" interstitial
 * with an InterstitialLauncher for the same activity.
 */
package app.photoedit.ui;

import android.view.View;

import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.RemoveBackgroundReskin2Activity;

import app.home.InterstitialLauncher;
import app.ads.AdManager;
import functional.Action1;
import kotlin.Unit;

public final class AdCloseAction implements Action1 {
    public final int kind;
    public final RemoveBackgroundReskin2Activity activity;

    public AdCloseAction(RemoveBackgroundReskin2Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        RemoveBackgroundReskin2Activity activity = this.activity;
        View view = (View) obj;

        // Any kind other than 0 takes the default branch, so 1 and 7 behave the same.
        switch (kind) {
            case 0:
                activity.finish();
                return unit;
            default:
                AdManager.showInterstitialAd(activity, "ad_inter_bg", null, new InterstitialLauncher(activity, 1));
                return unit;
        }
    }
}
