package component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * One layer of the editing canvases (photo edit's LogoView, the collage): content of
 * [width] x [height] placed by [matrix], with opacity, visibility and a selection frame.
 * Shared by the photo editor and the collage maker.
 */
abstract class LayerComponent @JvmOverloads constructor(
    var name: String? = null,
    @JvmField var isSelected: Boolean = false,
    @JvmField var visible: Boolean = true,
    @JvmField var isLocked: Boolean = false,
    @JvmField var flipX: Boolean = false,
    @JvmField var flipY: Boolean = false,
) {
    @JvmField val matrix = Matrix()
    val id: Long = nextId++

    /** Opacity 0..1. */
    var opacity = 1f

    /** Marks the topmost layer of the canvas list. */
    @JvmField var isTopLayer = false

    /** The value the selection sliders show for this layer: its opacity. */
    fun currentValue() = opacity

    var selected: Boolean
        get() = isSelected
        set(value) { isSelected = value }

    open val width: Float get() = 0f
    open val height: Float get() = 0f

    /** Draws the content in its own coordinates (0,0 .. width,height). */
    abstract fun draw(canvas: Canvas)

    /** A copy of this layer (content, placement and opacity) for another context. */
    open fun copyFor(context: Context): LayerComponent = this
    open fun copyWithContext(context: Context): LayerComponent = copyFor(context)
    fun duplicate(context: Context): LayerComponent = copyFor(context).also {
        if (it !== this) copyStateTo(it)
    }

    /** The copy kept in the edit state's item lists. */
    fun toItem(context: Context) = duplicate(context)

    fun copyStateTo(other: LayerComponent) {
        other.matrix.set(matrix)
        other.opacity = opacity
        other.visible = visible
        other.name = name
        other.flipX = flipX
        other.flipY = flipY
    }

    /** Draws the layer placed by its matrix, then the selection frame. */
    fun drawLayer(canvas: Canvas) {
        if (!visible) return
        val save = canvas.saveLayerAlpha(null, (opacity * 255).toInt())
        canvas.concat(matrix)
        if (flipX || flipY) canvas.scale(if (flipX) -1f else 1f, if (flipY) -1f else 1f, width / 2, height / 2)
        draw(canvas)
        canvas.restoreToCount(save)
        if (isSelected) canvas.drawPath(android.graphics.Path().apply {
            addRect(0f, 0f, width, height, android.graphics.Path.Direction.CW)
            transform(matrix)
        }, framePaint)
    }

    /** Whether the view point (x, y) falls on this layer. */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val p = floatArrayOf(x, y)
        inverse.mapPoints(p)
        return RectF(0f, 0f, width, height).contains(p[0], p[1])
    }

    fun center(): FloatArray = floatArrayOf(width / 2, height / 2).also { matrix.mapPoints(it) }

    /** Scale factor of the matrix (uniform scale assumed). */
    fun getScale(): Float {
        val v = FloatArray(9).also { matrix.getValues(it) }
        return sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y])
    }

    fun getScaleFactor() = getScale()
    fun scaleFactor() = getScale()

    /** Rotation of the matrix in degrees. */
    fun rotationAngle(): Float {
        val v = FloatArray(9).also { matrix.getValues(it) }
        return Math.toDegrees(atan2(v[Matrix.MSKEW_Y].toDouble(), v[Matrix.MSCALE_X].toDouble())).toFloat()
    }

    fun scaleBy(factor: Float) = center().let { matrix.postScale(factor, factor, it[0], it[1]) }
    fun rotateBy(degrees: Float) = center().let { matrix.postRotate(degrees, it[0], it[1]) }

    /** Places the layer centred in a w x h view at [scale] of the fitting size. */
    fun placeCentered(w: Int, h: Int, scale: Float = 0.5f) {
        if (width <= 0f || height <= 0f) return
        val s = minOf(w / width, h / height) * scale
        matrix.setScale(s, s)
        matrix.postTranslate((w - width * s) / 2, (h - height * s) / 2)
    }

    companion object {
        private var nextId = 1L
        private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE; strokeWidth = 3f; color = Color.WHITE
        }
    }
}
