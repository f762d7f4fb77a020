package layout

import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.v1.hdcamera.zoomcamera.procam.R

/** The camera's manual exposure ("AMP") panel: slider, value label and auto toggle. */
class BannerLayoutViews(val root: ConstraintLayout) {
    val sbAmp: SeekBar = root.requireViewById(R.id.seekBar)
    val tvAmpValue: TextView = root.requireViewById(R.id.progressAMP)
    val ampValue: TextView = tvAmpValue
    val ivAuto: ImageView = root.requireViewById(R.id.ivAuto)
}
