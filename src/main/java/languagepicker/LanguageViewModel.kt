/*
 * Builds and holds the state of a language picker list. The companion loadLanguages starts from
 * nine fixed languages and, when the config is enabled, gives some of them sub-variants. It then
 * filters and orders them by the config's code list and marks at most one entry as preselected.
 * updateItems stores the items and flattens them into display rows. applyModel turns each user
 * event into a copied, reselected list and feeds it back through updateItems. Call loadLanguages
 * first: before that, items is empty and the skip target is null.
 */
package languagepicker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.obvero.ui.language.LanguageStartActivity
import com.v1.hdcamera.zoomcamera.procam.R
import config.LanguageConfig
import language.LanguageEvent
import language.LanguageItem
import language.LanguageVariant
import navigation.ViewUtilsHelper

class LanguageViewModel : ViewModel() {

    /**
     * Rebuilt and replaced whole on every updateItems call; the LiveData value setter has to be
     * called on the main thread.
     */
    val displayItems = MutableLiveData<List<LanguageEvent>>()
    /**
     * Starts empty and changes only when applyModel handles a selection event.
     */
    val subtitle = MutableLiveData("")

    /**
     * Holds the last list given to updateItems; applyModel maps over it, so every change starts
     * from this copy.
     */
    private val items = ArrayList<LanguageItem>()

    /**
     * Example: given two items where the first is expanded with three variants, the result is 1 +
     * 3 + 1 = 5 events, with each variant row right after its parent row.
     */
    fun updateItems(list: List<LanguageItem>) {
        items.clear()
        items.addAll(list)

        val display = mutableListOf<LanguageEvent>().apply {
            list.forEach { item ->
                val baseEvent = item.selectEvent()
                if (item.expanded) {
                    // Variant rows carry the parent item's code as id and their own code, which
                    // SelectVariant later matches on.
                    val variantEvents = item.variants.map { v ->
                        LanguageEvent.SelectVariant(
                            variantName = v.name,
                            id = item.code,
                            flagRes = v.icon,
                            selected = v.selected,
                            code = v.code
                        )
                    }
                    addAll(listOf(baseEvent) + variantEvents)
                } else add(baseEvent)
            }
        }
        displayItems.value = display
    }

    /**
     * Returns the first item whose base variant or any sub-variant is selected, or null; the
     * isSelected preselection flag does not count.
     */
    fun findSelected(): LanguageItem? =
        items.firstOrNull { it.variant.selected || it.variants.any { v -> v.selected } }

    // Next screen of the config given to loadLanguages, opened by skip
    private var nextScreen: String? = null

    /**
     * Stores the skip target, then calls the companion without selectedCode or variant, so only
     * the buffer preselection path can apply.
     */
    fun loadLanguages(config: LanguageConfig?, page: Int) {
        nextScreen = config?.nextScreen
        loadLanguages(this, config, page)
    }

    fun onItemSelected(model: LanguageEvent) = applyModel(model)

    /** Confirm: the activity saves the selection and opens the next screen. */
    fun onButtonClicked(activity: LanguageStartActivity) = activity.saveLanguageSelection()

    /** Skip: opens the next screen without saving a language. */
    fun onSkipClicked(activity: LanguageStartActivity) = ViewUtilsHelper.openNextScreen(activity, nextScreen, false)

    /**
     * A selected base variant wins over a selected sub-variant; returns null when nothing is
     * selected.
     */
    fun getSelectedName(): String? {
        val selected = findSelected() ?: return null
        return if (selected.variant.selected) selected.variant.name
        else selected.variants.firstOrNull { it.selected }?.name
    }



    /**
     * Every branch clears isSelected on all items, so the preselection mark disappears after the
     * first interaction. SelectLanguage selects only the base variant of the item with a matching
     * id and clears all sub-variants. ToggleExpand flips expanded only for the matching id and
     * keeps selections.
     */
    fun applyModel(model: LanguageEvent) {
        when (model) {
            is LanguageEvent.SelectLanguage -> {
                val updated = items.map {
                    it.copy(
                        variant = it.variant.copy(selected = it.id == model.id),
                        variants = it.variants.map { v -> v.copy(selected = false) },
                        isSelected = false
                    )
                }
                updateItems(updated)
            }

            is LanguageEvent.ToggleExpand -> {
                val updated = items.map {
                    val expanded = if (it.id == model.id) !it.expanded else it.expanded
                    it.copy(expanded = expanded, isSelected = false)
                }
                updateItems(updated)
            }

            is LanguageEvent.SelectVariant -> {
                // Clears every base variant and selects each sub-variant, in any item, whose code
                // equals model.code.
                val updated = items.map {
                    it.copy(
                        variant = it.variant.copy(selected = false),
                        variants = it.variants.map { v -> v.copy(selected = (v.code == model.code)) },
                        isSelected = false
                    )
                }
                updateItems(updated)
            }
        }

        // Expanding or collapsing leaves the subtitle as it was.
        if (model !is LanguageEvent.ToggleExpand) {

        subtitle.value = model.subtitleText()
        }
    }

