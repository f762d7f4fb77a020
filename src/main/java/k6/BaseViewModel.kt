package k6

import androidx.lifecycle.ViewModel

/** View model of the screens that keep no state of their own. */
open class BaseViewModel : ViewModel()
