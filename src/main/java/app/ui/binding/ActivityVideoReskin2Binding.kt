/*
 * Binds the video camera screen's views by looking up every one by id from the given root while
 * the binding is constructed, so the layout must already be inflated, and a missing id makes
 * requireViewById throw IllegalArgumentException. Top-level views hang straight off the binding,
 * and each control panel is a nested class built from its own container. Because a panel searches
 * only under that container, an id used in two panels resolves to the view under the right one.
 * Several properties are second names for one view, so a change through either name shows on the
 * same view. inflate builds the layout without a parent and wraps it.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.camera_utils.AutoFitSurfaceView
import com.v1.hdcamera.zoomcamera.procam.camera_utils.FilterOverlayView
import com.v1.hdcamera.zoomcamera.procam.camera_utils.FocusOverlayView

/** Views of layout activity_video_reskin_2; each panel binds the children of its own root. */
class ActivityVideoReskin2Binding(private val root: ConstraintLayout) : ViewBinding {
    /**
     * Returns the root given to the constructor; main and rootLayout below hold that same object.
     */
    override fun getRoot() = root
    val main: View = root
    val rootLayout: ConstraintLayout = root
    /**
     * screenshot is bound to the blurOverlay view, not to a view of its own name.
     */
    val screenshot: AppCompatImageView = root.requireViewById(R.id.blurOverlay)
    /**
     * Properties initialise in declaration order, so every lookup from here down to grid runs
     * inside the constructor.
     */
    val cameraPreview: AutoFitSurfaceView = root.requireViewById(R.id.cameraPreview)
    /**
     * A getter, not a stored field: it always returns cameraPreview.
     */
    val surfaceView get() = cameraPreview
    val filterOverlay: FilterOverlayView = root.requireViewById(R.id.filter_overlay)
    val focusOverlay: FocusOverlayView = root.requireViewById(R.id.focus_overlay)
    /**
     * banner is the fr_ad_bottom frame.
     */
    val banner: FrameLayout = root.requireViewById(R.id.fr_ad_bottom)
    /**
     * Each panel first finds its container under root, then its own children under that container.
     */
    val topBar = TopBar(root.requireViewById(R.id.layoutControlTop))
    val bottomBar = BottomBar(root.requireViewById(R.id.layoutControlBot))
    /**
     * focus holds the rootAMP panel as an Amp, not a focus view of its own.
     */
    val focus = Amp(root.requireViewById(R.id.rootAMP))
    val wbPresets = WhiteBalancePanel(root.requireViewById(R.id.rootWB))
    val zoomPanel = ZoomPanel(root.requireViewById(R.id.rootZoom))
    /**
     * luminere is the brightness panel, found from rootBrightness.
     */
    val luminere = BrightnessPanel(root.requireViewById(R.id.rootBrightness))
    val exposure = ExposurePanel(root.requireViewById(R.id.rootExposure))
    val grid = GridPanel(root.requireViewById(R.id.rootGrid))

    /**
     * Top bar: the menu and action rows, the resolution choices 720p, 1080p and 4K, and the
     * recording row with its time text.
     */
    class TopBar(val root: View) {
        val layoutTopMenu: View = root.requireViewById(R.id.layoutTopMenu)
        val layoutTopActions: View = root.requireViewById(R.id.layoutTopActions)
        val layoutResolution: View = root.requireViewById(R.id.layoutResolution)
        val layoutRecording: View = root.requireViewById(R.id.layoutRecording)
        val tvTimeRecording: TextView = root.requireViewById(R.id.tvTimeRecording)
        val btnFlash: ImageView = root.requireViewById(R.id.btnFlash)
        // Found only under layoutControlTop, so a view with the id btnSwitch elsewhere on the
        // screen is not picked up here.
        val btnSwitch: ImageView = root.requireViewById(R.id.btnSwitch)
        val imgRes: ImageView = root.requireViewById(R.id.imgRes)
        val btnExposure: ImageView = root.requireViewById(R.id.btnExposure)
        val btnGrid: ImageView = root.requireViewById(R.id.btnGrid)
        val btn720p: TextView = root.requireViewById(R.id.btn720p)
        val btn1080p: TextView = root.requireViewById(R.id.btn1080p)
        val btn4k: TextView = root.requireViewById(R.id.btn4k)
    }

