package app.camera2

/** The camera's filter model under the name the Koin module registers it by. */
typealias CameraFilterViewModel = FilterViewModel
