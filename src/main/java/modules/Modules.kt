package modules

import org.koin.core.module.Module
import themes.PrimaryTheme
import themes.SecondaryTheme

/** The repositories (CameraQueryFunction kind 14). */
val appModule: Module = PrimaryTheme.PRIMARY_PALETTE

/** The view models (CameraQueryFunction kind 15). */
val viewModelModule: Module = SecondaryTheme.SECONDARY_PALETTE
