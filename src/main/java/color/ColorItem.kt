package color

/** The background panel's colour item under the name ColorEditHandler imports. */
typealias ColorItem = item.ColorItem
