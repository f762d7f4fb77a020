/*
 * Reacts to values pushed from the text editor, with kind choosing the behaviour. Kinds 0 and 1
 * take a Float and, only when the fragment's current mode matches, call showOpacityControls or
 * showRotationControls. Any other kind takes an Integer and writes it into a copy of the current
 * text style, with the argument position chosen by the mode's ordinal. Every path returns
 * UnitValue.INSTANCE.
 */
package app.adjust;

import functions.Action1;
import app.model.EditMode;
import style.CanvasState;
import support.UnitValue;

public final class EditorValueHandler implements Action1 {

   // selects which editor value this handler reacts to
   public final int kind;

   public final TextEditFragment editor;

   public EditorValueHandler(TextEditFragment editor, int kind) {
      this.kind = kind;
      this.editor = editor;
   }

   @Override
   public final Object invoke(Object seconds) {
      switch(this.kind) {
         case 0: {
            // The cast only checks the type; a non-Float argument throws ClassCastException, and
            // the value itself is not used.
            seconds = (Float)seconds;
            TextEditFragment fragment = this.editor;
            if (fragment.currentMode == EditMode.SIZE) {
               fragment.showOpacityControls();
            }

            return UnitValue.INSTANCE;
         }
         case 1: {
            seconds = (Float)seconds;
            TextEditFragment fragment = this.editor;
            if (fragment.currentMode == EditMode.ROTATION) {
               fragment.showRotationControls();
            }

            return UnitValue.INSTANCE;
         }
         default: {
            Integer value = (Integer)seconds;
            if (value != null) {
               int amount = value.intValue();
               TextEditFragment fragment = this.editor;
               // Branches depend on EditMode's declaration order: ordinals 3, 6 and 8 each put the
               // amount in a different argument of CanvasState.copy, and any other mode changes
               // nothing, so reordering the enum changes which mode edits which property. A null
               // value is skipped before this point.
               switch(fragment.currentMode.ordinal()) {
                  case 3:
                     fragment.getTextViewModel().canvasState.setValue(CanvasState.copy(fragment.currentTextStyle(), null, null, amount, false, false, false, null, 0, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, 0, 0.0F, false, 2097143));
                     break;
                  case 6:
                     fragment.getTextViewModel().canvasState.setValue(CanvasState.copy(fragment.currentTextStyle(), null, null, 0, false, false, false, null, 0, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, amount, 0.0F, false, 1835007));
                     break;
                  case 8:
                     fragment.getTextViewModel().canvasState.setValue(CanvasState.copy(fragment.currentTextStyle(), null, null, 0, false, false, false, null, 0, 0, 0.0F, amount, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, 0, 0.0F, false, 2095103));
                     break;
                  default:
               }
            }

            return UnitValue.INSTANCE;
         }
      }
   }

}
