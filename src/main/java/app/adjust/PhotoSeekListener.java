/*
 * Routes seek bar events from several screens through one class, chosen by action: 0 background
 * editing, 1 filter strength, 2 item rotation, 3 collage border size, anything else video position
 * on the photo detail screen. owner is cast to the matching screen type in each branch, so action
 * and owner must agree or the cast fails. Only the filter slider does work on release; the others
 * act on every progress change.
 */
package app.adjust;

import android.widget.SeekBar;

import com.v1.hdcamera.zoomcamera.procam.ui.gallery.PhotoDetailReskin2Activity;

import app.ui.binding.CollageBinding2;
import app.ui.binding.FragmentFilterReskinBinding;
import app.ui.binding.PhotoDetailBinding;
import app.ui.binding.PhotoEditBinding;

import app.collage4.BorderReskinFragment;
import app.collage4.FilterReskinFragment;
import app.collage4.ItemSelectedFragment;

public final class PhotoSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int action;
    /**
     * Untyped owner whose runtime type is fixed by action, for example FilterReskinFragment for
     * action 1.
     */
    public final Object owner;

    public PhotoSeekListener(Object obj, int action) {
        this.action = action;
        this.owner = obj;
    }

    private final void onFirstStep(SeekBar seekBar) {
    }

    private final void onSecondStep(SeekBar seekBar) {
    }

    private final void onThirdStep(SeekBar seekBar) {
    }

    private final void onFourthStep(SeekBar seekBar) {
    }

    private final void onFifthStep(SeekBar seekBar) {
    }

    private final void onSixthStep(SeekBar seekBar) {
    }

    private final void onSeventhStep(SeekBar seekBar) {
    }

    private final void onEighthStep(SeekBar seekBar) {
    }

    private final void onNinthStep(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int action = this.action;
        Object obj = this.owner;
        switch (action) {
            case 0: {
                EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment) obj;
                editBackgroundFragment.setRotationProgress(progress);
                ((PhotoEditBinding) editBackgroundFragment.getBinding()).tvProgress.setText(String.valueOf(progress));
                // Maps progress 0..100 to a whole level from 1 to 25. Progress 33 gives 0.33 * 24
                // + 1 = 8.92, which is truncated to 8 and then stored as a float.
                editBackgroundFragment.getEditViewModel().getScaledLevel().setValue((float) ((int) ((((float) progress) / 100.0f) * ((float) 24) + 1)));
                return;
            }
            case 1:
                ((FragmentFilterReskinBinding) ((FilterReskinFragment) obj).getBinding()).tvProgress.setText(String.valueOf(progress));
                return;
            case 2:
                ((ItemSelectedFragment) obj).getViewModel().getRotationAngle().setValue(progress - 180);
                return;
            case 3: {
                BorderReskinFragment borderReskinFragment = (BorderReskinFragment) obj;
                // Negative progress is stored as border size 0, though the label shows the raw
                // value.
                borderReskinFragment.getReskinViewModel().getBorderSize().setValue(progress < 0 ? 0 : progress);
                ((CollageBinding2) borderReskinFragment.getBinding()).tvBorderSize.setText(String.valueOf(progress));
                return;
            }
            default: {
                PhotoDetailReskin2Activity photoDetailReskin2Activity = (PhotoDetailReskin2Activity) obj;
                // Only drags by the user seek the video. Progress set from code, which arrives
                // with fromUser false, leaves the video and the time label alone.
                if (fromUser) {
                    int zeroIndex = PhotoDetailReskin2Activity.ZERO_INDEX;
                    ((PhotoDetailBinding) photoDetailReskin2Activity.getBinding()).videoView.seekTo(progress);
                    ((PhotoDetailBinding) photoDetailReskin2Activity.getBinding()).tvCurrentTime.setText(PhotoDetailReskin2Activity.formatDuration(progress));
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.action) {
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int action = this.action;
        Object obj = this.owner;
        int progress;
        switch (action) {
            case 0:
                return;
            case 1:
                if (seekBar != null) {
                    progress = seekBar.getProgress();
                } else {
                    // A null seekBar stores 100, and negative progress is stored as 0.
                    progress = 100;
                }
                ((FilterReskinFragment) obj).getSharedViewModel().getFilterProgress().setValue(progress < 0 ? 0 : progress);
                return;
            default:
                return;
        }
    }
}
