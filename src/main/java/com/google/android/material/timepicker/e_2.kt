// An R8-merged lambda class filed under this library package. Kind 1 is the focus animation's
// listener, which captures nothing and so has nothing to do when the animation ends.
package com.google.android.material.timepicker

import android.animation.AnimatorListenerAdapter

class e_2(private val kind: Int) : AnimatorListenerAdapter()
