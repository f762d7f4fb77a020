package app.adjust

import app.ui.binding.ExposureControlBinding

/** The brightness panel's value label (its progress view). */
val ExposureControlBinding.brightnessValue get() = progressView
