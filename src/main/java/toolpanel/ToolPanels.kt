package toolpanel

import androidx.fragment.app.Fragment

// Draw, frame and filter panels the photo-edit screen holds; no screen code shows them.
class DrawPanel : Fragment()
class FramePanel : Fragment()
class FilterPanel : Fragment()
