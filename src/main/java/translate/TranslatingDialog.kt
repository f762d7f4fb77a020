package translate

import android.app.Activity
import android.app.Dialog

/** Shown while the language screen applies a language (layout translating_dialog). */
class TranslatingDialog(activity: Activity) : Dialog(activity)
