package k6

import androidx.lifecycle.ViewModelProvider

/** View model factory of the screens whose view models take no arguments. */
open class ViewModelFactory : ViewModelProvider.NewInstanceFactory()
