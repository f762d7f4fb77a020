package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** Non-capturing result callbacks; [kind] 3 is the camera's gallery return, which needs no action. */
class ResultCallback(private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}
