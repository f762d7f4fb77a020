package models

/** The functions of the edit-background panel; ColorEditHandler and updateModeUi dispatch on these ordinals. */
enum class BackgroundType { UPLOAD, BLUR, SELECT, COLOR, TEMPLATE }
