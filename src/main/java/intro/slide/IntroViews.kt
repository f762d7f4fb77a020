/*
 * Extension properties that cast any ViewBinding to IntroBinding and return one of its views.
 * Calling them on a binding of another type throws ClassCastException. The names differ from the
 * binding's field names, for example skipButton is btnNext and nextButton is viewNext.
 */
package intro.slide

import androidx.viewbinding.ViewBinding
import m7.IntroBinding

// The intro's views under the names IntroPageCallback uses for them.
val ViewBinding.pager get() = (this as IntroBinding).vpIntro
val ViewBinding.fullNative get() = (this as IntroBinding).frAdFull
val ViewBinding.topNative get() = (this as IntroBinding).frAdBottom
val ViewBinding.slideAdContainer get() = (this as IntroBinding).layoutIndicator
val ViewBinding.dots get() = (this as IntroBinding).indicator
val ViewBinding.primaryFlag get() = (this as IntroBinding).viewdot
val ViewBinding.secondaryFlag get() = (this as IntroBinding).tvNext
val ViewBinding.skipButton get() = (this as IntroBinding).btnNext
val ViewBinding.nextButton get() = (this as IntroBinding).viewNext
