package li

import base.BaseViewModel

/** Registered with Koin (CameraQueryFunction kind 15). */
class FeatureViewModel : BaseViewModel()
