package app.gallery2

/** The pop-up's own click closes it. */
typealias PopupClickListener = DismissClickListener
