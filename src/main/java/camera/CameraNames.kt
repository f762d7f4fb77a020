package camera

// The camera settings under this package's names (one definition in app.camera.settings).
typealias TimerMode = app.camera.settings.CameraMode
typealias VideoResolution = app.camera.settings.ResolutionPreset
typealias WhiteBalanceMode = app.camera.settings.WhiteBalanceMode
