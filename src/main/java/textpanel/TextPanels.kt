package textpanel

import androidx.fragment.app.Fragment

// Text tool panels the photo-edit screen holds; no screen code shows them.
class TextPanel : Fragment()
class TextColorPanel : Fragment()
class TextStylePanel : Fragment()
class FontPanel : Fragment()
