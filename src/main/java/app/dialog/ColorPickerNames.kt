package app.dialog

/** onColorChange under the name the text panel sets. */
var ColorPickerDialog.onColorChangeListener: (Int) -> Unit
    get() = onColorChange
    set(value) { onColorChange = value }
