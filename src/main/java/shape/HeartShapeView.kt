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

class HeartShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr), Borderable {
    private val outlinePath = Path()
    private val clipPath = Path()
    private val bounds = RectF()

    private val selectedColor = ContextColors.getColor(context, R.color.primary)

    private var borderColor = Color.WHITE
    private var borderWidth = 8f


    /**
     * The shape outline is only built in onSizeChanged, so before the first layout outlinePath is
     * empty and the clip hides the whole image.
     */
    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()

        // Clip to heart shape path
        clipPath.reset()
        clipPath.addPath(outlinePath)
        clipPath.computeBounds(bounds, true)
        canvas.clipPath(clipPath)

        super.onDraw(canvas)
        // The clip is undone here so that the selection outline and the glow can reach outside the
        // heart. Each stroke is centred on the outline, so half its width falls outside the shape.
        canvas.restoreToCount(save)

        // Glow effect for heart shape
        val color = borderColor
        val limit = 10
        val width = borderWidth

        // There are ten layers, with opacity running 1.0, 0.9, … 0.1. With borderWidth 8, the
        // widths go 8, 7.2, … 0.8, and each narrower, fainter layer lands on top of the wider
        // ones.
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
        // This repeats the last layer, at width × 0.1 and alpha × 0.1.
        canvas.drawPath(outlinePath, strokePaint)

        // Drawn after the glow, so the glow layers do not cover it.
        if (isSelected) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 2f
                this.color = selectedColor
            }
            canvas.drawPath(outlinePath, paint)
        }
    }

    /**
     * Refits the fixed heart coordinates to the new size. A zero width or height gives a zero
     * scale, which collapses the outline to a point.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val W = w.toFloat()
        val H = h.toFloat()

        outlinePath.reset()

        // Create heart path in original coordinates
        val heartPath = Path().apply {
            moveTo(26f, 26f) // Start at top-left

            lineTo(84f, 26f) // Top edge
            cubicTo(172.37f, 26f, 244f, 97.63f, 244f, 186f) // Right curve

            // Bottom point
            lineTo(244f, 244f)
            // The control points lie evenly on y = 244, so this cubic is a straight edge.
            cubicTo(224.66670f, 244f, 205.33330f, 244f, 186f, 244f)

            cubicTo(97.63f, 244f, 26f, 172.37f, 26f, 84f) // Left curve
            lineTo(26f, 26f)
            close()
        }

        // Scale the heart to fit the view bounds exactly

        // Calculate bounds of the heart path

        val pathBounds = RectF()
        // The heart spans 26..244 on both axes, so its bounds are 218 × 218.
        heartPath.computeBounds(pathBounds, true)

        // Use uniform scaling to maintain aspect ratio and fill as much space as possible
        val scaleX = W / pathBounds.width()
        val scaleY = H / pathBounds.height()

        // The smaller ratio keeps the whole heart inside the view. For example, a 436×300 view
        // gives scales 2.0 and ≈1.376, so the factor is ≈1.376 and the heart is 300×300.
        val scaleFactor = min(scaleX, scaleY) * 1.0f

        val scaledWidth = pathBounds.width() * scaleFactor
        val scaledHeight = pathBounds.height() * scaleFactor

        // This centres the heart. In the same 436×300 example, offsetX = 218 − 150 = 68 and
        // offsetY = 0.
        val offsetX = (W / 2f) - (scaledWidth / 2f)
        val offsetY = (H / 2f) - (scaledHeight / 2f)

        // Use Matrix to transform and position the path in one step
        val matrix = Matrix().apply {
            // Post operations apply in call order. The path is first moved so its bounds start at
            // the origin, then scaled, then shifted by the centring offsets.
            postTranslate(-pathBounds.left, -pathBounds.top)
            postScale(scaleFactor, scaleFactor)
            postTranslate(offsetX, offsetY)
        }

        heartPath.transform(matrix, outlinePath)

        // Verify the shape is centered properly within our dimensions
        val finalBounds = RectF()
        outlinePath.computeBounds(finalBounds, true)
        android.util.Log.d("HeartPath", "Scaled bounds: $finalBounds")

        outlinePath.computeBounds(RectF(), true)
    }

    /**
     * Only stores the value. It takes effect on the next onDraw, which invalidate schedules.
     */
    override fun setBorderColor(@ColorInt color: Int) {
        borderColor = color
        invalidate()
    }

    override fun setBorderWidth(width: Float) {
        borderWidth = width
        invalidate()
    }


    /**
     * This paint is shared across draws and rewritten by every glow layer, so it always holds the
     * last layer's width and colour.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
        color = Color.WHITE
    }
}
