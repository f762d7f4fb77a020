/*
 * Turns draw panel slider drags into a new drawConfig copied from the fragment's current brush,
 * and mirrors the value into the fragment's matching field.
 */
package app.collage4

import android.widget.SeekBar

/** The draw panel's sliders: kind 0 eraser size, 1 opacity, 2 brush size; user drags update the brush. */
class DrawSeekListener(private val fragment: DrawFragment, private val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val config = fragment.getCurrentBrush()
        fragment.getDrawViewModel().drawConfig.value = when (kind) {
            // Sizes are clamped to at least 1, so progress 0 gives 1. Moving the eraser slider
            // also switches the brush to eraser.
            0 -> { fragment.strokeSize = progress.coerceAtLeast(1); config.copy(eraserSize = fragment.strokeSize, isEraser = true) }
            1 -> { fragment.opacity = progress; config.copy(alpha = progress) }
            else -> { fragment.brushWidth = progress.coerceAtLeast(1); config.copy(strokeWidth = fragment.brushWidth) }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
