package app.ui.binding

// The frame item bindings under the names the frame adapters use.
typealias CollageItemBinding = DataFrameCollageItemBinding
typealias CollageFullItemBinding = DataFrameCollageFullItemBinding
