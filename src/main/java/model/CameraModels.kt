package model

import app.camera.settings.CollageType

typealias FilterCategory = app.camera2.model.FilterCategory
typealias FilterOption = app.camera2.model.FilterOption

/** A collage layout of the camera's mode list. */
data class EffectItem(val id: Int, val icon: Int, val isSelected: Boolean, val type: CollageType)
