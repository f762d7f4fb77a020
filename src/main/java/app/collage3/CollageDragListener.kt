/*
 * Touch listener for a border handle. Finger movement becomes a bounded offset, the layout resizes
 * the selected photo along the handle's axis, and the handle view moves by the same amount. LEFT
 * and RIGHT use horizontal movement, and TOP and BOTTOM use vertical movement.
 */
package app.collage3

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import model.BorderSide

class CollageDragListener(private val layout: DynamicPhotoLayout, private val direction: BorderSide, private val imageView: ImageView): View.OnTouchListener {
    /**
     * Running offsets that ACTION_DOWN does not reset, so the ±100 bound spans every drag this
     * listener handles.
     */
    private var offsetX = 0f
    private var offsetY = 0f
    private var lastRawX = 0f
    private var lastRawY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = event.rawX
                lastRawY = event.rawY
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.rawX - lastRawX
                val deltaY = event.rawY - lastRawY

                val clampedOffsetX = (offsetX + deltaX).coerceIn(-100f, 100f)
                val clampedOffsetY = (offsetY + deltaY).coerceIn(-100f, 100f)

                // Only the part of a move that fits the bound is applied. With offsetX at 90, a 30
                // px move clamps to 100, so actualOffsetX is 10.
                val actualOffsetX = clampedOffsetX - offsetX
                val actualOffsetY = clampedOffsetY - offsetY

                offsetX = clampedOffsetX
                offsetY = clampedOffsetY

                // Cleared on every move, even when nothing is selected.
                layout.overlayItems.clear()
                layout.selectedImageView?.let {
                    layout.isBorderDragged = true

                    if (direction == BorderSide.TOP || direction == BorderSide.BOTTOM) {
                        layout.resizeVertically(it, actualOffsetY, direction)
                    } else {
                        layout.resizeHorizontally(it, actualOffsetX, direction)
                    }

                    // Posted, so PhotoLayoutRunnable runs later on the UI thread, after this event
                    // is handled.
                    layout.post(PhotoLayoutRunnable(layout, 8))

                    if (direction == BorderSide.LEFT || direction == BorderSide.RIGHT) {
                        imageView.offsetLeftAndRight(actualOffsetX.toInt())
                    } else {
                        imageView.offsetTopAndBottom(actualOffsetY.toInt())
                    }

                    lastRawX = event.rawX
                    lastRawY = event.rawY
                    return true
                }
                return false
            }

            else -> return false
        }
    }
}
