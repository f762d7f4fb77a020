/*
 * Hides ad views on the background-removal screen: kind 0 hides only adContainer, while kind 1 and
 * any other value hide both adContainer and bannerContainer.
 */
package app.photoedit.ui;

import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.RemoveBackgroundReskin2Activity;

import app.ui.binding.ActivityBinding;
import base.BaseActivity;
import functional.Action0;
import kotlin.Unit;

public final class RemoveBgViewsAction implements Action0 {
    public final RemoveBackgroundReskin2Activity activity;
    public final int kind;

    public RemoveBgViewsAction(RemoveBackgroundReskin2Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // The activity is typed as BaseActivity and its binding is cast to ActivityBinding, so a
        // binding of any other class would throw ClassCastException.
        BaseActivity activity = this.activity;

        switch (kind) {
            case 0:
                ((ActivityBinding) activity.getBinding()).adContainer.setVisibility(8);
                return unit;
            case 1:
                ((ActivityBinding) activity.getBinding()).adContainer.setVisibility(8);
                ((ActivityBinding) activity.getBinding()).bannerContainer.setVisibility(8);
                return unit;
            // The default branch behaves exactly like kind 1.
            default:
                ((ActivityBinding) activity.getBinding()).adContainer.setVisibility(8);
                ((ActivityBinding) activity.getBinding()).bannerContainer.setVisibility(8);
                return unit;
        }
    }
}
