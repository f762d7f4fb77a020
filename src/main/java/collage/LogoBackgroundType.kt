package collage

/** What fills the canvas behind the layers (ordinals 0 and 1 are read by the layout listeners). */
enum class LogoBackgroundType { IMAGE, COLOR, NONE, TRANSPARENT }
