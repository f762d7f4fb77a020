package databinding

/** The colour-picker panel binding under the name androidx.lifecycle.l1 case 5 casts to. */
typealias FragmentColorPickerBinding = app.ui.binding.PhotoEditBinding
