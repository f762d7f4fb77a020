package factories

import app.media.GalleryAdapter

/** Makes the favourites' list adapter; kind is the factory case the screen asks for. */
class AdapterFactory(private val kind: Int) : () -> GalleryAdapter {
    override fun invoke() = GalleryAdapter()
}
