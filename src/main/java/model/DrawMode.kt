package model

/** Whether a drawing is under way on the canvas. */
enum class DrawMode { NONE, DRAWING }
