package tasks

import app.async.SuspendTaskLambda
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import kotlinx.coroutines.CoroutineScope

/** Imports the picked photos into the collage: SuspendTaskLambda's branch 13. */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun UriImportTask(pickedUris: ArrayList<*>?, activity: CollageMakerReskin2Activity, photos: List<*>?, completion: Any?) =
    SuspendTaskLambda(pickedUris, activity, photos) as suspend CoroutineScope.() -> Unit
