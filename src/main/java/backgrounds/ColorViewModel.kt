package backgrounds

// The border colour list under ClickAction's name.
typealias ColorViewModel = adapter.ChooseColorBorderAdapter
