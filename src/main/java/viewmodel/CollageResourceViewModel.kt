package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.brushes.StickerViewModel
import app.photoedit.ui.backgrounds
import app.photoedit.ui.frames
import app.model.BackgroundCategory
import app.model.BackgroundItem
import app.model.CategoryItem
import app.model.StickerCategory
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The collage's remote content (backgrounds, frames, stickers) is held by the shared StickerViewModel. */
typealias CollageResourceViewModel = StickerViewModel

/** Background categories (the primary records). */
val CollageResourceViewModel.state: LiveData<List<BackgroundCategory>>
    get() = primaryStickers.map { list ->
        list.map { c -> BackgroundCategory(c.id.toString(), c.name, c.items.map { BackgroundItem(it.id.toString(), it.urlImage) }) }
    }

/** Frame categories (the secondary records). */
val CollageResourceViewModel.backgroundList: LiveData<List<CategoryItem>>
    get() = frames

/** Sticker categories (the tertiary records). */
val CollageResourceViewModel.stickerList: LiveData<List<StickerCategory>>
    get() = backgrounds

/** Loads the frame records. */
class LoadLayoutsTask(private val vm: CollageResourceViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.loadFrames()
}

/** Loads the background records. */
class LoadBackgroundsTask(private val vm: CollageResourceViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.loadFonts()
}

/** Loads the sticker records. */
class LoadStickersTask(private val vm: CollageResourceViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.loadStickers()
    }
}
