package draft

/** A saved collage to reopen (intent extra KEY_DRAFT). */
typealias CollageDraft = collage.CollageState
