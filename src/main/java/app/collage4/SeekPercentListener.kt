package app.collage4

import android.widget.SeekBar

/** A seek bar listener that reports each move by the user as on(bar id, progress). */
interface SeekPercentListener : SeekBar.OnSeekBarChangeListener {
    fun on(keyType: Int, percent: Int)

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) on(seekBar.id, progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
