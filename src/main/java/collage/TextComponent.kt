/*
 * Draws a CanvasState's text as a layer. applyStyle copies the font, size, spacing, underline and
 * opacity into one Paint, and width and height are measured with that Paint over the text's lines,
 * plus padding for the stroke and the shadow. draw rotates around the layer's centre, then for
 * each line makes an optional outline pass and a fill pass, switching the shared Paint between
 * them.
 */
package collage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import component.LayerComponent
import style.CanvasState

/** A text layer drawn with its [textStyle] (several lines, outline under the fill, shadow). */
class TextComponent : LayerComponent() {
    var textStyle = CanvasState()
        private set
    val textData get() = textStyle
    val text get() = textStyle.text
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Empty text is measured and drawn as a single line holding one space.
     */
    private val lines get() = textStyle.text.ifEmpty { " " }.split("\n")

    fun setText(value: String) = applyStyle(textStyle.copy(text = value))

    fun applyStyle(style: CanvasState) {
        textStyle = style
        val s = style
        // The flags combine, so bold plus italic gives Typeface.BOLD_ITALIC.
        val fontStyle = (if (s.isBold) Typeface.BOLD else 0) or (if (s.isItalic) Typeface.ITALIC else 0)
        paint.typeface = Typeface.create(s.typeface ?: Typeface.DEFAULT, fontStyle)
        paint.textSize = s.fontSize
        paint.letterSpacing = s.spacing
        paint.isUnderlineText = s.isUnderline
        // The Paint always aligns left; draw works out each line's x itself for LEFT, RIGHT and
        // centred text.
        paint.textAlign = Paint.Align.LEFT
        // Opacity is a percentage clamped to 1..100; e.g. 0 becomes 0.01 and 150 becomes 1.0.
        opacity = s.opacity.coerceIn(1, 100) / 100f
    }

    /** Applies a style chosen in the text panel. */
    fun applyConfig(style: CanvasState, context: Context) = applyStyle(style)

    override val width get() = lines.maxOf { paint.measureText(it) } + 2 * pad
    override val height get() = lines.size * paint.fontSpacing + 2 * pad
    /**
     * Stroke width plus shadow radius pads every side; e.g. stroke 4 and shadow 6 give pad 10, so
     * width is the widest line plus 20.
     */
    private val pad get() = textStyle.strokeWidth + textStyle.shadowRadius

    override fun draw(canvas: Canvas) {
        val s = textStyle
        canvas.save()
        canvas.rotate(s.rotation.toFloat(), width / 2, height / 2)
        lines.forEachIndexed { i, line ->
            val x = when (s.align) {
                Paint.Align.LEFT -> pad
                // Any other alignment centres the line; e.g. width 220 and a 100-wide line give x
                // 60.
                Paint.Align.RIGHT -> width - pad - paint.measureText(line)
                else -> (width - paint.measureText(line)) / 2
            }
            // ascent() is negative, so subtracting it puts each line's baseline one ascent below
            // the line's top.
            val y = pad + i * paint.fontSpacing - paint.ascent()
            if (s.strokeWidth > 0f && s.strokeAlpha > 0) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = s.strokeWidth
                paint.color = withAlpha(s.strokeColor, s.strokeAlpha)
                // The shadow is cleared for the outline pass, so only the fill pass casts it.
                paint.clearShadowLayer()
                canvas.drawText(line, x, y, paint)
            }
            paint.style = Paint.Style.FILL
            paint.color = s.color
            if (s.shadowColor != 0 && s.shadowRadius > 0f) {
                // The horizontal offset is end minus start and the vertical offset is bottom minus
                // top.
                paint.setShadowLayer(s.shadowRadius, s.shadowMarginEnd - s.shadowMarginStart,
                    s.shadowMarginBottom - s.shadowMarginTop, withAlpha(s.shadowColor, s.shadowAlpha))
            } else paint.clearShadowLayer()
            canvas.drawText(line, x, y, paint)
        }
        canvas.restore()
    }

    /**
     * The given alpha replaces the colour's own alpha.
     */
    private fun withAlpha(color: Int, alpha: Int) = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))

    override fun copyFor(context: Context): LayerComponent = TextComponent().also { it.applyStyle(textStyle) }
}