    companion object {
        fun loadLanguages(
            viewModel: LanguageViewModel,
            config: LanguageConfig?,
            page: Int = 2,
            selectedCode: String? = null,
            variant: String? = null
        ) {
            // Each language starts with only its base variant and no sub-variants.
            var languages = arrayOf(
                LanguageItem(
                    "English",
                    "en",
                    LanguageVariant("English", R.drawable.ic_language_en)
                ),
                LanguageItem(
                    "Spanish",
                    "es",
                    LanguageVariant("Espa\u00f1ola", R.drawable.ic_language_es)
                ),
                LanguageItem(
                    "Portuguese",
                    "pt",
                    LanguageVariant("Portugu\u00eas", R.drawable.ic_language_pt)
                ),
                LanguageItem(
                    "Russian",
                    "ru",
                    LanguageVariant("\u0420\u0443\u0441\u0441\u043a\u0438\u0439", R.drawable.ic_language_russian)
                ),
                LanguageItem(
                    "Japanese",
                    "ja",
                    LanguageVariant("\u65e5\u672c\u8a9e", R.drawable.ic_language_jp)
                ),
                LanguageItem(
                    "Korean",
                    "ko",
                    LanguageVariant("\ud55c\uad6d\uc778", R.drawable.ic_language_ko)
                ),
                LanguageItem(
                    "Hindi",
                    "hi",
                    LanguageVariant("\u0939\u093f\u0928\u094d\u0926\u0940", R.drawable.ic_language_hi)
                ),
                LanguageItem(
                    "French",
                    "fr",
                    LanguageVariant("Fran\u00e7ais", R.drawable.ic_language_fr)
                ),
                LanguageItem(
                    "German",
                    "de",
                    LanguageVariant("Deutsch", R.drawable.ic_language_de)
                )
            ).asList()

            // Codes are compared in lowercase; any code without a branch, such as fr, de or hi,
            // gets an empty variant list.
            val appVersion = config?.isEnabled ?: false
            if (appVersion) {
                languages = languages.map { lang ->
                    val variants = when (lang.code.lowercase()) {
                        "en" -> listOf(
                            LanguageVariant("American", R.drawable.ic_language_us),
                            LanguageVariant("British", R.drawable.ic_language_en),
                            LanguageVariant("Indian", R.drawable.ic_language_hi)
                        )

                        "es" -> listOf(
                            LanguageVariant("Spanish", R.drawable.ic_language_es),
                            LanguageVariant("Mexican", R.drawable.ic_language_mexico)
                        )

                        "pt" -> listOf(
                            LanguageVariant("Portuguese", R.drawable.ic_language_pt),
                            LanguageVariant("EU", R.drawable.ic_language_eu),
                            LanguageVariant("Brazil", R.drawable.ic_language_brazin)
                        )

                        "ru" -> listOf(
                            LanguageVariant("Surzhyk", R.drawable.ic_language_ukraina),
                            LanguageVariant("Trasianka", R.drawable.ic_language_belarus),
                            LanguageVariant("Pidgin", R.drawable.ic_language_russian),
                            LanguageVariant("Russian", R.drawable.ic_language_russian)
                        )

                        "ja" -> listOf(
                            LanguageVariant("Japanese", R.drawable.ic_language_jp)
                        )

                        "ko" -> listOf(LanguageVariant("Korean", R.drawable.ic_language_ko))
                        else -> emptyList()
                    }
                    lang.copy(variants = variants)
                }
            }



            // Entries are not trimmed, so each one must match a code exactly after lowercasing. A
            // null config yields a single empty entry that matches nothing.
            val enabledList = (config?.languages ?: "").lowercase().split(",")

            // The result follows the config's order, and a code listed twice appears twice; for
            // example "de,en" gives German then English. If nothing matches, the full list is
            // used.
            val filteredLanguages = enabledList.map { code ->
                languages.find { it.code == code }
            }.filterNotNull().takeIf { it.isNotEmpty() } ?: languages

            // 1-based position of the item to preselect; -1 disables preselection
            var buffer = config?.details?.bufferSize ?: 2
            // With isUse true, only page 1 or lower keeps the buffer; with isUse false, the page
            // is ignored. Example: isPreload true, isUse true, page 2 gives -1. A missing
            // bufferSize defaults to 2.
            val firstPage = config?.details?.isUse == true && page <= 1
            val skipPreselect = config?.details?.isUse == true && !firstPage
            if (config?.details?.isPreload != true || skipPreselect) buffer = -1

            // Evaluates to -1 when selectedCode is null or not in the list, which sends control to
            // the buffer branch.
            val selectedIndex = filteredLanguages.indexOfFirst { it.code == selectedCode }
            val finalList =
                if (selectedCode != null && selectedIndex >= 0) {
                    val item = filteredLanguages[selectedIndex]
                    // An item without sub-variants gets its base variant selected. Otherwise the
                    // sub-variants are matched by name against variant, and the item is expanded
                    // so they show.
                    val updatedSelectedItem =
                        if (item.variants.isEmpty()) item.copy(variant = item.variant.copy(selected = true))
                        else item.copy(
                            variants = item.variants.map { v -> v.copy(selected = v.name == variant) },
                            expanded = true
                        )
                    val mutableList = filteredLanguages.toMutableList()
                    mutableList[selectedIndex] = updatedSelectedItem
                    // The list is ordered by LanguageItemComparator and then reversed, so the
                    // order is descending by that comparator.
                    mutableList
                        .sortedWith(LanguageItemComparator())
                        .reversed()
                } else {
                    // Example: buffer 2 with the nine default languages marks the second one,
                    // Spanish. A buffer of -1 or one above the list size leaves the list unmarked.
                    if (buffer in 1..filteredLanguages.size) {
                        val mutableList = filteredLanguages.toMutableList()
                        val index = buffer - 1
                        mutableList[index] = mutableList[index].copy(isSelected = true)
                        mutableList
                    } else filteredLanguages
                }
            // Replaces the stored items and publishes the new display rows.
            viewModel.updateItems(finalList)
        }
    }
}
