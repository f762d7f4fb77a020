package app.adjust

// The background panel's handlers under the names EditBackgroundFragment uses.
typealias EditCallback = ColorEditHandler
typealias OpacitySeekListener = SliderChangeListener
