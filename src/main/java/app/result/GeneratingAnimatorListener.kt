package app.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [onFinished] when the progress animation ends; a cancelled one (screen destroyed) runs nothing. */
class GeneratingAnimatorListener(private val onFinished: () -> Any?) : AnimatorListenerAdapter() {
    private var cancelled = false
    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) onFinished()
    }
}
