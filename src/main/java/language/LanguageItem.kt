package language

/**
 * A language of the start list: [variant] is its own row, [variants] the regional rows shown when
 * [expanded]; [isSelected] marks the preselected row.
 */
data class LanguageItem(
    val name: String,
    val code: String,
    val variant: LanguageVariant,
    val variants: List<LanguageVariant> = emptyList(),
    val expanded: Boolean = false,
    val isSelected: Boolean = false
) {
    val id: String get() = code

    /** Language code saved when this item is chosen. */
    val language: String get() = code

    /** A tap on a language with variants expands it, otherwise selects it. */
    fun selectEvent(): LanguageEvent =
        if (variants.isEmpty()) LanguageEvent.SelectLanguage(id, variant.name, variant.icon, variant.selected, isSelected)
        else LanguageEvent.ToggleExpand(id, variant.name, variant.icon, expanded, isSelected)
}
