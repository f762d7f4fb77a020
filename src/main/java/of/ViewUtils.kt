package of

/** One ViewUtils for the app: util.ViewUtils. */
typealias ViewUtils = util.ViewUtils
