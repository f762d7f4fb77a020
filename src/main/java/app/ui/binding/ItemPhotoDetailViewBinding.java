/*
 * Holds the views of one detail page. The page carries both a zoomable image view and a video
 * view, along with a play button, seek bar and current-time and duration labels. All fields are
 * public and final and are set once from the constructor arguments, with no lookups or checks.
 * Whoever inflates the layout must therefore find each view, and a null argument stays a null
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.v1.hdcamera.zoomcamera.procam.utils.ZoomImageView;

/** Binding of item_photo_detail_view. */
public final class ItemPhotoDetailViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnPlay;
    public final ZoomImageView imageDetail;
    public final ProgressBar loadingProgress;
    public final SeekBar seekBar;
    public final TextView tvCurrentTime;
    public final TextView tvDuration;
    public final VideoView videoViewDetail;

    public ItemPhotoDetailViewBinding(ConstraintLayout root, AppCompatImageView btnPlay, ZoomImageView imageDetail, ProgressBar loadingProgress, SeekBar seekBar, TextView tvCurrentTime, TextView tvDuration, VideoView videoViewDetail) {
        this.root = root;
        this.btnPlay = btnPlay;
        this.imageDetail = imageDetail;
        this.loadingProgress = loadingProgress;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.videoViewDetail = videoViewDetail;
    }

    @Override
    public View getRoot() {
        // Returns the stored root, the same object as the public root field.
        return root;
    }
}
