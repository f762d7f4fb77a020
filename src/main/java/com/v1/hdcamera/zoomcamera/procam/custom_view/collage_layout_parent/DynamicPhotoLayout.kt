package com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.collage.view.PathMaskImageView
import app.collage3.CameraMode
import app.collage3.CollageScaleListener
import app.collage3.PatternFactory
import app.collage3.PatternPair
import app.pattern.PatternKind
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.v1.hdcamera.zoomcamera.procam.R
import component.LayerComponent
import model.BorderSide
import shape.HeartShapeView

/**
 * The collage: one ImageView cell per photo, measured and placed by the PatternFactory pair for
 * the photo count and [collageType]; a tap selects a cell, a tap on another cell while swapping
 * exchanges their photos, a drag pans the photo in its cell (moves the cell in FREE_STYLE).
 */
class DynamicPhotoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs), component.ComponentHost {

    /** Events of the cells, sent to the listeners the host sets. */
    interface DynamicPhotoListener {
        fun onImageSelected(view: ImageView?) {}
        fun onImageCountChanged(count: Int) {}
    }

    /** The cells; removing one by index (the screen's delete) drops its photo too. */
    val imageViews: MutableList<ImageView> = object : ArrayList<ImageView>() {
        override fun removeAt(index: Int): ImageView = super.removeAt(index).also { if (index < bitmaps.size) bitmaps.removeAt(index) }
    }
    val overlayViews = mutableListOf<View>()
    val overlayItems = mutableListOf<Any>()
    val bitmaps = mutableListOf<Bitmap?>()
    val originalBitmaps = mutableListOf<Bitmap?>()

    /** Layer components (stickers, texts, drawings) drawn over the cells; the last is on top. */
    val components = mutableListOf<LayerComponent>()
    val actualComponents: List<LayerComponent> get() = components.toList()

    var backgroundBitmap: Bitmap? = null
    var frameItem: Any? = null
    var frameBitmap: Bitmap? = null
    var frameBounds: RectF? = null
    var frameMatrix: Matrix? = null
    var selectedImageView: ImageView? = null

    var collageType: PatternKind = PatternKind.A
        private set
    private var pattern: PatternPair = PatternFactory.createDefault()

    /** Width / height of the collage, 0 = the space the parent gives. */
    var aspectRatio = 0f
        private set
    var spacing = 0
    var borderSize = 0
    var cornerRadius = 0
    var itemBorderColor: Int = Color.WHITE
        set(value) { field = value; invalidate() }
    var blur = 0

    var isLoading = false
    var isSwapEnabled = false
    var isDragEnabled = false
    var isLocked = false
    var isInteractive = true
    var isBorderDragged = false

    var imageCountListener: Any? = null
    @set:JvmName("assignDynamicPhotoLogoListener")
    var dynamicPhotoLogoListener: CameraMode? = null
    private var dynamicPhotoListener: DynamicPhotoListener? = null
    private var imageSelectedListener: DynamicPhotoListener? = null
    private var countListeners = arrayOfNulls<DynamicPhotoListener>(2)
    private var swapComplete: ((Any?) -> Any?)? = null

    // The screen's value callbacks (border colour, size, corner, spacing: CollageActionHandler3 21/23,
    // CollageActionHandler 22-24): they take Ints, so a touched cell is not passed to them.
    var onClickPhoto: ((Any?) -> Any?)? = null
    var onLongPressPhoto: ((Any?) -> Any?)? = null
    var onTouchDown: ((Any?) -> Any?)? = null
    var onTouchUp: ((Any?) -> Any?)? = null
    var onSwapStart: ((Any?) -> Any?)? = null

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var swapSource: ImageView? = null
    private var dragged: LayerComponent? = null
    private var lastX = 0f
    private var lastY = 0f

    init {
        setWillNotDraw(false)
    }

    fun setDynamicPhotoListener(listener: DynamicPhotoListener?) { dynamicPhotoListener = listener }
    fun setimageSelectedListener(listener: DynamicPhotoListener?) { imageSelectedListener = listener }
    fun setAddListener(listener: DynamicPhotoListener?) { countListeners[0] = listener }
    fun setDeleteListener(listener: DynamicPhotoListener?) { countListeners[1] = listener }
    fun setBitmapListener(listener: DynamicPhotoListener?) { dynamicPhotoListener = dynamicPhotoListener ?: listener }
    fun setDynamicPhotoLogoListener(listener: CameraMode?) { dynamicPhotoLogoListener = listener }
    fun setOnSwapComplete(callback: ((Any?) -> Any?)?) { swapComplete = callback }

