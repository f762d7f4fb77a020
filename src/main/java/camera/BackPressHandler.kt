package camera

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/** Back on a screen that simply closes (kind 23: the crop screen). */
class BackPressHandler(private val activity: ComponentActivity, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = activity.finish()
}
