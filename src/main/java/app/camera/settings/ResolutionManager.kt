package app.camera.settings

import android.content.Context
import android.content.res.Configuration

/**
 * Holds the selected resolution preset.
 */
class ResolutionManager(private val appContext: Context) {

    var preset: ResolutionPreset = ResolutionPreset.RES_720P

    /**
     * Returns width and height of the current preset; both orientations give the same pair.
     */
    fun getResolution(): Pair<Int, Int> {
        // Orientation is read on every call, so it follows configuration changes.
        val isPortrait =
            appContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        return if (isPortrait) {
            Pair(preset.width, preset.height)
        } else {
            Pair(preset.width, preset.height)
        }
    }

    companion object {
        // Recording defaults of BaseCameraManager.startRecording: 1080p at 10 Mbit/s.
        const val DEFAULT_WIDTH = 1920
        const val DEFAULT_HEIGHT = 1080
        const val DEFAULT_BIRRATE = 10_000_000
    }
}