    /** Replaces the cells with one per bitmap (at most [count]); [onLoaded] gets true when done. */
    fun loadPhotos(photos: List<*>, count: Int, onLoaded: (() -> Any?)? = null) {
        isLoading = true
        imageViews.forEach { removeView(it) }
        imageViews.clear()
        bitmaps.clear()
        selectedImageView = null
        photos.filterIsInstance<Bitmap>().take(count.coerceAtLeast(0)).forEach { addPhoto(it, false) }
        rebuildCells()
        isLoading = false
        notifyCount()
        onLoaded?.invoke()
    }

    /** Adds a cell for [bitmap] (at most 25 cells); false when full. */
    fun addPhoto(bitmap: Bitmap, relayout: Boolean = true): Boolean {
        if (imageViews.size >= MAX_PHOTOS) return false
        val view = ImageView(context)
        view.setImageBitmap(bitmap)
        setupImageView(view, imageViews.size)
        addView(view, imageViews.size)
        imageViews.add(view)
        bitmaps.add(bitmap)
        if (relayout) {
            rebuildCells()
            notifyCount()
        }
        return true
    }

    fun getCurrentImageCount(): Int = bitmaps.size

    /** Gives a new cell its matrix scale type and touch handling. */
    fun setupImageView(view: ImageView, index: Int) {
        view.scaleType = ImageView.ScaleType.MATRIX
        if (view.tag !is Matrix) view.tag = Matrix()
        view.setOnTouchListener(CellTouch(view))
        view.addOnLayoutChangeListener { v, l, t, r, b, ol, ot, or, ob ->
            if (r - l != or - ol || b - t != ob - ot) fitPhoto(v as ImageView)
        }
    }

    /**
     * Picks the measurer/layouter pair for the current count and type. Four photos in kind J sit in
     * heart cells; in kind L they show through one mask view (collage_mask_4's four paths).
     */
    fun rebuildCells() {
        val mask = bitmaps.size == 4 && collageType == PatternKind.L
        val heart = bitmaps.size == 4 && collageType == PatternKind.J
        val cell = if (mask) PathMaskImageView::class.java else if (heart) HeartShapeView::class.java else ImageView::class.java
        if (imageViews.isNotEmpty() && imageViews.any { it.javaClass != cell }) {
            imageViews.forEach { removeView(it) }
            imageViews.clear()
            selectedImageView = null
            if (mask) {
                val view = PathMaskImageView(context)
                view.setBitmaps(bitmaps.filterNotNull())
                view.setPathsFromVector(R.drawable.collage_mask_4)
                addView(view, 0)
                imageViews.add(view)
            } else bitmaps.forEachIndexed { i, b ->
                val view = if (heart) HeartShapeView(context) else ImageView(context)
                view.setImageBitmap(b)
                setupImageView(view, i)
                addView(view, i)
                imageViews.add(view)
            }
        }
        pattern = PatternFactory.create(bitmaps.size, collageType)
        requestLayout()
        invalidate()
    }

    fun setCollageType(type: PatternKind) {
        collageType = type
        imageViews.forEach { it.translationX = 0f; it.translationY = 0f; it.scaleX = 1f; it.scaleY = 1f; it.rotation = 0f }
        rebuildCells()
    }

    /** A frame item's images (CollageBitmapLoader); the first is the frame, stretched over the layout. */
    var firstBitmap: Bitmap?
        get() = frameBitmap
        set(value) {
            frameBitmap = value
            frameMatrix = value?.let { frameFillMatrix(it) }
        }
    var secondBitmap: Bitmap? = null
    var thirdBitmap: Bitmap? = null
    var fourthBitmap: Bitmap? = null
    /** Runs once after the next redraw (the frame loader's done callback). */
    var actionListener: (() -> Any)? = null
        set(value) {
            field = value
            value?.let { post { it() } }
        }

    /** Runs [action] on the selected layer, then redraws. */
    fun applyToSelected(action: Runnable) {
        action.run()
        invalidate()
    }

    /** Sets the cells' border colour to [value] and reports the change (true) to [callback]. */
    fun setValueWithCallback(value: Int, callback: (Any?) -> Any?) {
        itemBorderColor = value
        invalidate()
        callback(true)
    }

