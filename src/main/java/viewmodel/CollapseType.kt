package viewmodel

/** The feedback sheet's remote screen settings (read from the remote config; none are used yet). */
class CollapseType
