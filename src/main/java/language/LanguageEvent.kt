package language

/** A row of the language list; tapping it is passed back to the view model as this event. */
sealed class LanguageEvent {
    abstract val code: String
    abstract val name: String
    abstract val flagRes: Int
    abstract val selected: Boolean

    /** Text naming the choice, shown as the confirm button's description. */
    fun subtitleText(): String = name

    data class SelectLanguage(
        val id: String,
        override val name: String,
        override val flagRes: Int,
        override val selected: Boolean,
        val preselected: Boolean = false
    ) : LanguageEvent() {
        override val code: String get() = id
    }

    data class ToggleExpand(
        val id: String,
        override val name: String,
        override val flagRes: Int,
        val expanded: Boolean,
        val preselected: Boolean = false
    ) : LanguageEvent() {
        override val code: String get() = id
        override val selected: Boolean get() = false
    }

    data class SelectVariant(
        val variantName: String,
        val id: String,
        override val flagRes: Int,
        override val selected: Boolean,
        override val code: String
    ) : LanguageEvent() {
        override val name: String get() = variantName
    }
}
