package app.camera2

/** The bottom-bar setting tab that is open. */
enum class ControlMode { NONE, AMP, WB, ZOOM, BRIGHTNESS }
typealias CameraMode = ControlMode
