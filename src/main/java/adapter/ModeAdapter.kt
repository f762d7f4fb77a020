package adapter

/** The background panel's function list (blur, upload, select, colour, template). */
typealias ModeAdapter = app.adapters.BackgroundAdapter
