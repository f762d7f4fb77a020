package stickerpanel

import androidx.fragment.app.Fragment

// Sticker and background panels the photo-edit screen holds; no screen code shows them.
class StickerPickerPanel : Fragment()
class StickerPanel : Fragment()
class BackgroundPanel : Fragment()
