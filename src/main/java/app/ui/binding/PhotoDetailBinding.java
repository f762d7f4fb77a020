/*
 * Holds the photo detail screen's views in public final fields. Fourteen of them also get a
 * second, descriptive name that points at the same object. The constructor takes the root plus
 * sixteen views and stores each under its layout-style name. It then assigns the aliases from the
 * same parameters, and since all fields are final the two names can never diverge afterwards.
 * Nothing is looked up or null-checked here; the views come from whoever builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.v1.hdcamera.zoomcamera.procam.utils.ZoomImageView;

/** Binding of activity_photo_detail_reskin_2, built by app.gallery2.PhotoDetailState. */
public final class PhotoDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivMore;
    public final TextView tvTime;
    public final ZoomImageView photoView;
    public final VideoView videoView;
    public final AppCompatImageView btnPlay;
    public final TextView tvCurrentTime;
    public final TextView tvDuration;
    public final SeekBar seekBar;
    public final ConstraintLayout ctlEdit;
    public final ConstraintLayout ctlShare;
    public final ConstraintLayout ctlDelete;
    public final ConstraintLayout ctlInfo;
    public final ConstraintLayout ctlFavorite;
    public final AppCompatImageView ivFavorite;
    public final FrameLayout frAdBottom;
    // the same views under the names the screen uses
    public final AppCompatImageView backButton;
    public final AppCompatImageView moreButton;
    public final TextView dateText;
    public final AppCompatImageView playButton;
    public final TextView currentTimeText;
    public final TextView durationText;
    public final SeekBar videoSeekBar;
    public final ConstraintLayout editButton;
    public final ConstraintLayout shareButton;
    public final ConstraintLayout deleteButton;
    public final ConstraintLayout infoButton;
    public final ConstraintLayout favoriteButton;
    public final AppCompatImageView favoriteIcon;
    public final FrameLayout bannerContainer;

    /**
     * Adjacent parameters often share a type, for example the five ConstraintLayout buttons. Two
     * swapped arguments would compile but silently bind the wrong views.
     */
    public PhotoDetailBinding(ConstraintLayout root, AppCompatImageView ivBack, AppCompatImageView ivMore, TextView tvTime, ZoomImageView photoView, VideoView videoView, AppCompatImageView btnPlay, TextView tvCurrentTime, TextView tvDuration, SeekBar seekBar, ConstraintLayout ctlEdit, ConstraintLayout ctlShare, ConstraintLayout ctlDelete, ConstraintLayout ctlInfo, ConstraintLayout ctlFavorite, AppCompatImageView ivFavorite, FrameLayout frAdBottom) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.tvTime = tvTime;
        this.photoView = photoView;
        this.videoView = videoView;
        this.btnPlay = btnPlay;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.seekBar = seekBar;
        this.ctlEdit = ctlEdit;
        this.ctlShare = ctlShare;
        this.ctlDelete = ctlDelete;
        this.ctlInfo = ctlInfo;
        this.ctlFavorite = ctlFavorite;
        this.ivFavorite = ivFavorite;
        this.frAdBottom = frAdBottom;
        // Each alias takes the same parameter as its original, so backButton == ivBack by
        // identity. photoView, videoView and root have no alias.
        this.backButton = ivBack;
        this.moreButton = ivMore;
        this.dateText = tvTime;
        this.playButton = btnPlay;
        this.currentTimeText = tvCurrentTime;
        this.durationText = tvDuration;
        this.videoSeekBar = seekBar;
        this.editButton = ctlEdit;
        this.shareButton = ctlShare;
        this.deleteButton = ctlDelete;
        this.infoButton = ctlInfo;
        this.favoriteButton = ctlFavorite;
        this.favoriteIcon = ivFavorite;
        this.bannerContainer = frAdBottom;
    }

    @Override
    public View getRoot() {
        // Returns root, the top ConstraintLayout given to the constructor.
        return root;
    }
}
