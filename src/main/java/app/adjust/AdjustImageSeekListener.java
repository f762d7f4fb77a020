/*
 * Drives the image adjustment sliders, with one listener per slider picked by action: 0 opacity, 1
 * brightness, 2 contrast, 3 hue, anything else saturation. While the user drags, it only refreshes
 * the value label. On release it shows a loading dialog, recolours the activity's current bitmap
 * with a ColorMatrix, and stores the new level on the fragment and its view model. It then posts a
 * DelayedActionRunnable that dismisses the dialog after two seconds. Every slider except opacity
 * treats progress 100 as neutral.
 */
package app.adjust;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.util.Log;
import android.widget.SeekBar;

import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity;

import app.ui.binding.AdjustImageBinding;

import androidx.core.math.MathUtils;

public final class AdjustImageSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Selects the slider this listener serves; the same code is read by onProgressChanged and
     * onStopTrackingTouch, so both must agree on its meaning.
     */
    public final int action;
    /**
     * Fragment that provides the view binding, the adjust view model, the loading dialog and the
     * listener that is cast to the editing activity.
     */
    public final AdjustImageFragment fragment;

    public AdjustImageSeekListener(AdjustImageFragment adjustImageFragment, int action) {
        this.action = action;
        this.fragment = adjustImageFragment;
    }

    private final void onBrightnessChange(SeekBar seekBar) {
    }

    private final void onContrastChange(SeekBar seekBar) {
    }

    private final void onRotationChange(SeekBar seekBar) {
    }

    private final void onSaturationChange(SeekBar seekBar) {
    }

    private final void onOpacityChange(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Opacity shows the raw progress, while the other sliders show progress minus 100, so
        // progress 100 reads 0 and progress 40 reads -60.
        switch (this.action) {
            case 0:
                ((AdjustImageBinding) this.fragment.getBinding()).tvOpacity.setText(String.valueOf(progress));
                return;
            case 1:
                ((AdjustImageBinding) this.fragment.getBinding()).tvBrightness.setText(String.valueOf(progress - 100));
                return;
            case 2:
                ((AdjustImageBinding) this.fragment.getBinding()).tvContrast.setText(String.valueOf(progress - 100));
                return;
            case 3:
                ((AdjustImageBinding) this.fragment.getBinding()).tvHue.setText(String.valueOf(progress - 100));
                return;
            default:
                ((AdjustImageBinding) this.fragment.getBinding()).tvSaturation.setText(String.valueOf(progress - 100));
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.action) {
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Default used when seekBar is null: 100 maps to value 0, which leaves brightness,
        // contrast, hue and saturation unchanged.
        int progress = 100;
        int storedProgress = 0;
        AdjustImageFragment adjustImageFragment = this.fragment;
        int value;
        switch (this.action) {
            case 0: {
                float opacity;
                if (seekBar != null) {
                    value = seekBar.getProgress();
                } else {
                    value = 100;
                }
                // The progress is clamped to 0..100 before scaling, so progress 75 gives opacity
                // 0.75 and a null seekBar gives 1.0.
                opacity = ((float) MathUtils.clamp(value, 0, 100)) / 100.0f;
                adjustImageFragment.showLoadingDialog();
                Log.d("AdjustImageFragment", "SeekBar stopped at: " + value + " (opacity = " + opacity + ")");
                adjustImageFragment.getAdjustViewModel().getOpacity().setValue(opacity);
                // Negative progress is stored as 0 in the view model.
                if (value >= 0) {
                    storedProgress = value;
                }
                adjustImageFragment.getAdjustViewModel().getOpacityProgress().setValue(storedProgress);
                ((AdjustImageBinding) adjustImageFragment.getBinding()).root.postDelayed(new DelayedActionRunnable(adjustImageFragment, 2), 2000);
                return;
            }
            case 1: {
                adjustImageFragment.showLoadingDialog();
                if (seekBar != null) {
                    progress = seekBar.getProgress();
                }
                value = progress - 100;
                // The stored level is progress over 200, so progress 150 stores 0.75 and the
                // neutral 100 stores 0.5.
                float level = ((float) progress) / 200.0f;
                Object listener = adjustImageFragment.getListener();
                // The bitmap is only recoloured when a listener is attached and has a current
                // bitmap; the level is stored either way.
                if (listener != null) {
                    PhotoEditReskin2Activity activity = (PhotoEditReskin2Activity) listener;
                    Bitmap currentBitmap = activity.getCurrentBitmap();
                    if (currentBitmap != null) {
                        ColorMatrix colorMatrix = new ColorMatrix();
                        // Adds value to the red, green and blue offsets and leaves alpha alone, so
                        // progress 150 brightens every channel by 50.
                        colorMatrix.set(new float[]{1.0f, 0.0f, 0.0f, 0.0f, (float) value, 0.0f, 1.0f, 0.0f, 0.0f, (float) value, 0.0f, 0.0f, 1.0f, 0.0f, (float) value, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                        activity.setBackgroundBitmap(PhotoEditReskin2Activity.applyColorMatrix(currentBitmap, colorMatrix));
                    }
                }
                adjustImageFragment.setBrightness(level);
                adjustImageFragment.getAdjustViewModel().getBrightness().setValue(adjustImageFragment.getBrightness());
                ((AdjustImageBinding) adjustImageFragment.getBinding()).root.postDelayed(new DelayedActionRunnable(adjustImageFragment, 3), 2000);
                return;
            }
            case 2: {
                adjustImageFragment.showLoadingDialog();
                if (seekBar != null) {
                    progress = seekBar.getProgress();
                }
                value = progress - 100;
                float level = ((float) progress) / 200.0f;
                Object listener = adjustImageFragment.getListener();
                if (listener != null) {
                    PhotoEditReskin2Activity activity = (PhotoEditReskin2Activity) listener;
                    Bitmap currentBitmap = activity.getCurrentBitmap();
                    if (currentBitmap != null) {
                        // scale is 1 at the neutral progress 100 and 1.5 at progress 150.
                        // translate = (0.5 - 0.5 * scale) * 255 keeps mid-grey fixed: at scale 1.5
                        // it is -63.75, and 127.5 * 1.5 - 63.75 is again 127.5.
                        float scale = (((float) value) / ((float) 100)) + 1.0f;
                        float translate = ((0.5f - (0.5f * scale)) / 1.0f) * 255.0f;
                        ColorMatrix colorMatrix = new ColorMatrix();
                        colorMatrix.set(new float[]{scale, 0.0f, 0.0f, 0.0f, translate, 0.0f, scale, 0.0f, 0.0f, translate, 0.0f, 0.0f, scale, 0.0f, translate, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                        activity.setBackgroundBitmap(PhotoEditReskin2Activity.applyColorMatrix(currentBitmap, colorMatrix));
                    }
                }
                // The fragment's field is set first and then read back into the view model, so
                // both hold the same level.
                adjustImageFragment.setContrast(level);
                adjustImageFragment.getAdjustViewModel().getContrast().setValue(adjustImageFragment.getContrast());
                ((AdjustImageBinding) adjustImageFragment.getBinding()).root.postDelayed(new DelayedActionRunnable(adjustImageFragment, 4), 2000);
                return;
            }
            case 3: {
                adjustImageFragment.showLoadingDialog();
                if (seekBar != null) {
                    progress = seekBar.getProgress();
                }
                value = progress - 100;
                float level = ((float) progress) / 200.0f;
                Object listener = adjustImageFragment.getListener();
                if (listener != null) {
                    PhotoEditReskin2Activity activity = (PhotoEditReskin2Activity) listener;
                    Bitmap currentBitmap = activity.getCurrentBitmap();
                    if (currentBitmap != null) {
                        ColorMatrix colorMatrix = new ColorMatrix();
                        ColorMatrix axisRotation = new ColorMatrix();
                        // value is used directly as degrees, so progress 130 rotates by 30
                        // degrees about the red, then the green, then the blue axis.
                        colorMatrix.setRotate(0, (float) value);
                        axisRotation.setRotate(1, (float) value);
                        // postConcat applies the green-axis rotation after the red one; the order
                        // matters because colour rotations about different axes do not commute.
                        colorMatrix.postConcat(axisRotation);
                        axisRotation.setRotate(2, (float) value);
                        colorMatrix.postConcat(axisRotation);
                        activity.setBackgroundBitmap(PhotoEditReskin2Activity.applyColorMatrix(currentBitmap, colorMatrix));
                    }
                }
                adjustImageFragment.setHue(level);
                // The hue level is stored as progress over 200 even though the matrix rotates by
                // value degrees, so progress 130 rotates by 30 but stores 0.65.
                adjustImageFragment.getAdjustViewModel().getHue().setValue(adjustImageFragment.getHue());
                ((AdjustImageBinding) adjustImageFragment.getBinding()).root.postDelayed(new DelayedActionRunnable(adjustImageFragment, 5), 2000);
                return;
            }
            default: {
                adjustImageFragment.showLoadingDialog();
                if (seekBar != null) {
                    progress = seekBar.getProgress();
                }
                value = progress - 100;
                float level = ((float) progress) / 200.0f;
                Object listener = adjustImageFragment.getListener();
                if (listener != null) {
                    PhotoEditReskin2Activity activity = (PhotoEditReskin2Activity) listener;
                    Bitmap currentBitmap = activity.getCurrentBitmap();
                    if (currentBitmap != null) {
                        ColorMatrix colorMatrix = new ColorMatrix();
                        // Saturation runs from 0 to 2 as value runs from -100 to 100, so
                        // progress 0 gives greyscale and the middle (shown as 0) is unchanged.
                        colorMatrix.setSaturation((((float) value) / ((float) 100)) + 1.0f);
                        activity.setBackgroundBitmap(PhotoEditReskin2Activity.applyColorMatrix(currentBitmap, colorMatrix));
                    }
                }
                adjustImageFragment.setSaturation(level);
                adjustImageFragment.getAdjustViewModel().getSaturation().setValue(adjustImageFragment.getSaturation());
                ((AdjustImageBinding) adjustImageFragment.getBinding()).root.postDelayed(new DelayedActionRunnable(adjustImageFragment, 6), 2000);
                return;
            }
        }
    }
}
