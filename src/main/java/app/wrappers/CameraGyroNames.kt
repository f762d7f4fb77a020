package app.wrappers

import app.ui.binding.CameraLayoutBinding
import layouts.BannerLayoutViews

// The camera's level-line groups (pitch: horizontal line, yaw: vertical line).
val CameraLayoutBinding.horizontalGyro get() = BannerLayoutViews(buttonA.root)
val CameraLayoutBinding.verticalGyro get() = BannerLayoutViews(buttonB.root)
