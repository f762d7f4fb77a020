package settings

// The camera settings under their short package name (one definition in app.camera.settings).
typealias CameraMode = app.camera.settings.CameraMode
typealias CollageType = app.camera.settings.CollageType
typealias FocusMode = app.camera.settings.FocusMode
typealias WhiteBalanceMode = app.camera.settings.WhiteBalanceMode

/** Whether AE/AF are locked by a long press. */
class LockState { var locked = false }
