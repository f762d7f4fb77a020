/*
 * Bundles several photo-edit actions into one callback whose action number, fixed at construction,
 * picks the branch. Actions 0 and 1 return values to the caller: a LoadingDialog and a bitmap of
 * the empty-background drawable. All other actions act on the activity and return Unit. Actions 3
 * and 8 both restart the home screen in a cleared task and finish this screen, and 3 also logs an
 * exit event. Action 2 opens the image menu, 4 logs a stay event, 6 publishes the background spec,
 * and the rest dismiss the loading dialog.
 */
package app.photoedit.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import tracking.EventTracker;
import app.adjust.ImageMenuFragment;
import app.dialog.LoadingDialog;
import app.ui.binding.PhotoEditBinding2;
import collage.BackgroundComponent;
import com.v1.hdcamera.zoomcamera.procam.R;
import com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity;
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity;
import functional.Action0;
import kotlin.Unit;
import util.ViewUtils;

public final class PhotoEditActionCallback implements Action0 {
    public final int action;
    public final PhotoEditReskin2Activity activity;

    public PhotoEditActionCallback(PhotoEditReskin2Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Object obj = null;
        Unit unit = Unit.INSTANCE;
        PhotoEditReskin2Activity activity = this.activity;

        switch (action) {
            case 0:
                // Builds a new LoadingDialog for the activity on every call rather than reusing
                // one.
                return new LoadingDialog(activity);
            case 1:
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.bg_empty);
                // The bitmap takes the drawable's intrinsic width and height; when the resource
                // resolves to null, null is returned.
                return drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : obj;
            case 2:
                // While processing, nothing happens. Otherwise both panels are hidden and
                // ImageMenuFragment is added to layoutContainer under the tag "MenuImageFragment",
                // which lets it be found again later. commit schedules the transaction instead of
                // running it at once.
                if (!activity.isProcessing) {
                    ViewUtils.hide(((PhotoEditBinding2) activity.getBinding()).bottomPanel);
                    ViewUtils.hide(((PhotoEditBinding2) activity.getBinding()).topPanel);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.add(R.id.layoutContainer, new ImageMenuFragment(), "MenuImageFragment");
                    transaction.commit();
                }
                return unit;
            case 3:
                // The event is logged to the tracker and to logcat under the same name before
                // leaving for the home screen.
                EventTracker.logEvent(activity, "edit_exit_back_click");
                Log.d("EventTracking", "edit_exit_back_click");
                Intent intent = new Intent(activity, HomeReskin2Activity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(268468224);
                activity.startActivity(intent);
                activity.finish();
                return unit;
            case 4:
                // No navigation happens here; only the stay event is logged.
                EventTracker.logEvent(activity, "edit_stay_back_click");
                Log.d("EventTracking", "edit_stay_back_click");
                return unit;
            // Actions 5 and 7 and every unlisted value do the same thing: dismiss the loading
            // dialog.
            case 5:
                activity.getLoadingDialog().dismiss();
                return unit;
            case 6:
                // Copies the view's current background spec into the view model, or null when no
                // background component is set; LiveData.setValue must be called on the main
                // thread.
                MutableLiveData liveData = activity.getEditViewModel().backgroundSpec;
                BackgroundComponent component = ((PhotoEditBinding2) activity.getBinding()).logoView.getBackgroundComponent();
                liveData.setValue(component != null ? component.spec : obj);
                return unit;
            case 7:
                activity.getLoadingDialog().dismiss();
                return unit;
            case 8:
                // Same navigation as action 3, but no event is logged.
                Intent intent2 = new Intent(activity, HomeReskin2Activity.class);
                intent2.setFlags(268468224);
                activity.startActivity(intent2);
                activity.finish();
                return unit;
            default:
                activity.getLoadingDialog().dismiss();
                return unit;
        }
    }
}