    /**
     * Bottom bar: the Amp, WB and Zoom tabs, the brightness button, and the capture row with
     * record, stop and pause.
     */
    class BottomBar(val root: View) {
        val tabGroup: View = root.requireViewById(R.id.tabGroup)
        val tabAmp: TextView = root.requireViewById(R.id.tabAmp)
        val tabWb: TextView = root.requireViewById(R.id.tabWb)
        val tabZoom: TextView = root.requireViewById(R.id.tabZoom)
        val btnBrightness: ImageView = root.requireViewById(R.id.btnBrightness)
        val layoutCapture: View = root.requireViewById(R.id.layoutCapture)
        val btnRecord: ImageView = root.requireViewById(R.id.btnRecord)
        val btnStop: ImageView = root.requireViewById(R.id.btnStop)
        val btnPause: ImageView = root.requireViewById(R.id.btnPause)
        /**
         * This btnBack is the one inside the bottom bar's container.
         */
        val btnBack: ImageView = root.requireViewById(R.id.btnBack)
        val btnSwitchMode: ImageView = root.requireViewById(R.id.btnSwitchMode)
    }

    /**
     * Amp panel: a slider, its value text and an auto image.
     */
    class Amp(val root: View) {
        val seekBar: SeekBar = root.requireViewById(R.id.seekBar)
        val tvAmpValue: TextView = root.requireViewById(R.id.tvAmpValue)
        val imgAuto: ImageView = root.requireViewById(R.id.imgAuto)
    }

    /**
     * White balance presets, one text view each: default, foggy, daylight, spike and gloam.
     */
    class WhiteBalancePanel(val root: View) {
        val tvDefault: TextView = root.requireViewById(R.id.tvDefault)
        val tvFoggy: TextView = root.requireViewById(R.id.tvFoggy)
        val tvDaylight: TextView = root.requireViewById(R.id.tvDaylight)
        val tvSpike: TextView = root.requireViewById(R.id.tvSpike)
        val tvGloam: TextView = root.requireViewById(R.id.tvGloam)
    }

    /**
     * The zoom panel binds only its slider.
     */
    class ZoomPanel(val root: View) { val sbZoom: SeekBar = root.requireViewById(R.id.sbZoom) }

    /**
     * Brightness panel: the sbLuminiere slider and its percent text.
     */
    class BrightnessPanel(val root: View) {
        val sbLuminiere: SeekBar = root.requireViewById(R.id.sbLuminiere)
        val tvPercent: TextView = root.requireViewById(R.id.tvPercent)
    }

    /**
     * Exposure panel: the auto button and the exposure slider.
     */
    class ExposurePanel(val root: View) {
        val btnAutoExposure: View = root.requireViewById(R.id.btnAutoExposure)
        val seekbarExposure: SeekBar = root.requireViewById(R.id.seekbarExposure)
    }

    /**
     * Grid panel: the close button and the ratio list.
     */
    class GridPanel(val root: View) {
        val btnClose: ImageView = root.requireViewById(R.id.btnClose)
        val rvRatios: RecyclerView = root.requireViewById(R.id.rvRatios)
    }

    /**
     * inflate passes a null parent with attachToRoot false, so the root's layout_ attributes from
     * the XML take no effect until it is added to a parent; the cast throws if the layout's root
     * is not a ConstraintLayout.
     */
    companion object {
        /**
         * JvmStatic lets Java call ActivityVideoReskin2Binding.inflate without going through
         * Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityVideoReskin2Binding(inflater.inflate(R.layout.activity_video_reskin_2, null, false) as ConstraintLayout)
    }
}
