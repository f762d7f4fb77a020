package app.language

/** The language list rows compared by app.media.DiffCallback. */
typealias LanguageEvent = language.LanguageEvent
