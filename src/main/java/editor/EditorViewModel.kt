package editor

/** The photo-edit draw panel shares the photo-edit screen's view model. */
typealias EditorViewModel = viewmodel.EditViewModel
