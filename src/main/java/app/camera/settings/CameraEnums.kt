package app.camera.settings

// Camera settings stored by ordinal in "Rolling_Icon_SharePreference"; keep the order.

/** Preview ratio; [value] is height / width of a portrait frame. */
enum class AspectRatio(val value: Float) { RATIO_1_1(1f), RATIO_4_3(4f / 3f), RATIO_16_9(16f / 9f), FULL(2f) }

enum class FlashMode { OFF, ON }

/** Self-timer: OFF, 3, 5 and 10 seconds. */
enum class CameraMode { OFF, SEC_3, SEC_5, SEC_10 }
typealias TimerMode = CameraMode

/** Collage capture layouts; NONE (ordinal 7) is the stored default. */
enum class CollageType { SQUARE, TWO_VERTICAL, TWO_HORIZONTAL, THREE_VERTICAL, THREE_HORIZONTAL, GRID_3_3, GRID_2_2, NONE }

/** White balance presets as the panels name them. */
enum class WhiteBalanceMode { DEFAULT, FOGGY, DAYLIGHT, SPIKE, GLOAM }

/** Focus modes; BaseCameraManager.applyCaptureSettings switches on the ordinal. */
enum class FocusMode { NONE, FACE_DETECTION, MACRO, INFINITY, CENTER }
typealias State = FocusMode
typealias SceneMode = FocusMode

enum class ResolutionPreset(val width: Int, val height: Int) { RES_720P(1280, 720), RES_1080P(1920, 1080), RES_4K(3840, 2160) }

/** The countdown, as applyTimerMode names it. */
typealias TimerScheduler = CountdownController
