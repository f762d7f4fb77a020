package h

import androidx.activity.result.contract.ActivityResultContracts

// AndroidX activity-result contracts under their minified names.
typealias c_2 = ActivityResultContracts.PickMultipleVisualMedia
typealias d_2 = ActivityResultContracts.PickVisualMedia
typealias i_2 = ActivityResultContracts.RequestMultiplePermissions
typealias j_2 = ActivityResultContracts.StartActivityForResult
