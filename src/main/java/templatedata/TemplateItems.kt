package templatedata

// Items of the template lists (androidx.lifecycle.l1 cases 3, 4 and 24).
typealias PresetItem = drawing.CollageItem

/** A template row: a frame, a sticker, or both. */
class TemplateItem(val frame: String?, val sticker: String?)
