package model

// The video screen's names for the camera settings (one definition in app.camera.settings).
typealias FlashState = app.camera.settings.FlashMode
typealias VideoResolution = app.camera.settings.ResolutionPreset
typealias WhiteBalance = app.camera.settings.WhiteBalanceMode
