package category

import app.model.BackgroundItem

/** A category of remote backgrounds shown after a background removal. */
data class EffectCategory(val id: String, val name: String, val effects: List<BackgroundItem>, val isSelected: Boolean = false) {
    val items get() = effects
}
