/*
 * Loads images from content URIs and keeps each one as an original bitmap with its own crop
 * rectangle. The cropped copies are scaled and laid end to end: side by side at a fixed height in
 * HORIZONTAL mode, or stacked at a fixed width in VERTICAL mode. setImagesUri and the orientation
 * switches rebuild displayBitmaps through updateDisplayBitmaps, and onMeasure then resets the
 * fixed side and rebuilds them again. onDraw paints the bitmaps and refills imageRects, which
 * touch handling uses to pick an image and one of its resize handles. Dragging a handle edits
 * cropRects and then rebuilds, relays out and redraws the view, and getImageBitmap joins the
 * current displayBitmaps into one bitmap.
 */
package com.v1.hdcamera.zoomcamera.procam.custom_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.v1.hdcamera.zoomcamera.procam.R

import androidx.core.content.ContextCompat

class ConnectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class Orientation {
        HORIZONTAL, VERTICAL
    }

    /**
     * Holds the string form of each URI that decoded, in the same order as originalBitmaps.
     */
    private var imageUrls: MutableList<String> = mutableListOf()

    private var fixedDimension: Int = 0

    private var currentOrientation: Orientation = Orientation.VERTICAL
    /**
     * fixedHeight is the row height in HORIZONTAL mode and fixedWidth is the column width in
     * VERTICAL mode. setImagesUri sets both, and onMeasure overwrites the one in use.
     */
    private var fixedHeight = 0
    private var fixedWidth = 0
    /**
     * originalBitmaps and cropRects are parallel by index, because updateDisplayBitmaps reads
     * cropRects[index] for each original, so the two lists must always grow and clear together.
     */
    private var originalBitmaps = mutableListOf<Bitmap>()
    /**
     * A cache derived from originalBitmaps, cropRects, orientation and the fixed side, which is
     * rebuilt wholesale whenever any of these changes.
     */
    private var displayBitmaps = mutableListOf<Bitmap>()
    /**
     * On-screen bounds of each display bitmap in drawing order. It is refilled on every draw, so
     * hit tests use the rects from the last onDraw.
     */
    private var imageRects = mutableListOf<RectF>()
    private val cropRects = mutableListOf<Rect>()
    /**
     * Set only when ACTION_DOWN lands on a resize handle, and it gates crop updates in
     * ACTION_MOVE.
     */
    private var dragging = false
    private var dragStartX = 0f
    private var dragStartY = 0f
    private var resizeDirection: ResizeDirection? = null

    // Handle images drawn on the selected image's edges for drag-resizing its crop
    private val resizeTopBitmap: Bitmap? by lazy {
        // Built lazily on first draw or hit test. Top and bottom handles are 24x9 dp and left and
        // right handles are 9x24 dp, which is 48x18 px at density 2.
        loadBitmapWithFallback(R.drawable.ic_resize_top, 24, 9)
    }
    private val resizeBottomBitmap: Bitmap? by lazy {
        loadBitmapWithFallback(R.drawable.ic_resize_bottom, 24, 9)
    }
    private val resizeLeftBitmap: Bitmap? by lazy {
        loadBitmapWithFallback(R.drawable.ic_resize_left, 9, 24)
    }
    private val resizeRightBitmap: Bitmap? by lazy {
        loadBitmapWithFallback(R.drawable.ic_resize_right, 9, 24)
    }
    /**
     * -1 means no image is selected. ACTION_DOWN sets it to the first image rect under the finger.
     */
    private var selectedIndex = -1

    enum class ResizeDirection { TOP, BOTTOM, LEFT, RIGHT }

    /**
     * Rasterizes the drawable into a new bitmap of the requested dp size. If getDrawable returns
     * null it decodes the resource and scales it instead, and any exception yields a red
     * placeholder of the same size.
     */
    private fun loadBitmapWithFallback(resId: Int, width: Int, height: Int): Bitmap? {
        return try {
            val drawable = ContextCompat.getDrawable(context, resId)
            if (drawable != null) {
                val bitmap =
                    Bitmap.createBitmap(dpToPx(width), dpToPx(height), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                bitmap
            } else {
                BitmapFactory.decodeResource(resources, resId)?.let { original ->
                    Bitmap.createScaledBitmap(original, dpToPx(width), dpToPx(height), true)
                }
            }
        } catch (e: Exception) {
            createPlaceholderBitmap(width, height, Color.RED)
        }
    }

    private fun createPlaceholderBitmap(width: Int, height: Int, color: Int): Bitmap {
        val widthPx = dpToPx(width)
        val heightPx = dpToPx(height)
        val bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            this.color = color
            style = Paint.Style.FILL
        }
        canvas.drawRect(0f, 0f, widthPx.toFloat(), heightPx.toFloat(), paint)
        return bitmap
    }

    /**
     * Truncates toward zero: 50 dp at density 2.625 is 131.25, which gives 131 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Bitmap.createBitmap throws if the region leaves the source or has a zero side, so callers
     * rely on updateCrop keeping each rect inside the original and non-empty.
     */
    private fun cropBitmap(bitmap: Bitmap, cropRect: Rect): Bitmap {
        return Bitmap.createBitmap(
            bitmap,
            cropRect.left,
            cropRect.top,
            cropRect.width(),
            cropRect.height()
        )
    }

    /**
     * Hit-tests only the handles of the selected image, using the same positions drawHorizontal
     * and drawVertical draw them at. Left is checked before right and top before bottom, so where
     * the handles overlap on a tiny image the first one wins. Returns null when no handle is hit
     * or the selection is out of range.
     */
    private fun detectResizeHandle(x: Float, y: Float): ResizeDirection? {
        if (selectedIndex == -1 || selectedIndex >= imageRects.size) return null
        val rect = imageRects[selectedIndex]
        return when (currentOrientation) {
            Orientation.HORIZONTAL -> {
                resizeLeftBitmap?.let {
                    val leftHandleRect = RectF(
                        rect.left,
                        rect.centerY() - it.height / 2f,
                        rect.left + it.width,
                        rect.centerY() + it.height / 2f
                    )
                    if (leftHandleRect.contains(x, y)) return ResizeDirection.LEFT
                }
                resizeRightBitmap?.let {
                    val rightHandleRect = RectF(
                        rect.right - it.width,
                        rect.centerY() - it.height / 2f,
                        rect.right,
                        rect.centerY() + it.height / 2f
                    )
                    if (rightHandleRect.contains(x, y)) return ResizeDirection.RIGHT
                }
                null
            }

            Orientation.VERTICAL -> {
                resizeTopBitmap?.let {
                    val topHandleRect = RectF(
                        rect.centerX() - it.width / 2f,
                        rect.top,
                        rect.centerX() + it.width / 2f,
                        rect.top + it.height
                    )
                    if (topHandleRect.contains(x, y)) return ResizeDirection.TOP
                }
                resizeBottomBitmap?.let {
                    val bottomHandleRect = RectF(
                        rect.centerX() - it.width / 2f,
                        rect.bottom - it.height,
                        rect.centerX() + it.width / 2f,
                        rect.bottom
                    )
                    if (bottomHandleRect.contains(x, y)) return ResizeDirection.BOTTOM
                }
                null
            }
        }
    }

    /**
     * Output size is the sum of the bitmaps along the stacking axis by the fixed side. For
     * example, HORIZONTAL widths 300 and 450 at fixedHeight 800 give 750x800. The selection border
     * and handles are not included, and an empty list throws.
     */
    fun getImageBitmap(): Bitmap {
        if (displayBitmaps.isEmpty()) {
            throw IllegalStateException("No images to export")
        }

        val (totalWidth, totalHeight) = when (currentOrientation) {
            Orientation.HORIZONTAL -> {
                Pair(displayBitmaps.sumOf { it.width }, fixedHeight)
            }

            Orientation.VERTICAL -> {
                Pair(fixedWidth, displayBitmaps.sumOf { it.height })
            }
        }

        val finalBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(finalBitmap)
        // Running offset along the stacking axis; each bitmap advances it by its own width or
        // height.
        var currentPosition = 0f

        displayBitmaps.forEach { bitmap ->
            val moveDistance = when (currentOrientation) {
                Orientation.HORIZONTAL -> {
                    canvas.drawBitmap(
                        bitmap, null, RectF(
                            currentPosition,
                            0f,
                            currentPosition + bitmap.width,
                            bitmap.height.toFloat()
                        ), null
                    )
                    bitmap.width.toFloat()
                }

                Orientation.VERTICAL -> {
                    canvas.drawBitmap(
                        bitmap,
                        null,
                        RectF(
                            0f, currentPosition,
                            bitmap.width.toFloat(), currentPosition + bitmap.height
                        ), null
                    )
                    bitmap.height.toFloat()
                }
            }
            currentPosition += moveDistance
        }

        return finalBitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Cleared here so drawHorizontal and drawVertical rebuild the rects from the current
        // layout instead of appending to stale ones.
        imageRects.clear()
        when (currentOrientation) {
            Orientation.HORIZONTAL -> drawHorizontal(canvas)
            Orientation.VERTICAL -> drawVertical(canvas)
        }
    }

    /**
     * Places bitmaps left to right from x = 0 at their own pixel size. The selected one gets a
     * purple 4 px stroke plus left and right handles centred vertically on its inner edges.
     */
    private fun drawHorizontal(canvas: Canvas) {
        var currentX = 0f
        displayBitmaps.forEachIndexed { index, bitmap ->
            val rect = RectF(currentX, 0f, currentX + bitmap.width, bitmap.height.toFloat())
            canvas.drawBitmap(bitmap, null, rect, null)
            imageRects.add(rect)
            currentX += bitmap.width
            // The border is drawn right after its image, so the next image, drawn later, covers
            // the half of the stroke that spills past the shared edge.
            if (index == selectedIndex) {
                Paint().apply {
                    color = Color.parseColor("#A020F0")
                    style = Paint.Style.STROKE
                    strokeWidth = 4f
                    isAntiAlias = true
                }.also { paint ->
                    canvas.drawRect(rect, paint)
                    resizeLeftBitmap?.let { handle ->
                        canvas.drawBitmap(
                            handle,
                            rect.left,
                            rect.centerY() - handle.height / 2f,
                            null
                        )
                    }
                    resizeRightBitmap?.let { handle ->
                        canvas.drawBitmap(
                            handle, rect.right - handle.width,
                            rect.centerY() - handle.height / 2f, null
                        )
                    }
                }
            }
        }
    }

    /**
     * Stacks bitmaps top to bottom from y = 0. The selected one gets the stroke and top and bottom
     * handles centred horizontally on its inner edges.
     */
    private fun drawVertical(canvas: Canvas) {
        var currentY = 0f
        displayBitmaps.forEachIndexed { index, bitmap ->
            val rect = RectF(0f, currentY, bitmap.width.toFloat(), currentY + bitmap.height)
            canvas.drawBitmap(bitmap, null, rect, null)
            imageRects.add(rect)
            currentY += bitmap.height
            if (index == selectedIndex) {
                Paint().apply {
                    color = Color.parseColor("#A020F0")
                    style = Paint.Style.STROKE
                    strokeWidth = 4f
                    isAntiAlias = true
                }.also { paint ->
                    canvas.drawRect(rect, paint)
                    resizeTopBitmap?.let { handle ->
                        canvas.drawBitmap(
                            handle,
                            rect.centerX() - handle.width / 2f,
                            rect.top,
                            null
                        )
                    }
                    resizeBottomBitmap?.let { handle ->
                        canvas.drawBitmap(
                            handle, rect.centerX() - handle.width / 2f,
                            rect.bottom - handle.height, null
                        )
                    }
                }
            }
        }
    }

    /**
     * With no images, default measuring applies. HORIZONTAL ignores the specs and uses a 310 dp
     * row, with width equal to the sum of the scaled widths. VERTICAL takes the spec width, so
     * width 1080 with two 2000x1500 crops gives 1080x810 each and a measured height of 1620.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (displayBitmaps.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec); return
        }
        when (currentOrientation) {
            Orientation.HORIZONTAL -> {
                fixedHeight = dpToPx(310)
                updateDisplayBitmaps()
                val totalWidth = displayBitmaps.sumOf { it.width }
                setMeasuredDimension(
                    totalWidth,
                    fixedHeight
                )
            }

            Orientation.VERTICAL -> {
                fixedWidth = MeasureSpec.getSize(widthMeasureSpec)
                updateDisplayBitmaps()
                val totalHeight = displayBitmaps.sumOf { it.height }
                setMeasuredDimension(
                    fixedWidth,
                    totalHeight
                )
            }
        }
    }

    /**
     * Crops each original and scales it to the fixed side, keeping the aspect ratio. For example,
     * in HORIZONTAL mode at fixedHeight 800, a 1200x900 crop becomes 1200*800/900 = 1066.67, which
     * truncates to 1066x800. The fixed side must be positive, since createScaledBitmap rejects
     * zero sizes.
     */
    private fun updateDisplayBitmaps() {
        displayBitmaps.clear()
        originalBitmaps.forEachIndexed { index, original ->
            val cropRect = cropRects[index]
            val bitmap = cropBitmap(original, cropRect)
            val scaledBitmap = when (currentOrientation) {
                Orientation.HORIZONTAL -> {
                    Bitmap.createScaledBitmap(
                        bitmap, ((bitmap.width * fixedHeight).toFloat() / bitmap.height).toInt(),
                        fixedHeight, true
                    )
                }

                Orientation.VERTICAL -> {
                    Bitmap.createScaledBitmap(
                        bitmap, fixedWidth,
                        ((bitmap.height * fixedWidth).toFloat() / bitmap.width).toInt(), true
                    )
                }
            }
            displayBitmaps.add(scaledBitmap)
        }
    }

    /**
     * Moves only the edge named by resizeDirection. Each crop stays at least 50 dp of source
     * pixels per side (or the whole side when the image is smaller) and inside the original
     * bitmap. dx and dy are screen pixels applied unscaled
     * to source coordinates.
     */
    private fun updateCrop(index: Int, dx: Float, dy: Float) {
        // This is the same Rect held in cropRects, so it is edited in place with no write-back.
        val cropRect = cropRects[index]
        when (resizeDirection) {
            ResizeDirection.LEFT -> {
                // With right = 1000 and 50 dp = 131 px, left stays in 0..869. maxOf keeps the
                // range valid when right is under 131.
                cropRect.left =
                    (cropRect.left + dx.toInt()).coerceIn(0, maxOf(0, cropRect.right - dpToPx(50)))
            }

            ResizeDirection.RIGHT -> {
                // The lower bound is capped at the image width, so an image narrower than 50 dp
                // still gets a non-empty range ending at its width.
                cropRect.right = (cropRect.right + dx.toInt()).coerceIn(
                    minOf(cropRect.left + dpToPx(50), originalBitmaps[index].width),
                    originalBitmaps[index].width
                )
            }

            ResizeDirection.TOP -> {
                cropRect.top =
                    (cropRect.top + dy.toInt()).coerceIn(0, maxOf(0, cropRect.bottom - dpToPx(50)))
            }

            ResizeDirection.BOTTOM -> {
                cropRect.bottom = (cropRect.bottom + dy.toInt()).coerceIn(
                    minOf(cropRect.top + dpToPx(50), originalBitmaps[index].height),
                    originalBitmaps[index].height
                )
            }

            // Reached only when no handle is active, and it leaves the crop unchanged.
            null -> {}
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true claims the gesture, so the view keeps receiving MOVE and UP even when
            // the touch misses every image.
            MotionEvent.ACTION_DOWN -> {
                selectedIndex = -1
                for (index in imageRects.indices) {
                    if (imageRects[index].contains(event.x, event.y)) {
                        selectedIndex = index
                        break
                    }
                }
                // Runs after selection, so a handle only counts on the image just selected under
                // the same touch.
                resizeDirection = detectResizeHandle(event.x, event.y)
                if (resizeDirection != null) {
                    dragging = true
                    dragStartX = event.x
                    dragStartY = event.y
                    // Stops a scrolling parent from taking over the drag while a handle is being
                    // moved.
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                invalidate()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging && selectedIndex != -1) {
                    // These are deltas since the previous event, because the start point is reset
                    // after each move. updateCrop truncates each delta toward zero.
                    val dx = event.x - dragStartX
                    val dy = event.y - dragStartY
                    updateCrop(selectedIndex, dx, dy)
                    dragStartX = event.x
                    dragStartY = event.y
                    // Cropping changes the content size, so the bitmaps are rebuilt and the layout
                    // is requested before redrawing.
                    updateDisplayBitmaps()
                    requestLayout()
                    invalidate()
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                // Ends the drag but keeps selectedIndex, so the border and handles stay visible.
                dragging = false
                resizeDirection = null
            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    /**
     * Replaces all images, and each crop starts as the whole bitmap. A URI that fails to open or
     * decode is logged and skipped, so the remaining images keep their order and the parallel
     * lists stay aligned. The given dimension seeds both fixed sides until onMeasure resets the
     * active one.
     */
    fun setImagesUri(urisString: ArrayList<String>, context: Context, fixedDimension: Int) {
        imageUrls.clear()
        originalBitmaps.clear()
        displayBitmaps.clear()

        this.fixedDimension = fixedDimension

        cropRects.clear()
        imageUrls.clear()
        val uris = urisString.map { Uri.parse(it) }

        uris.forEach { uri ->
            try {
                val inputStream = context.contentResolver.openInputStream(uri)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()
                // A null decode throws here before anything is added for this URI, so the catch
                // skips it without leaving the lists uneven.
                originalBitmaps.add(bitmap!!)
                imageUrls.add(uri.toString())
                cropRects.add(Rect(0, 0, bitmap.width, bitmap.height))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        fixedHeight = fixedDimension
        fixedWidth = fixedDimension
        updateDisplayBitmaps()
        requestLayout()
        invalidate()
    }

    /**
     * The rebuild uses the current fixed side, and the requested layout then runs onMeasure, which
     * sets the fixed side for the new mode and rebuilds again.
     */
    fun switchOrientationHorizontal() {
        currentOrientation = Orientation.HORIZONTAL
        updateDisplayBitmaps()
        requestLayout()
        invalidate()
    }

    fun switchOrientationVertical() {
        currentOrientation = Orientation.VERTICAL
        updateDisplayBitmaps()
        requestLayout()
        invalidate()
    }
}
