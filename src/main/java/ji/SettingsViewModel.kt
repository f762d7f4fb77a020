package ji

import base.BaseViewModel

/** Registered with Koin (CameraQueryFunction kind 15). */
class SettingsViewModel : BaseViewModel()
