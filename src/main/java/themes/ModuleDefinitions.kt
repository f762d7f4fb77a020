/*
 * Builds one app dependency per instance, chosen by the index given at construction. Koin calls
 * invoke with the resolving scope each time the definition is resolved. Some branches pull their
 * constructor arguments from that same scope, so those types must also be registered. The
 * parameters argument is not read.
 */
package themes

import android.app.Application
import app.brushes.AdjustViewModel
import app.brushes.BackgroundViewModel
import app.brushes.CropViewModel
import app.brushes.DrawViewModel
import app.brushes.DrawingStyleViewModel
import app.brushes.EditorViewModel
import app.brushes.FilterViewModel
import app.brushes.FilterViewModel2
import app.brushes.PresetViewModel
import app.brushes.RatioViewModel
import app.brushes.StickerViewModel
import app.camera2.CameraFilterViewModel
import app.data.Repository
import app.gallery2.GalleryViewModel
import app.repository.PhotoRepositoryHolder
import app.repository.VideoRepositoryHolder
import camera.data.CameraRepository
import com.v1.hdcamera.zoomcamera.procam.di.provideCameraDao
import com.v1.hdcamera.zoomcamera.procam.di.provideDatabase
import ji.SettingsViewModel
import li.FeatureViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definitions that ch.CameraQueryFunction kinds 13-15 register; the index picks the type
 * (kinds 13-15 give the pairing).
 */
class ModuleDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Any index outside 0..18, negatives included, falls through to the else branch and yields a
     * FilterViewModel2.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (index) {
        // scope.get() infers its type from the constructor parameter and resolves it from Koin; if
        // no definition exists for that type, resolution throws.
        0 -> CameraRepository(scope.get())
        1 -> provideDatabase(scope.androidContext())
        2 -> provideCameraDao(scope.get())
        // Each call creates a fresh Repository, so this holder and the photo holder never share
        // one.
        3 -> VideoRepositoryHolder(Repository())
        4 -> PhotoRepositoryHolder(Repository())
        5 -> RatioViewModel()
        6 -> BackgroundViewModel()
        7 -> FeatureViewModel()
        8 -> EditorViewModel()
        // The Android context given to Koin must be the Application; any other context makes this
        // cast throw ClassCastException.
        9 -> StickerViewModel(scope.androidContext() as Application)
        10 -> SettingsViewModel()
        11 -> AdjustViewModel()
        12 -> DrawingStyleViewModel()
        13 -> FilterViewModel()
        14 -> PresetViewModel()
        15 -> GalleryViewModel(scope.get())
        16 -> CameraFilterViewModel()
        17 -> CropViewModel()
        18 -> DrawViewModel()
        else -> FilterViewModel2()
    }
}
