package model

/** The four corners a layer can be snapped to, by ordinal. */
enum class Corner { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }
