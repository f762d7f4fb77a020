package languagepicker

import language.LanguageItem

/**
 * Orders the selected language last and the others by name descending; the caller reverses the
 * result, so the selection comes first and the rest read A to Z.
 */
class LanguageItemComparator : Comparator<LanguageItem> {
    override fun compare(a: LanguageItem, b: LanguageItem): Int {
        val bySelection = selected(a).compareTo(selected(b))
        return if (bySelection != 0) bySelection else b.name.compareTo(a.name)
    }

    private fun selected(item: LanguageItem) = item.variant.selected || item.variants.any { it.selected }
}
