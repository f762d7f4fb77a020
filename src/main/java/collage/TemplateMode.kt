package collage

/** How a template image slot is filled: NONE marks an empty slot. */
enum class TemplateMode { NONE, FILL, FIT }
