package component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import brush.BrushType
import collage.CollageHost
import draw.DrawConfig
import kotlin.math.hypot

/**
 * The drawing surface over the photo-edit canvas: strokes with the [DrawConfig]'s colour, alpha
 * and width (solid, dashed, or stamps of the brush bitmaps), or erasing. [bounds] is the area
 * drawn on; [cropBitmap] cuts the drawing out.
 */
class DrawView(context: Context) : View(context) {
    private var host: CollageHost? = null
    private var config = DrawConfig()
    private var brushes: List<Bitmap> = emptyList()
    private var ready = false
    private var layer: Bitmap? = null
    private var layerCanvas: Canvas? = null
    private val path = Path()
    private var lastX = 0f
    private var lastY = 0f
    private var stamp = 0
    /** The drawn area, in view coordinates (empty until something is drawn). */
    val bounds = RectF()
    /** Margin kept around [bounds] when the drawing is cut out. */
    val padding get() = config.strokeWidth.toFloat()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND; strokeJoin = Paint.Join.ROUND
    }

    fun setOnChangeDrawView(host: CollageHost) { this.host = host }
    fun setListDataBitmap(list: List<Bitmap?>) { brushes = list.filterNotNull() }
    fun setConfigDraw(value: DrawConfig) { config = value }
    fun setReady(value: Boolean) { ready = value }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w <= 0 || h <= 0) return
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { layerCanvas = Canvas(it) }
    }

    override fun onDraw(canvas: Canvas) {
        layer?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val canvas = layerCanvas ?: return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                layer?.let { undoStack.add(it.copy(Bitmap.Config.ARGB_8888, true)); redoStack.clear() }
                if (undoStack.size > MAX_UNDO) undoStack.removeAt(0).recycle()
                path.reset(); path.moveTo(x, y); lastX = x; lastY = y
            }
            MotionEvent.ACTION_MOVE -> {
                if (config.brushType == BrushType.BRUSH_BITMAP && brushes.isNotEmpty() && !config.isEraser) {
                    stampAlong(canvas, x, y)
                } else {
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                    undoStack.lastOrNull()?.let {
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                        canvas.drawBitmap(it, 0f, 0f, null)
                    }
                    canvas.drawPath(path, strokePaint())
                }
                lastX = x; lastY = y
                if (!config.isEraser) bounds.union(x, y)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                host?.setSaveState(true)
                host?.setLoadingState(false)
                performClick()
            }
        }
        return true
    }

    override fun performClick() = super.performClick()

    private fun strokePaint() = paint.apply {
        xfermode = if (config.isEraser) PorterDuffXfermode(PorterDuff.Mode.CLEAR) else null
        strokeWidth = (if (config.isEraser) config.eraserSize else config.strokeWidth).toFloat()
        color = config.selectedColor
        alpha = config.alpha
        pathEffect = if (config.brushType == BrushType.BRUSH_NORMAL_DASHED_LINE) DashPathEffect(floatArrayOf(strokeWidth * 2, strokeWidth * 2), 0f) else null
    }

    private fun stampAlong(canvas: Canvas, x: Float, y: Float) {
        val size = config.strokeWidth * 3f
        val steps = (hypot(x - lastX, y - lastY) / (size / 2)).toInt().coerceAtLeast(1)
        for (i in 1..steps) {
            val px = lastX + (x - lastX) * i / steps
            val py = lastY + (y - lastY) * i / steps
            val b = brushes[stamp++ % brushes.size]
            canvas.drawBitmap(b, null, RectF(px - size / 2, py - size / 2, px + size / 2, py + size / 2), Paint().apply { alpha = config.alpha })
        }
    }

    // Undo / redo by whole strokes (snapshots of the layer); the host hears whether each is possible:
    // setSaveState = undo, setLoadingState = redo. Each snapshot is a full copy of the layer, so only
    // the last MAX_UNDO strokes are kept.
    private val undoStack = ArrayList<Bitmap>()
    private val redoStack = ArrayList<Bitmap>()

    /** Undo of the last stroke. */
    fun enterEditMode() = step(undoStack, redoStack)

    /** Redo of the last undone stroke. */
    fun exitEditMode() = step(redoStack, undoStack)

    fun enableEditing() = enterEditMode()

    fun disableEditing() = exitEditMode()

    private fun step(from: ArrayList<Bitmap>, to: ArrayList<Bitmap>) {
        val canvas = layerCanvas ?: return
        val snapshot = from.removeLastOrNull() ?: return
        layer?.let { to.add(it.copy(Bitmap.Config.ARGB_8888, true)) }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawBitmap(snapshot, 0f, 0f, null)
        host?.setSaveState(undoStack.isNotEmpty())
        host?.setLoadingState(redoStack.isNotEmpty())
        invalidate()
    }

    /** The drawing itself, the size of the view. */
    fun drawing(): Bitmap? = layer

    /** The drawing inside the given box. */
    fun cropBitmap(left: Int, top: Int, right: Int, bottom: Int): Bitmap =
        Bitmap.createBitmap(layer ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), left, top, right - left, bottom - top)

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    private companion object {
        const val MAX_UNDO = 10
    }
}
