package g

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

// AndroidX activity-result classes under their minified names.
typealias a_2 = androidx.activity.result.ActivityResult
typealias b_2<O> = androidx.activity.result.ActivityResultCallback<O>
typealias c_2<I> = androidx.activity.result.ActivityResultLauncher<I>

/** The photo pickers' request: images only. */
object j_2 {
    @JvmStatic
    fun a() = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
}
typealias j = j_2
