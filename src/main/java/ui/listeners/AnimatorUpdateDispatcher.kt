/*
 * Applies each frame of a ValueAnimator to one of several UI targets, picked by the integer type
 * given at construction. Each branch casts the stored target to the class that type expects, so a
 * wrong type and target pair fails with ClassCastException on the first frame. Most branches read
 * animatedValue as a Float, but type 2 expects an Int and type 4 a FloatArray, so the animator
 * must be built with the matching value kind. Any type outside 0 to 9 falls to the last branch,
 * which only invalidates a collapse container.
 */
package ui.listeners

import android.animation.ValueAnimator
import android.widget.ImageButton
import com.b9ads.custom.nativeCollapse.NativeCollapseContainer
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.v1.hdcamera.zoomcamera.procam.ui.result.GeneratingReskin2Activity
import drawable.ProgressDrawable
import fraction.FractionHolder
import indicator.IndicatorHolder
import progress.ProgressController
import switchdrawable.SwitchDrawable
import switchdrawable.SwitchMode
import textfade.TextFadeHolder

class AnimatorUpdateDispatcher(val target: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                target as PhotoEditLogoAction
                val value = animation.animatedValue as Float
                target.iconView.alpha = value
            }
            1 -> {
                target as IndicatorHolder
                val animValue = animation.animatedValue as Float

                // Turns the fraction into a 0 to 255 integer alpha. toInt truncates, so 0.5 gives
                // 127 rather than 128. The raw fraction is also stored on the holder.
                val newAlpha = (255 * animValue).toInt()
                target.indicatorView.setAlpha(newAlpha)

                target.fraction = animValue
            }
            2 -> {
                target as GeneratingReskin2Activity
                // The same integer drives both the bar and its label, so the label shows the bare
                // number.
                val value = animation.animatedValue as Int
                target.binding.progressBar.progress = value
                target.binding.progressText.text = value.toString()

            }
            3 -> {
                target as SwitchDrawable

                // A null mode counts as AUTOMATIC, which takes the else branch like every mode
                // except ENABLED.
                var mode = target.mode
                if (mode == null) {
                    mode = SwitchMode.AUTOMATIC

                }
                // ENABLED only redraws. Other modes push the current source value into the
                // controller instead, and do nothing when no controller is set.
                if (mode == SwitchMode.ENABLED) {
                    target.invalidateSelf()
                } else {
                    val controller = target.controller
                    controller?.update(target.source.value())

                }
            }
            4 -> {
                target as ClippableRoundedCornerLayout
                val valueArray = animation.animatedValue as FloatArray
                // The layout keeps its current bounds and only the corner radius animates. It
                // comes from the first array element, so the array must not be empty.
                target.updateClipBoundsAndCornerRadius(target.left.toFloat(), target.top.toFloat(), target.right.toFloat(), target.bottom.toFloat(), valueArray[0])
            }
            5 -> {
                target as ProgressController
                // The fraction comes from the controller's own animator rather than the update
                // argument. It then passes through the controller's interpolator before the track
                // gets it.
                val progress = target.animator.animatedFraction
                target.track.animationFraction = target.interpolator.getInterpolation(progress)
            }
            6 -> {
                target as ProgressDrawable
                val currentValue = animation.animatedValue as Float
                // Redraws only when the value actually changed, so repeated frames with the same
                // value cost nothing.
                if (target.currentValue != currentValue) {
                    target.currentValue = currentValue
                    target.invalidateSelf()
                }
            }
            7 -> {
                target as FractionHolder
                val animValue = animation.animatedValue as Float
                target.setFraction(animValue)
            }
            8 -> {
                target as TextFadeHolder
                target.titleView.alpha = animation.animatedValue as Float
                // Cross-fade: the subtitle's alpha is the complement of the title's, so 0.3 on the
                // title gives 0.7 on the subtitle.
                target.subtitle.textView.alpha = 1.0f - (animation.animatedValue as Float)
            }
            9 -> {
                target as ImageButton
                val value = animation.animatedValue as Float
                target.alpha = value
            }
            else -> {
                target as NativeCollapseContainer
                target.invalidate()
            }
        }
    }
}
