package app.collage4

/** The bottom-menu handler under the name MainFunctionFragment uses. */
typealias DelayedRunner = ToolsMenuHandler
