/*
 * Binds two camera control bars by looking up each view by id under the given root while the
 * binding is constructed; a missing id makes requireViewById throw. ZoomBarBinding and
 * ExposureBarBinding each search only their own root, so both can bind a btnCollage from the same
 * id without clashing. Two ZoomBarBinding properties, thumbnail and ivTakePhoto, are extra names
 * for views already bound, so either name reaches the same ImageView.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.v1.hdcamera.zoomcamera.procam.R

/** The camera's bottom controls: album card, shutter (with the timer's cancel over it), lens, video and the setting tabs. */
class ZoomBarBinding(private val root: ConstraintLayout) : ViewBinding {
    /**
     * Returns the root that every lookup below searched.
     */
    override fun getRoot() = root
    val card: MaterialCardView = root.requireViewById(R.id.cvAlbum)
    val btnGallery: ImageView = root.requireViewById(R.id.btnGallery)
    val thumbnail: ImageView = btnGallery
    val btnCollage: View = root.requireViewById(R.id.btnCollage)
    val btnCapture: ImageView = root.requireViewById(R.id.btnCapture)
    val ivTakePhoto: ImageView = btnCapture
    /**
     * ivTimerClose is the view with id btnSettings, and no other property here names that view.
     */
    val ivTimerClose: ImageView = root.requireViewById(R.id.btnSettings)
    val btnFilter: ImageView = root.requireViewById(R.id.btnFilter)
    val btnSwitch: ImageView = root.requireViewById(R.id.btnSwitch)
    /**
     * The Amp, white balance and zoom setting tabs are text views; brightness is an image.
     */
    val tvAmp: TextView = root.requireViewById(R.id.tvAmp)
    val tvWhiteBalance: TextView = root.requireViewById(R.id.tvWhiteBalance)
    val tvZoom: TextView = root.requireViewById(R.id.tvZoom)
    val ivBrightness: ImageView = root.requireViewById(R.id.ivBrightness)
}

/** The camera's "more" panel: collage, exposure, focus, grid and resolution entries. */
class ExposureBarBinding(private val root: ConstraintLayout) : ViewBinding {
    /**
     * Returns the root that every lookup below searched.
     */
    override fun getRoot() = root
    /**
     * Each entry is a clickable container plus its icon and label, looked up as three views.
     */
    val btnCollage: View = root.requireViewById(R.id.btnCollage)
    val ivCollage: ImageView = root.requireViewById(R.id.ivCollage)
    val tvCollage: TextView = root.requireViewById(R.id.tvCollage)
    val btnExposure: View = root.requireViewById(R.id.btnExposure)
    val ivExposure: ImageView = root.requireViewById(R.id.ivExposure)
    val tvExposure: TextView = root.requireViewById(R.id.tvExposure)
    val btnFocus: View = root.requireViewById(R.id.btnFocus)
    val ivFocus: ImageView = root.requireViewById(R.id.ivFocus)
    val tvFocus: TextView = root.requireViewById(R.id.tvFocus)
    val btnGrid: View = root.requireViewById(R.id.btnGrid)
    val ivGrid: ImageView = root.requireViewById(R.id.ivGrid)
    val tvGrid: TextView = root.requireViewById(R.id.tvGrid)
    val btnResolution: View = root.requireViewById(R.id.btnResolution)
    val ivResolution: ImageView = root.requireViewById(R.id.ivResolution)
    val tvResolution: TextView = root.requireViewById(R.id.tvResolution)
}
