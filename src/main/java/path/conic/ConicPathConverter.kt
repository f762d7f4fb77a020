package path.conic

import android.graphics.Path

/**
 * Base class for converters of [Path]s that can contain conics. It is constructed with the
 * [ConicEvaluation] and the tolerance to use for the conics.
 */
abstract class ConicPathConverter(
    path: Path,
    conicEvaluation: ConicEvaluation = ConicEvaluation.AsQuadratics,
    tolerance: Float = 0.25f
) {
    companion object {
        /**
         * Runs once when the class is first initialized, before any converter is constructed, so
         * the native library is loaded first.
         */
        init {
            // Loads the native part of the path conversion.
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
