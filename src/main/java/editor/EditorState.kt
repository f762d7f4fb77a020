package editor

/** The collage editor's saved state slot (held, not yet read). */
class EditorState
