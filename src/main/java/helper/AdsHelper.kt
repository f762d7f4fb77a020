package helper

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/** The background upload's photo-picker request: images only. */
object AdsHelper {
    fun createPickRequest() = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    fun createIntent() = createPickRequest()
}
