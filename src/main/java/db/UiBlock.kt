package db

import com.v1.hdcamera.zoomcamera.procam.ui.result.ResultReskin2Activity
import kotlinx.coroutines.CoroutineScope

/** Result save failed (SuspendBlock 12), on the main thread: closes the loading dialog. */
class UiBlock(private val activity: ResultReskin2Activity, unused: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        activity.loadingDialog?.dismiss()
        return Unit
    }
}
