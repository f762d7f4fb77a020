package contract

import androidx.activity.result.contract.ActivityResultContracts

/** Starts an activity for its result. */
typealias ResultContract = ActivityResultContracts.StartActivityForResult
