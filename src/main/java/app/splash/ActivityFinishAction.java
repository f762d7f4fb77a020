/*
 * Runs one of two follow-ups when an ad action completes: action 0 sends a SplashActivity on to
 * its next screen, and any other value finishes a WelcomeBackActivity.
 */
package app.splash;

import adaction.ActionCallback;

import com.obvero.ui.splash.SplashActivity;
import com.obvero.ui.welcomeback.WelcomeBackActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityFinishAction implements ActionCallback {
    public final int action;
    public final AppCompatActivity target;

    public ActivityFinishAction(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onNextAction() {
        switch(action) {
            case 0:
                // The target must be a SplashActivity for action 0 and a WelcomeBackActivity
                // otherwise, or the cast throws ClassCastException.
                SplashActivity activity = (SplashActivity) target;
                activity.goToNextActivity(false);
                return;
            default:
                ((WelcomeBackActivity) target).finish();
        }
    }
}
