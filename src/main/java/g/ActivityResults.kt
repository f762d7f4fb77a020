package g

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/** The photo pickers' request: images only. */
object j_2 {
    @JvmStatic
    fun a() = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
}
typealias j = j_2
