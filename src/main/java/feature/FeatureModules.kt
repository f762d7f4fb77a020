package feature

import app.brushes.BrushViewModel
import app.font.FontViewModel
import app.text.TextViewModel
import ch.CameraQueryFunction
import org.koin.dsl.module
import viewmodel.EditViewModel

/** The camera database, its DAO and repository (CameraQueryFunction kind 13). */
val featureModule = module { CameraQueryFunction(13)(this) }

/** The view models the screens inject that kind 15 does not register. */
val featureViewModelModule = module {
    factory { BrushViewModel() }
    factory { FontViewModel() }
    factory { TextViewModel() }
    factory { EditViewModel() }
    factory { viewmodel.BrushModel() }
}
