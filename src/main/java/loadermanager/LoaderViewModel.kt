/*
 * A ViewModel that holds loaders in a SparseArrayCompat keyed by int id, so they outlive
 * configuration changes. FACTORY builds a new instance on every create call, whatever class is
 * requested.
 */
package loadermanager

import androidx.collection.SparseArrayCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Keeps an owner's loaders across configuration changes. */
class LoaderViewModel : ViewModel() {
    val loaders = SparseArrayCompat<Any?>()

    companion object {
        @JvmField
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoaderViewModel() as T
        }
    }
}
