package feature

import ch.CameraQueryFunction
import org.koin.dsl.module

/** The camera database, its DAO and repository (CameraQueryFunction kind 13). */
val featureModule = module { CameraQueryFunction(13)(this) }

/** The view models the screens inject that kind 15 does not register. */
val featureViewModelModule = module {
}
