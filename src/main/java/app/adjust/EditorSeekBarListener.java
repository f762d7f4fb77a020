/*
 * Turns seek bar movement in the text editor into style changes; one listener class serves several
 * sliders, and the kind fixed at construction picks the branch. Most branches copy the fragment's
 * current text style with one changed argument and store the new CanvasState in the view model's
 * canvasState, and several also echo the value in a label on the fragment's binding. The angle and
 * scale branches write separate view model values instead. When a drag ends, every kind sets
 * seekBarTouched to true.
 */
package app.adjust;

import android.graphics.Color;
import android.widget.SeekBar;

import app.ui.binding.TextReskinMenuBinding;
import style.CanvasState;
import util.LayoutMath;

public final class EditorSeekBarListener implements SeekBar.OnSeekBarChangeListener {

   // selects which editor control this listener drives
   public final int kind;

   /**
    * Fragment supplying the current style, view model and binding that each branch reads or
    * writes.
    */
   public final TextEditFragment editor;

   public EditorSeekBarListener(TextEditFragment editor, int kind) {
      this.kind = kind;
      this.editor = editor;
   }

   private final void ignoreRotationTouch(SeekBar seekBar) {}

   private final void ignoreOpacityTouch(SeekBar seekBar) {}

   private final void ignoreAngleTouch(SeekBar seekBar) {}

   private final void ignoreShadowOpacityTouch(SeekBar seekBar) {}

   private final void ignoreFontSizeTouch(SeekBar seekBar) {}

   private final void ignoreScaleTouch(SeekBar seekBar) {}

   private final void ignoreOffsetTouch(SeekBar seekBar) {}

