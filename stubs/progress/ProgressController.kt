// Stands in for a minified Material progress-indicator internal (its animator, track and interpolator).
package progress

import android.animation.TimeInterpolator
import android.animation.ValueAnimator

abstract class ProgressController {
    abstract val animator: ValueAnimator
    abstract val track: Track
    abstract val interpolator: TimeInterpolator

    abstract class Track { abstract var animationFraction: Float }
}
