/*
 * Wraps Koin's resolveViewModel so screens pass arguments in one fixed order, with the key always
 * null.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's view-model lookup (resolveViewModel) in the argument order the screens use. */
object ViewModelResolver {
    /**
     * The opt-in is needed because resolveViewModel is Koin-internal. With a null key, requests
     * for the same class and qualifier in one store share an instance.
     */
    @OptIn(KoinInternalApi::class)
    fun <T : ViewModel> resolve(
        vmClass: KClass<T>, store: ViewModelStore, extras: CreationExtras,
        qualifier: Qualifier?, scope: Scope, parameters: ParametersDefinition?
    ): T = resolveViewModel(vmClass, store, null, extras, qualifier, scope, parameters)
}
