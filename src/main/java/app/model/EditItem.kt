package app.model

import android.graphics.Typeface

/** A font row of the text panel: its name, typeface and selection mark. */
data class EditItem(val text: String, val typeface: Typeface?, val isSelected: Boolean = false)
