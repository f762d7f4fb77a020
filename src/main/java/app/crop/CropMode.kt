package app.crop

/** How CropImageView sizes its frame: the whole image, a fixed ratio, or free. */
enum class CropMode { FIT_IMAGE, CUSTOM, FREE }
