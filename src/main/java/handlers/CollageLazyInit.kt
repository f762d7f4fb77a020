package handlers

/** The collage screen's lazy values (kind 3: the crop ratio tabs, kind 4: the loading dialog). */
typealias CollageLazyInit = app.collage2.CollageActionHandler2
