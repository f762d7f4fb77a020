package app.grid

// The video callbacks' names for the grid styles and their list rows.
typealias GridMode = grid.GridMode
typealias GridItem = grid.GridItem
