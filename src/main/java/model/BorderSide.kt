package model

/** The cell edge a border drag moves. */
enum class BorderSide { LEFT, TOP, RIGHT, BOTTOM }
