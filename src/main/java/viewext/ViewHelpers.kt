package viewext

// Forwarders to util.ViewUtils, the one implementation of the view helpers.
typealias ViewUtils = util.ViewUtils
