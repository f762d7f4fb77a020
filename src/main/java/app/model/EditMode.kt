package app.model

/**
 * The text panel's modes. EditorValueHandler dispatches a picked colour by ordinal: 3 text colour,
 * 6 stroke colour, 8 shadow colour.
 */
enum class EditMode {
    EDIT, TEXT_FONT, FONT_SIZE, TEXT_COLOR, TEXT_OPACITY, EDIT_ROTATION, TEXT_STROKE, TEXT_STYLE,
    TEXT_SHADOW, TEXT_ALIGN, AARC_MODE, EDIT_SPACING;

    companion object {
        /** The names EditorValueHandler reads the size and rotation modes by. */
        @JvmField val SIZE = FONT_SIZE
        @JvmField val ROTATION = EDIT_ROTATION
    }
}
