package resolution

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The camera's photo-resolution sheet (layout botttom_sheet_resolution_reskin_2). */
class ResolutionBottomSheet : BottomSheetDialogFragment()
