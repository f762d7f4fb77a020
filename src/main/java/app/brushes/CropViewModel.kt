package app.brushes

import base.BaseViewModel

/** Registered with Koin (CameraQueryFunction kind 15); the screens add what they read. */
class CropViewModel : BaseViewModel()
