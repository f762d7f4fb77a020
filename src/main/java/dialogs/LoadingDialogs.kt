package dialogs

import android.app.Dialog
import android.content.Context

/** Shown while an ad loads (layout ads_dialog_loading). */
class AdsLoadingDialog(context: Context) : Dialog(context)

/** A small loading dialog (layout small_loading_dialog). */
class SmallLoadingDialog(context: Context) : Dialog(context)
