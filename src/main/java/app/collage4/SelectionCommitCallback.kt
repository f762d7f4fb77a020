package app.collage4

/**
 * Runs once the text panel's font list has committed: scrolls the list to the selected font
 * ([index], -1 = none). [kind] 0 follows the first load, 1 a refresh; both scroll the same way.
 */
class SelectionCommitCallback(private val index: Int, private val fragment: TextEditFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (index >= 0 && fragment.view != null) fragment.binding.fontRecycler.scrollToPosition(index)
    }
}
