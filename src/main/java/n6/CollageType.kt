package n6

/** The intro's name for [AdPlacement]. */
typealias CollageType = AdPlacement
