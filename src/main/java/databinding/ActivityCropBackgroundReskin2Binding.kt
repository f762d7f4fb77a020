package databinding

/** The crop-background binding under the name the crop Done action uses. */
typealias ActivityCropBackgroundReskin2Binding = app.ui.binding.CropLayoutBinding
