/*
 * Wraps a possibly null Drawable as a layer sized to the drawable's intrinsic width and height, or
 * 0 by 0 when there is none. Copies ignore the context and share the same Drawable instance, so
 * bounds set by one copy apply to all.
 */
package collage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import component.LayerComponent;

/**
 * Layer component that draws a Drawable at its intrinsic size.
 */
public final class DrawableComponent extends LayerComponent {
    public final Drawable drawable;

    public DrawableComponent(Drawable drawable) {
        super();
        this.drawable = drawable;
        if (drawable != null) {
            // Bounds must be set before drawing, or Drawable.draw paints into empty bounds.
            drawable.setBounds(0, 0,(int) getWidth(), (int) getHeight());
        }
    }

    @Override
    public final LayerComponent copyFor(Context context) {
        return new DrawableComponent(drawable);
    }

    @Override
    public final LayerComponent copyWithContext(Context context) {
        return new DrawableComponent(drawable);
    }

    @Override
    public final float getHeight() {
        return drawable != null
                ? (float) drawable.getIntrinsicHeight()
                : 0.0F;
    }

    @Override
    public final float getWidth() {
        return drawable != null
                ? (float) drawable.getIntrinsicWidth()
                : 0.0F;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
