/*
 * Holds the language screen's language list, its two check icons and its top and bottom ad
 * containers, all supplied by the caller.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Views of activity_language_start. */
class LanguageStartBinding(
    private val rootView: ConstraintLayout,
    val frAdsLangBottom: FrameLayout,
    val frAdsLangTop: FrameLayout,
    val ivCheckLeft: ImageView,
    val ivCheckRight: ImageView,
    val rvLanguage: RecyclerView
) : ViewBinding {
    /**
     * Returned as View; the field itself keeps the ConstraintLayout type.
     */
    override fun getRoot(): View = rootView
}
