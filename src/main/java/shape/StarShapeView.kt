/*
 * Draws an image clipped to a star outline, then strokes that outline with a fading glow, plus a
 * thin primary-color line when the view is selected. onSizeChanged builds the outline from fixed
 * star coordinates, scaled to 80% of the view and centered. onDraw uses that outline for both the
 * clip and the strokes. Until onSizeChanged runs, outlinePath is empty and nothing is drawn.
 */
package shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import app.collage3.Borderable
import com.v1.hdcamera.zoomcamera.procam.R
import androidx.core.content.ContextCompat as ContextColors
import kotlin.math.min

class StarShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr), Borderable {
    private val outlinePath = Path()
    private val clipPath = Path()
    private val bounds = RectF()

    private val selectedColor = ContextColors.getColor(context, R.color.primary)

    private var borderColor = Color.WHITE
    private var borderWidth = 8f


    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()

        // Clip to star shape path
        clipPath.reset()
        clipPath.addPath(outlinePath)
        clipPath.computeBounds(bounds, true)
        // Only super.onDraw, the image, is clipped. Restoring the saved count before the strokes
        // lets the half of each stroke that lies outside the outline still show.
        canvas.clipPath(clipPath)

        super.onDraw(canvas)
        canvas.restoreToCount(save)

        // Glow effect for star shape
        val color = borderColor
        val limit = 10
        val width = borderWidth

        // Ten layers, each thinner and fainter. With width 8 and white, layer 0 is 8 px at alpha
        // 255, layer 5 is 4 px at alpha 127 and layer 9 is 0.8 px at alpha 25, so the line right
        // on the outline gets all ten layers.
        repeat(limit) {
            val i = it
            val opacity = 1f - (i.toFloat() / limit)
            strokePaint.strokeWidth = width * opacity
            strokePaint.color = Color.argb(
                (Color.alpha(color) * opacity).toInt(),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
            canvas.drawPath(outlinePath, strokePaint)
        }
        // strokePaint still holds layer 9's settings here, so this draws the outline once more at
        // a tenth of the border width and alpha.
        canvas.drawPath(outlinePath, strokePaint)

        if (isSelected) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 2f
                this.color = selectedColor
            }
            canvas.drawPath(outlinePath, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val W = w.toFloat()
        val H = h.toFloat()

        outlinePath.reset()

        // Create star path using the original star shape coordinates
        val starPath = Path().apply {
            moveTo(194.48f, 13.85f)
            cubicTo(203.28f, -3.99f, 228.72f, -3.99f, 237.52f, 13.85f)
            lineTo(285.65f, 111.37f)
            cubicTo(289.15f, 118.45f, 295.91f, 123.37f, 302.72f, 124.50f)
            lineTo(411.35f, 140.14f)
            cubicTo(431.03f, 143.00f, 438.89f, 167.19f, 424.65f, 181.08f)
            lineTo(346.77f, 256.98f)
            cubicTo(341.11f, 262.5f, 338.53f, 270.44f, 339.87f, 278.23f)
            lineTo(358.25f, 385.42f)
            cubicTo(361.62f, 405.02f, 341.04f, 419.98f, 323.43f, 410.72f)
            lineTo(227.17f, 360.12f)
            cubicTo(220.17f, 356.44f, 211.82f, 356.44f, 204.83f, 360.12f)
            lineTo(108.57f, 410.72f)
            cubicTo(90.97f, 419.98f, 70.38f, 405.02f, 73.75f, 385.42f)
            lineTo(92.13f, 278.23f)
            cubicTo(93.47f, 270.44f, 90.89f, 262.5f, 85.23f, 256.98f)
            lineTo(7.35f, 181.08f)
            cubicTo(-6.89f, 167.19f, 0.97f, 143.0f, 20.65f, 140.14f)
            lineTo(128.28f, 124.50f)
            cubicTo(136.09f, 123.36f, 142.85f, 118.45f, 146.35f, 111.37f)
            lineTo(194.48f, 13.85f)
            close()
        }

        // Scale the star to fit the view bounds

        // Calculate bounds of the star path

        val pathBounds = RectF()
        // computeBounds covers control points too, so the bounds reach past the star's tips: about
        // -6.89 to 438.89 across and -3.99 to 419.98 down.
        starPath.computeBounds(pathBounds, true)

        // Use uniform scaling to maintain aspect ratio
        val scaleX = W / pathBounds.width()
        val scaleY = H / pathBounds.height()

        // For a 200 by 200 view, scaleX is about 200/445.78 = 0.449 and scaleY about 200/423.97 =
        // 0.472. The factor is then 0.449 * 0.8 = 0.359, the star spans about 160 by 152, and the
        // offsets below come to 20 and 23.9.
        val scaleFactor = min(scaleX, scaleY) * 0.8f // 80% of maximum possible size

        val scaledWidth = pathBounds.width() * scaleFactor
        val scaledHeight = pathBounds.height() * scaleFactor

        val offsetX = (W / 2f) - (scaledWidth / 2f)
        val offsetY = (H / 2f) - (scaledHeight / 2f)

        // Use Matrix to transform and position the path in one step
        val matrix = Matrix().apply {
            // The post calls apply in order. The box is first moved to the origin so the scale
            // does not also scale its offset, then moved to the centered position.
            postTranslate(-pathBounds.left, -pathBounds.top)
            postScale(scaleFactor, scaleFactor)
            postTranslate(offsetX, offsetY)
        }

        starPath.transform(matrix, outlinePath)

        // Verify the shape is centered properly within our dimensions
        val finalBounds = RectF()
        outlinePath.computeBounds(finalBounds, true)
        android.util.Log.d("HeartPath", "Scaled bounds: $finalBounds")

        outlinePath.computeBounds(RectF(), true)
    }

    /**
     * Both setters only store the value and invalidate, so the glow picks it up on the next
     * onDraw. borderWidth is the width of the first and widest layer.
     */
    override fun setBorderColor(@ColorInt color: Int) {
        borderColor = color
        invalidate()
    }

    override fun setBorderWidth(width: Float) {
        borderWidth = width
        invalidate()
    }


    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
        color = Color.WHITE
    }
}
