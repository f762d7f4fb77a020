package databinding

/** The photo-edit screen's binding under the names its users import. */
typealias PhotoEditBinding = app.ui.binding.PhotoEditBinding2
typealias PhotoEditActivityBinding = app.ui.binding.PhotoEditBinding2
typealias ActivityPhotoEditReskin2Binding = app.ui.binding.PhotoEditBinding2
