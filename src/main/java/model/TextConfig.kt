package model

/** A text layer's style as the edit view model carries it. */
typealias TextConfig = style.CanvasState
