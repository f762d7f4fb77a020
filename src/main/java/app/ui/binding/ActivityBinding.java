package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

import app.photoedit.ui.RemoveBackgroundInflater;

/**
 * Binding of activity_remove_background_reskin_2, under the names its users read: the back and
 * next buttons, the banner frame, the picture (preview, then result), the status text, and the
 * two loading views that are hidden once the result has loaded.
 */
public final class ActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout frBanner;
    public final ImageView btnBack;
    public final ImageView imgPreview;
    public final ImageView imageResult;
    public final ProgressBar bannerContainer;
    public final LottieAnimationView adContainer;
    public final TextView btnSave;
    public final TextView groupResult;
    public final TextView textStatus;

    public ActivityBinding(ConstraintLayout rootView, FrameLayout frAdBottom, ImageView ivBack,
            ImageView ivResult, ProgressBar loadingProgress, LottieAnimationView lottieGenerating,
            TextView tvNext, TextView tvProcessing) {
        this.rootView = rootView;
        this.frBanner = frAdBottom;
        this.btnBack = ivBack;
        this.imgPreview = ivResult;
        this.imageResult = ivResult;
        this.bannerContainer = loadingProgress;
        this.adContainer = lottieGenerating;
        this.btnSave = tvNext;
        this.groupResult = tvNext;
        this.textStatus = tvProcessing;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        return RemoveBackgroundInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
