package style

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

/**
 * Style of a text layer: text, font, colour, B/I/U, alignment, opacity 1..100, rotation in
 * degrees, letter spacing, size, shadow (colour, alpha, radius, offsets) and outline.
 */
data class CanvasState(
    val text: String = "",
    val fontName: String? = null,
    val typeface: Typeface? = null,
    @JvmField val color: Int = Color.BLACK,
    val isBold: Boolean = false,
    val isUnderline: Boolean = false,
    val isItalic: Boolean = false,
    val align: Paint.Align = Paint.Align.CENTER,
    val opacity: Int = 100,
    val rotation: Int = 0,
    val spacing: Float = 0f,
    val shadowColor: Int = 0,
    val fontSize: Float = 64f,
    val shadowRadius: Float = 0f,
    val shadowMarginStart: Float = 0f,
    val shadowMarginTop: Float = 0f,
    val shadowMarginEnd: Float = 0f,
    val shadowMarginBottom: Float = 0f,
    val shadowAlpha: Int = 255,
    val strokeColor: Int = Color.BLACK,
    val strokeWidth: Float = 0f,
    val strokeAlpha: Int = 255,
) {
    companion object {
        /**
         * copy for the Java panels, by position: a set bit i of [mask] keeps field i of [s]. The
         * panels set color (3), underline (5), opacity (8), rotation (9), spacing (10), shadow
         * colour (11), shadow radius (13), shadow alpha (17), outline colour (18) and width (19).
         */
        @JvmStatic
        fun copy(
            s: CanvasState, fontName: String?, typeface: Typeface?, color: Int, isBold: Boolean,
            isUnderline: Boolean, isItalic: Boolean, align: Paint.Align?, opacity: Int, rotation: Int,
            spacing: Float, shadowColor: Int, fontSize: Float, shadowRadius: Float, p14: Float, p15: Float,
            p16: Float, shadowAlpha: Int, strokeColor: Int, strokeWidth: Float, p20: Boolean, mask: Int,
        ): CanvasState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return s.copy(
                fontName = if (keep(1)) s.fontName else fontName,
                typeface = if (keep(2)) s.typeface else typeface,
                color = if (keep(3)) s.color else color,
                isBold = if (keep(4)) s.isBold else isBold,
                isUnderline = if (keep(5)) s.isUnderline else isUnderline,
                isItalic = if (keep(6)) s.isItalic else isItalic,
                align = if (keep(7)) s.align else align ?: s.align,
                opacity = if (keep(8)) s.opacity else opacity,
                rotation = if (keep(9)) s.rotation else rotation,
                spacing = if (keep(10)) s.spacing else spacing,
                shadowColor = if (keep(11)) s.shadowColor else shadowColor,
                fontSize = if (keep(12)) s.fontSize else fontSize,
                shadowRadius = if (keep(13)) s.shadowRadius else shadowRadius,
                shadowAlpha = if (keep(17)) s.shadowAlpha else shadowAlpha,
                strokeColor = if (keep(18)) s.strokeColor else strokeColor,
                strokeWidth = if (keep(19)) s.strokeWidth else strokeWidth,
            )
        }
    }
}
