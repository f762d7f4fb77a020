/*
 * Feeds each animation frame's Float value to a horizontal gyroscope line view as its rotation
 * angle. Both action branches make the same cast and call, so owner.view must be that view type.
 */
package app.camera2

import android.animation.ValueAnimator
import com.v1.hdcamera.zoomcamera.procam.custom_view.GyroscopeLineHorizontalView
import layouts.BannerLayoutViews

class GyroscopeHorizontalListener(val owner: BannerLayoutViews,val action:Int): ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (action){
            0->{
                (owner.view as GyroscopeLineHorizontalView).setRotationAngle(animation.animatedValue as Float)
            }
            else->(owner.view as GyroscopeLineHorizontalView).setRotationAngle(animation.animatedValue as Float)
        }
    }
}