   private final void ignoreTenthsTouch(SeekBar seekBar) {}

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      switch(this.kind) {
         case 0: {
            // Progress 50 yields 0, and the int cast truncates toward zero, so progress 33 gives
            // about -122.4 and is stored as -122.
            TextEditFragment fragment = this.editor;
            // maps 0..100 progress to -360..360
            fragment.getTextViewModel().canvasState.setValue(CanvasState.copy(fragment.currentTextStyle(), null, null, 0, false, false, false, null, 0, (int)((float)progress / 100.0F * 720.0F - 360.0F), 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, 0, 0.0F, false, 2096639));
            return;
         }
         case 1: {
            TextEditFragment fragment = this.editor;
            // Progress 0 and 1 both store an opacity of 1 while the label reads 0, so the stored
            // value never drops below 1; any other progress is stored and shown unchanged.
            if (progress != 0 && progress != 1) {
               ((TextReskinMenuBinding)fragment.getBinding()).numberOpacityText.setText(String.valueOf(progress));
               fragment.getTextViewModel().canvasState.setValue(CanvasState.copy(fragment.currentTextStyle(), null, null, 0, false, false, false, null, progress, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, 0, 0.0F, false, 2096895));
            } else {
               ((TextReskinMenuBinding)fragment.getBinding()).numberOpacityText.setText("0");
               fragment.getTextViewModel().canvasState.setValue(CanvasState.copy(fragment.currentTextStyle(), null, null, 0, false, false, false, null, 1, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, 0, 0.0F, false, 2096895));
            }
            return;
         }
         case 2:
            // The angle is written only for user drags, so setting the progress from code pushes
            // no value back; progress 180 maps to 0 and progress 0 to -180. The log call below
            // runs in both cases.
            if (fromUser) {
               this.editor.getTextViewModel().angle.setValue((float)progress - 180.0F);
            }

            LayoutMath.log(progress, "progress = ", "SeekBar");
            return;
         case 3: {
            // progress 0..100 scaled to an alpha of 0..255
            int alpha = progress * 255 / 100;
            // Integer division truncates, so progress 50 gives alpha 127. The new color keeps the
            // red, green and blue of the current style's color and replaces only its alpha, and
            // the alpha is also passed on its own.
            TextEditFragment fragment = this.editor;
            int color = fragment.currentTextStyle().color;
            int shadowColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
            fragment.getTextViewModel().canvasState.setValue(CanvasState.copy(fragment.currentTextStyle(), null, null, 0, false, false, false, null, 0, 0, 0.0F, shadowColor, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, alpha, 0, 0.0F, false, 1964031));
            ((TextReskinMenuBinding)fragment.getBinding()).numberShadowOpacityText.setText(String.valueOf(progress));
            return;
         }
         case 4: {
            TextEditFragment fragment = this.editor;
            float maxSize = fragment.maxFontSize;
            float minSize = fragment.minFontSize;
            // Linear map onto the fragment's font size range; with a minimum of 10 and a maximum
            // of 50, progress 25 gives 0.25 times 40 plus 10, which is 20. The label below always
            // shows the raw progress, not this size.
            float size = (float)progress / 100.0F * (maxSize - minSize) + minSize;
            // At progress 0 the size equals minSize, so the style keeps its previous shadow blur
            // while the label still shows 0.
            if (size > minSize) {
               fragment.getTextViewModel().canvasState.setValue(CanvasState.copy(fragment.currentTextStyle(), null, null, 0, false, false, false, null, 0, 0, 0.0F, 0, 0.0F, size, 0.0F, 0.0F, 0.0F, 0, 0, 0.0F, false, 2088959));
            }

            ((TextReskinMenuBinding)fragment.getBinding()).numberBlurText.setText(String.valueOf(progress));
            return;
         }
         case 5: {
            float scale = (float)progress / 100.0F;
            TextEditFragment fragment = this.editor;
            fragment.getTextViewModel().scale.setValue(scale);
            // The label rounds scale times 100 back to about the progress but never shows less
            // than 1, so progress 0 stores scale 0 yet shows 1.
            int shown = Math.max(1, (int)(float)Math.rint(scale * 100));
            ((TextReskinMenuBinding)fragment.getBinding()).numberSizeText.setText(String.valueOf(shown));
            return;
         }
         case 6: {
            TextEditFragment fragment = this.editor;
            // Progress is centred on 50 and scaled by 0.4, giving -0.2 at 0, 0 at 50 and 0.2 at
            // 100.
            fragment.getTextViewModel().canvasState.setValue(CanvasState.copy(fragment.currentTextStyle(), null, null, 0, false, false, false, null, 0, 0, ((float)progress / 100.0F - 0.5F) * 0.4F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, 0, 0.0F, false, 2096127));
            return;
         }
         // Every kind outside 0 to 6 lands here. Progress is divided by 10 as a float, so 37 gives
         // 3.7, and the label multiplies back and rounds, showing 37 again.
         default: {
            float tenths = (float)progress / 10;
            TextEditFragment fragment = this.editor;
            fragment.getTextViewModel().canvasState.setValue(CanvasState.copy(fragment.currentTextStyle(), null, null, 0, false, false, false, null, 0, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, 0, tenths, false, 1572863));
            ((TextReskinMenuBinding)fragment.getBinding()).numberStrokeWidthText.setText(String.valueOf(Math.round(tenths * 10)));
            return;
         }
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {}

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      // Each kind does the same thing here, so the result does not depend on which slider was
      // released.
      switch(this.kind) {
         case 0:
            this.editor.getTextViewModel().seekBarTouched.setValue(java.lang.Boolean.TRUE);
            break;
         case 1:
            this.editor.getTextViewModel().seekBarTouched.setValue(java.lang.Boolean.TRUE);
            break;
         case 2:
            this.editor.getTextViewModel().seekBarTouched.setValue(java.lang.Boolean.TRUE);
            break;
         case 3:
            this.editor.getTextViewModel().seekBarTouched.setValue(java.lang.Boolean.TRUE);
            break;
         case 4:
            this.editor.getTextViewModel().seekBarTouched.setValue(java.lang.Boolean.TRUE);
            break;
         case 5:
            this.editor.getTextViewModel().seekBarTouched.setValue(java.lang.Boolean.TRUE);
            break;
         case 6:
            this.editor.getTextViewModel().seekBarTouched.setValue(java.lang.Boolean.TRUE);
            break;
         default:
            this.editor.getTextViewModel().seekBarTouched.setValue(java.lang.Boolean.TRUE);
      }
   }
}
