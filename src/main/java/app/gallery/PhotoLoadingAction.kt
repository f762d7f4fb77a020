package app.gallery

import app.view.gone

/**
 * Hides the loading indicator of a photo once its image has loaded or failed.
 */
class PhotoLoadingAction(
    private val holder: PhotoAdapter.PhotoViewHolder,
    private val mode: Int
) : () -> Unit {
    override fun invoke(): Unit = when (mode) {
        0 -> holder.binding.pbLoading.gone()
        else -> holder.binding.pbLoading.gone()
    }
}
