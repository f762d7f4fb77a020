package saving

import android.util.Log
import com.v1.hdcamera.zoomcamera.procam.ui.result.ResultReskin2Activity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Result save done (SuspendBlock 12), on the main thread: closes the loading dialog. */
class SavedImageBlock(
    private val activity: ResultReskin2Activity,
    private val savedPath: Ref.ObjectRef<String?>,
    unused: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        activity.loadingDialog?.dismiss()
        Log.d("ResultActivity", "saved to ${savedPath.element}")
        return Unit
    }
}
