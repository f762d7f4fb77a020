package app.gallery

import app.view.gone

/**
 * Hides the loading indicator of a thumbnail once its image has loaded or failed.
 */
class ThumbnailLoadingAction(
    private val holder: ThumbnailAdapter.ThumbnailViewHolder,
    private val mode: Int
) : () -> Unit {
    /**
     * Success (mode 0) and failure (any other mode) both just hide the indicator.
     */
    override fun invoke(): Unit = when (mode) {
        0 -> holder.binding.pbLoading.gone()
        else -> holder.binding.pbLoading.gone()
    }
}
