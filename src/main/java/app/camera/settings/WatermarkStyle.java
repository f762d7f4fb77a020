/*
 * Holds a grid mode, starting at NONE, and one Paint set up for translucent white bold outline
 * strokes 2 pixels wide.
 */
package app.camera.settings;

import android.graphics.Paint;
import android.graphics.Typeface;

import grid.GridMode;

public final class WatermarkStyle {
    public final Paint paint;
    public GridMode style;

    public WatermarkStyle() {
        this.style = GridMode.NONE;
        Paint p = new Paint();
        p.setColor(-1);
        p.setStrokeWidth(2.0f);
        p.setStyle(Paint.Style.STROKE);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        // This is set after the color, so it replaces the opaque alpha that comes with -1 and
        // leaves 100 of 255.
        p.setAlpha(100);
        this.paint = p;
    }
}