    /** Blends [filter] over every photo at [alpha] (0..1) in the background (CollageBlendCoroutine). */
    fun applyEffect(filter: jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter, alpha: Float) {
        val owner = context as? androidx.lifecycle.LifecycleOwner ?: return
        owner.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Default, block = app.collage3.CollageBlendCoroutine(this, filter, alpha))
    }

    /** Turns the selected cell to [degrees] (the cell tools' rotation bar). */
    fun setFrameRotation(degrees: Int) {
        selectedImageView?.rotation = degrees.toFloat()
    }

    fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
        requestLayout()
    }

    fun refreshLayout() {
        requestLayout()
        invalidate()
    }

    /** Moves the shared edge of the selected cell by [dy] (TOP/BOTTOM): the cell grows or shrinks. */
    fun resizeVertically(view: ImageView, dy: Float, side: BorderSide) {
        if (side == BorderSide.TOP) view.top = view.top + dy.toInt() else view.bottom = view.bottom + dy.toInt()
        fitPhoto(view)
    }

    fun resizeHorizontally(view: ImageView, dx: Float, side: BorderSide) {
        if (side == BorderSide.LEFT) view.left = view.left + dx.toInt() else view.right = view.right + dx.toInt()
        fitPhoto(view)
    }

    /** The cell tools' swap: the selected cell's photo goes to the next tapped cell. */
    fun startSwap() {
        swapSource = selectedImageView ?: return
        isSwapEnabled = true
    }

    /** The cell tools' flip (-1) and zoom of the selected photo, about its cell's centre. */
    fun scaleSelected(sx: Float, sy: Float) {
        val view = selectedImageView ?: return
        val m = view.tag as? Matrix ?: return
        m.postScale(sx, sy, view.width / 2f, view.height / 2f)
        view.imageMatrix = m
    }

    fun clearSelection() {
        selectedImageView = null
        swapSource = null
        isSwapEnabled = false
        invalidate()
    }

    fun deselectAll() {
        clearSelection()
        imageSelectedListener?.onImageSelected(null)
    }

    /** Renders the collage (background, cells, borders, frame, components) to a bitmap. */
    fun getImageBitmap(): Bitmap {
        val selected = selectedImageView
        selectedImageView = null
        components.forEach { it.isSelected = false }
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        selectedImageView = selected
        return bitmap
    }

    /** The current background as a bitmap (the custom background image if one is set). */
    fun getBackgroundCustom(): Bitmap? = backgroundBitmap ?: (background as? BitmapDrawable)?.bitmap

    /** Adds [component] centred on top and selects it. */
    override fun addComponent(component: LayerComponent) {
        component.placeCentered(width, height)
        components.forEach { it.isSelected = false }
        component.isSelected = true
        components.add(component)
        invalidate()
        dynamicPhotoLogoListener?.updateComponents(actualComponents)
    }

    fun addSticker(component: LayerComponent) = addComponent(component)

    /** A touch on a component selects and drags it; a tap elsewhere drops the component selection. */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked != MotionEvent.ACTION_DOWN || isLocked) return false
        val hit = components.lastOrNull { it.visible && it.contains(ev.x, ev.y) }
        if (hit == null) {
            if (components.any { it.isSelected }) {
                components.forEach { it.isSelected = false }
                invalidate()
                dynamicPhotoLogoListener?.showBottomFunctionFragment()
            }
            return false
        }
        components.forEach { it.isSelected = it === hit }
        dragged = hit
        lastX = ev.x
        lastY = ev.y
        invalidate()
        dynamicPhotoLogoListener?.onComponentSelected(hit)
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val c = dragged ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                c.matrix.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragged = null
        }
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        frameBitmap?.let { frameMatrix = frameFillMatrix(it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var w = MeasureSpec.getSize(widthMeasureSpec)
        var h = MeasureSpec.getSize(heightMeasureSpec)
        if (aspectRatio > 0f && w > 0 && h > 0) {
            if (w / aspectRatio <= h) h = (w / aspectRatio).toInt() else w = (h * aspectRatio).toInt()
        }
        setMeasuredDimension(w, h)
        val inner = borderSize * 2
        pattern.measurer(this, (w - inner).coerceAtLeast(0), (h - inner).coerceAtLeast(0), spacing)
        overlayViews.forEach { it.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (isBorderDragged) return
        pattern.layouter(this, borderSize, borderSize, r - l - borderSize, b - t - borderSize, spacing)
        overlayViews.forEach { it.layout(0, 0, r - l, b - t) }
    }

    override fun dispatchDraw(canvas: Canvas) {
        borderPaint.color = itemBorderColor
        // The band the border size opens around each cell, in the border colour, under the cells
        if (borderSize > 0) {
            borderPaint.strokeWidth = borderSize.toFloat()
            val half = borderSize / 2f
            imageViews.forEach { canvas.drawRect(it.left - half, it.top - half, it.right + half, it.bottom + half, borderPaint) }
        }
        super.dispatchDraw(canvas)
        selectedImageView?.let {
            borderPaint.strokeWidth = 6f
            canvas.drawRect(it.left.toFloat(), it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat(), borderPaint)
        }
        val frame = frameBitmap
        if (frame != null) canvas.drawBitmap(frame, frameMatrix ?: Matrix(), null)
        components.forEach { it.drawLayer(canvas) }
    }

    private fun notifyCount() {
        countListeners.forEach { it?.onImageCountChanged(bitmaps.size) }
        dynamicPhotoListener?.onImageCountChanged(bitmaps.size)
    }

    private fun frameFillMatrix(bmp: Bitmap): Matrix = Matrix().apply {
        setRectToRect(RectF(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat()), RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.FILL)
    }

    private fun fitPhoto(view: ImageView) {
        val d = view.drawable ?: return
        val m = computeFitMatrix(view.width, view.height, d.intrinsicWidth, d.intrinsicHeight)
        (view.tag as? Matrix)?.set(m)
        view.imageMatrix = m
    }

    private fun select(view: ImageView) {
        val source = swapSource
        if (isSwapEnabled && source != null && source !== view) {
            swapPhotos(source, view)
            swapSource = null
            isSwapEnabled = false
            swapComplete?.invoke(true)
            return
        }
        selectedImageView = view
        invalidate()
        imageSelectedListener?.onImageSelected(view)
    }

    /** Exchanges the photos of two cells (views keep their places). */
    private fun swapPhotos(a: ImageView, b: ImageView) {
        val i = imageViews.indexOf(a)
        val j = imageViews.indexOf(b)
        if (i < 0 || j < 0) return
        val da = a.drawable
        a.setImageDrawable(b.drawable)
        b.setImageDrawable(da)
        if (i < bitmaps.size && j < bitmaps.size) bitmaps[i] = bitmaps[j].also { bitmaps[j] = bitmaps[i] }
        fitPhoto(a)
        fitPhoto(b)
    }

    /** Touch of one cell: tap selects, long press starts a swap, drag pans (or moves in FREE_STYLE). */
    private inner class CellTouch(private val view: ImageView) : OnTouchListener {
        private var lastX = 0f
        private var lastY = 0f
        private val scale = ScaleGestureDetector(context, CollageScaleListener(view, this@DynamicPhotoLayout, view.tag as Matrix))
        private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent) = true
            override fun onSingleTapUp(e: MotionEvent): Boolean { select(view); return true }
            override fun onLongPress(e: MotionEvent) {
                swapSource = view
                isSwapEnabled = true
            }
        })

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (isLocked || !isInteractive) return false
            scale.onTouchEvent(event)
            gestures.onTouchEvent(event)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> { lastX = event.rawX; lastY = event.rawY }
                MotionEvent.ACTION_MOVE -> if (!scale.isInProgress && event.pointerCount == 1) {
                    val dx = event.rawX - lastX
                    val dy = event.rawY - lastY
                    lastX = event.rawX; lastY = event.rawY
                    if (collageType == PatternKind.FREE_STYLE) {
                        view.translationX += dx; view.translationY += dy
                    } else {
                        val m = view.tag as Matrix
                        m.postTranslate(dx, dy)
                        view.imageMatrix = m
                    }
                }
            }
            return true
        }
    }

    companion object {
        const val MAX_PHOTOS = 25

        /** Centre-crop matrix that fills a [viewW] x [viewH] cell with a [bmpW] x [bmpH] image. */
        @JvmStatic
        fun computeFitMatrix(viewW: Int, viewH: Int, bmpW: Int, bmpH: Int): Matrix {
            val m = Matrix()
            if (viewW <= 0 || viewH <= 0 || bmpW <= 0 || bmpH <= 0) return m
            val s = maxOf(viewW.toFloat() / bmpW, viewH.toFloat() / bmpH)
            m.setScale(s, s)
            m.postTranslate((viewW - bmpW * s) / 2f, (viewH - bmpH * s) / 2f)
            return m
        }

        @JvmStatic
        fun createFitMatrix(viewW: Int, viewH: Int, bmpW: Int, bmpH: Int): Matrix = computeFitMatrix(viewW, viewH, bmpW, bmpH)

        /** Rotates the selected component (else the selected cell) by [degrees]. */
        @JvmStatic
        fun rotateBy(layout: DynamicPhotoLayout, degrees: Float) {
            val c = layout.components.firstOrNull { it.isSelected }
            if (c != null) c.rotateBy(degrees) else layout.selectedImageView?.let { it.rotation += degrees }
        }

        /** Scales the selected component (else the selected cell) by [factor]. */
        @JvmStatic
        fun scaleBy(layout: DynamicPhotoLayout, factor: Float) {
            val c = layout.components.firstOrNull { it.isSelected }
            if (c != null) c.scaleBy(factor) else layout.selectedImageView?.let { it.scaleX *= factor; it.scaleY *= factor }
        }
    }
}
