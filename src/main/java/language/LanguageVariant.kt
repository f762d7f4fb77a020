package language

/** One flag row of a language; [code] tells variants apart (their name by default). */
data class LanguageVariant(
    val name: String,
    val icon: Int,
    val selected: Boolean = false,
    val code: String = name
)
