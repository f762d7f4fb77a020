package layouts

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.v1.hdcamera.zoomcamera.procam.R

/** A level-line group of the camera: the line and its two end markers. */
class BannerLayoutViews(val root: ConstraintLayout) {
    val startMarker: View = root.requireViewById(R.id.startMarker)
    val lineView: View = root.requireViewById(R.id.lineView)
    val view: View = lineView
    val endMarker: View = root.requireViewById(R.id.endMarker)
}
