/*
 * Hosts an editable stack of layers: components holds them bottom first, with the
 * BackgroundComponent at index 0. The background is drawn through drawBackground and the others
 * through drawLayer, with a frame on top while the overlay is visible. Adding a layer or starting
 * a drag first pushes a snapshot onto undoList; undo and redo swap whole snapshots between the two
 * stacks and rebind the background. Touches move, scale and rotate the selected layer, and a tap
 * without movement selects one. Filter intensity mixes a GPUImage result over sourceBitmap into
 * the background, and actions queued before layout run in the first onLayout with a nonzero width.
 */
package com.v1.hdcamera.zoomcamera.procam.custom.logoView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.model.CollageItem
import collage.BackgroundComponent
import collage.ImageLayerComponent
import collage.StickerComponent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import component.FrameComponent
import component.LayerComponent
import filtering.FilterPipeline
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import listener.LogoViewListener
import model.DrawMode
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * The photo-edit canvas: a background (the photo, a colour or nothing) under movable layers
 * (image cut-outs, stickers, texts, drawings) and an optional frame. A tap selects the top layer
 * under the finger (or clears the selection and reports [onEditorTap]); one finger moves the
 * selection, two fingers scale and rotate it. Changes are kept for undo/redo.
 */
class LogoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** Every layer, bottom first; the background, when set, is the first. */
    val components: MutableList<LayerComponent> = mutableListOf()
    /**
     * Kept in step with components: setBackgroundComponent and restore update both.
     */
    private var bgLayer: BackgroundComponent? = null
    @get:JvmName("backgroundComponentValue")
    val backgroundComponent get() = bgLayer
    /**
     * Set only by loadItem and cleared by removeFrame.
     */
    var frame: FrameComponent? = null
        private set
    private var overlayVisible = true
    /**
     * Each entry is a whole layer list from snapshot, newest last; every saveHistory push clears
     * redoList.
     */
    val undoList = ArrayDeque<List<LayerComponent>>()
    val redoList = ArrayDeque<List<LayerComponent>>()
    var componentListener: LogoViewListener? = null
    var onEditorTap: (() -> Unit)? = null
    private var logoListener: (() -> Unit)? = null
    /**
     * Actions waiting for a layout with a nonzero width; onLayout drains them.
     */
    private val pending = mutableListOf<Runnable>()

    /** The filter engine (GPUImage) and the unfiltered photo it starts from. */
    val filterProcessor by lazy { FilterPipeline(context) }
    /**
     * Set by setOriginalBitmap, or by setBackgroundComponent while still null; the filter mixing
     * and resetState start from it.
     */
    var sourceBitmap: Bitmap? = null
        private set
    private var filteredBitmap: Bitmap? = null

    /** The same list as [components]; [actualComponents] are the layers above the background. */
    @get:JvmName("listComponentValue")
    val listComponent get() = components
    @get:JvmName("actualComponentsValue")
    val actualComponents get() = components.filter { it !is BackgroundComponent }
    var originalListComponent: List<LayerComponent> = emptyList()
        private set
    /**
     * Template slots are the image layers whose data is not fixed.
     */
    val imagesTemplateComponent get() = components.filterIsInstance<ImageLayerComponent>().filter { !it.imageData.isFixed }
    /** The cut-out placed after a background removal (the last fixed image layer). */
    val insertAfterRemoveComponent get() = components.filterIsInstance<ImageLayerComponent>().lastOrNull { it.imageData.isFixed }
    /**
     * The comparison is by identity, so only that one cut-out instance is left out.
     */
    val componentsExceptInsertAndBackground get() = actualComponents.filter { it !== insertAfterRemoveComponent }
    /**
     * The getter returns the topmost selected layer; the setter selects only the given layer, and
     * null clears all of them.
     */
    var selectedComponent
        get() = components.lastOrNull { it.isSelected }
        set(value) { components.forEach { it.isSelected = it === value } }
    val backgroundBitmap get() = backgroundComponent?.bitmap

    fun getBackgroundComponent() = bgLayer
    fun getListComponent() = components
    fun getActualComponents() = actualComponents

    fun setBackgroundComponent(component: BackgroundComponent) {
        // The previous background is taken out first, so it is not left in the list under the new
        // one.
        bgLayer?.let { components.remove(it) }
        bgLayer = component
        components.add(0, component)
        // Only the first background's bitmap becomes the source; later backgrounds keep the
        // existing source.
        if (sourceBitmap == null) sourceBitmap = component.bitmap
        invalidate()
    }

    fun setOnLogoListener(listener: () -> Unit) {
        logoListener = listener
    }

    // ---- running work once the view has a size ----

    fun runAction(action: Runnable) = action.run()

    /** Runs [action] now if the view is laid out, else after its first layout. */
    fun runOnReady(action: Runnable) {
        // A view laid out at zero width still queues the action.
        if (isLaidOut && width > 0) action.run() else pending.add(action)
    }

    fun runWhenLaidOut(action: Runnable) = runOnReady(action)
    fun queueAction(action: Runnable) = runOnReady(action)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The queue is copied and cleared before any action runs, so the list is not changed while
        // it is iterated and each action runs once.
        if (width > 0) pending.toList().also { pending.clear() }.forEach { it.run() }
    }

    /** Runs [action] only when a layer is selected. */
    fun updateSelected(action: Runnable) {
        if (selectedComponent != null) action.run()
        // Redraws even when nothing is selected.
        invalidate()
    }

    fun applyToSelected(action: Runnable) = updateSelected(action)

    // ---- layers ----

    fun addComponent(component: LayerComponent) {
        // The snapshot is taken before the layer is added, so undo removes it again.
        saveHistory()
        components.forEach { it.isSelected = false }
        // Only a layer with no transform yet is centred, and only once the view has a size; a
        // layer that already has a matrix keeps its placement.
        if (component.matrix.isIdentity && width > 0) component.placeCentered(width, height)
        component.isSelected = true
        components.add(component)
        notifyChanged()
        componentListener?.onComponentSelected(component)
    }

    fun clearSelection() {
        components.forEach { it.isSelected = false }
        invalidate()
    }

    fun stopEditing() = clearSelection()

    fun scaleSelected(factor: Float) {
        selectedComponent?.scaleBy(factor)
        invalidate()
    }

    fun rotateSelected(degrees: Float) {
        selectedComponent?.rotateBy(degrees)
        invalidate()
    }

    /** A tool slider on the selected layer: its opacity. */
    fun applyTool(tool: DrawMode, value: Float) {
        // Any tool other than NONE sets the selected layer's opacity to the value, whichever tool
        // it is.
        if (tool != DrawMode.NONE) selectedComponent?.opacity = value
        invalidate()
    }

    fun setOverlayVisible(visible: Boolean) {
        overlayVisible = visible
        invalidate()
    }

    /** Loads [item]'s frame image and lays it over the canvas, then runs [onLoaded]. */
    fun loadItem(item: CollageItem, onLoaded: () -> Any?) {
        // The load is asynchronous; onLoaded also runs on failure, in which case the previous
        // frame stays.
        Glide.with(this).asBitmap().load(item.getUrl()).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Replaces any earlier frame and shows the overlay again.
                frame = FrameComponent(resource, item.getId())
                overlayVisible = true
                invalidate()
                onLoaded()
            }

            override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) { onLoaded() }
            override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
        })
    }

    fun removeFrame() {
        frame = null
        invalidate()
    }

    // ---- history ----

    private fun snapshot() = components.map { it.duplicate(context) }

    fun saveHistory() {
        undoList.addLast(snapshot())
        redoList.clear()
    }

    fun updateHistoryState() = saveHistory()

    private fun restore(list: List<LayerComponent>) {
        components.clear()
        components.addAll(list)
        // The background is looked up in the restored list, since the old bgLayer object is not
        // part of it.
        bgLayer = list.firstOrNull { it is BackgroundComponent } as BackgroundComponent?
        notifyChanged()
    }

    fun undo() {
        // With empty history this does nothing; otherwise the current state goes to redo first, so
        // redo can return to it.
        val previous = undoList.removeLastOrNull() ?: return
        redoList.addLast(snapshot())
        restore(previous)
    }

    fun redo() {
        val next = redoList.removeLastOrNull() ?: return
        undoList.addLast(snapshot())
        restore(next)
    }

    /** Keeps the current layers as the ones a reset returns to. */
    fun refresh() {
        // Only the layers above the background are kept; reset adds back the current background
        // itself.
        originalListComponent = actualComponents.map { it.duplicate(context) }
        invalidate()
    }

    /** Drops the layers added since the last [refresh]. */
    fun reset() {
        components.clear()
        bgLayer?.let { components.add(it) }
        // Duplicates are added, not the saved instances, so the saved list is never placed on the
        // canvas itself.
        components.addAll(originalListComponent.map { it.duplicate(context) })
        clearSelection()
        notifyChanged()
    }

    /** Back to the unfiltered photo with no history. */
    fun resetState() {
        // Puts the unfiltered photo back and drops the history; the layers stay as they are.
        sourceBitmap?.let { backgroundComponent?.setBitmap(it) }
        filteredBitmap = null
        undoList.clear()
        redoList.clear()
        invalidate()
    }

    private fun notifyChanged() {
        componentListener?.onComponentsChanged(actualComponents)
        invalidate()
    }

    // ---- filters and background ----

    fun setOriginalBitmap(bitmap: Bitmap) {
        sourceBitmap = bitmap
        filterProcessor.currentBitmap = bitmap
    }

    /**
     * Also records what it returns in filteredBitmap.
     */
    fun getFilteredBitmap(): Bitmap? = backgroundComponent?.bitmap.also { filteredBitmap = it }

    /** Mixes the filtered photo over the original at [intensity] 0..1. */
    fun setFilterIntensity(filter: GPUImageFilter, intensity: Float) {
        val source = sourceBitmap ?: return
        filterProcessor.filter = filter
        filterProcessor.currentBitmap = source
        val filtered = filterProcessor.getBitmapWithFilter() ?: return
        // The filtered image is drawn over a copy of the source; e.g. intensity 0.4 gives alpha
        // 102, and values above 1 are clamped to 255.
        val mixed = source.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(mixed).drawBitmap(filtered, 0f, 0f, Paint().apply { alpha = (intensity.coerceIn(0f, 1f) * 255).toInt() })
        backgroundComponent?.setBitmap(mixed)
        invalidate()
    }

    fun setBlurBackground(blur: Float) {
        // Going through setBackgroundSpec clears the cached blur, so the new radius takes effect
        // on the next draw.
        backgroundComponent?.let { it.setBackgroundSpec(it.state.copy(blur = blur)) }
        invalidate()
    }

    /** The canvas as a bitmap of the view's size (no selection frame). */
    val bitmap: Bitmap
        get() {
            val selected = selectedComponent
            // The selected layer is unmarked while rendering and marked again afterwards, so the
            // export is taken without its selected state.
            selected?.isSelected = false
            // Bitmap.createBitmap rejects a zero size, so before layout the export is 1x1.
            val out = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            render(Canvas(out))
            selected?.isSelected = true
            return out
        }

    override fun onDraw(canvas: Canvas) = render(canvas)

    private fun render(canvas: Canvas) {
        for (c in components) {
            // The background honours visible here; every other layer goes through drawLayer.
            if (c is BackgroundComponent) { if (c.visible) c.drawBackground(canvas) } else c.drawLayer(canvas)
        }
        // The frame is drawn last, so it covers all layers.
        if (overlayVisible) frame?.draw(canvas)
    }

    // ---- touch ----

    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f
    private var lastAngle = 0f
    private var moved = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // moved marks whether this gesture changed anything; ACTION_UP treats only an
                // unmoved gesture as a tap.
                lastX = event.x; lastY = event.y; moved = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                // Only the second finger sets the pinch baseline; a third finger does not reset
                // it.
                lastSpan = span(event); lastAngle = angle(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // With nothing selected a move is ignored but still consumed.
                val selected = selectedComponent ?: return true
                // One history entry per gesture, taken at its first move.
                if (!moved) saveHistory()
                moved = true
                if (event.pointerCount >= 2) {
                    val s = span(event); val a = angle(event)
                    // The scale is relative to the previous move, e.g. a span of 200 then 220
                    // scales by 1.1; the check skips scaling while lastSpan is still 0.
                    if (lastSpan > 0f) selected.scaleBy(s / lastSpan)
                    // Rotation is the change in finger angle in degrees, e.g. 30 to 45 rotates by
                    // 15.
                    selected.rotateBy(a - lastAngle)
                    lastSpan = s; lastAngle = a
                } else {
                    // With one finger the layer moves by the distance since the last event.
                    selected.matrix.postTranslate(event.x - lastX, event.y - lastY)
                    lastX = event.x; lastY = event.y
                }
                invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When the first pointer lifts, the drag baseline moves to the other pointer, so
                // the next one-finger move does not jump.
                val keep = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(keep); lastY = event.getY(keep)
            }
            // A tap also goes through performClick, so click handling and accessibility see it.
            MotionEvent.ACTION_UP -> if (!moved) {
                select(event.x, event.y)
                performClick()
            }
        }
        return true
    }

    override fun performClick() = super.performClick()

    private fun select(x: Float, y: Float) {
        // The topmost visible layer under the point wins; the background is never picked.
        val hit = actualComponents.lastOrNull { it.visible && it.contains(x, y) }
        components.forEach { it.isSelected = it === hit }
        invalidate()
        // A tap on empty canvas clears the selection and reports onEditorTap; hitting a sticker
        // also fires the logo listener.
        if (hit == null) onEditorTap?.invoke() else {
            componentListener?.onComponentSelected(hit)
            if (hit is StickerComponent) logoListener?.invoke()
        }
    }

    private fun span(e: MotionEvent) = hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1))
    /**
     * The angle in degrees of the line from pointer 0 to pointer 1.
     */
    private fun angle(e: MotionEvent) =
        Math.toDegrees(atan2((e.getY(1) - e.getY(0)).toDouble(), (e.getX(1) - e.getX(0)).toDouble())).toFloat()

    companion object {
        /** Scales the selected layer of [view] by [factor]. */
        @JvmStatic
        fun applyScale(view: LogoView, factor: Float) = view.scaleSelected(factor)
    }
}
