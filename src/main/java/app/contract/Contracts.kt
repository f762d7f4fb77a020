package app.contract

import androidx.activity.result.contract.ActivityResultContracts

// The result screen's photo pickers: one photo (photo edit) and up to n photos (collage).
typealias CollageType = ActivityResultContracts.PickVisualMedia
typealias PermissionContract = ActivityResultContracts.PickMultipleVisualMedia
