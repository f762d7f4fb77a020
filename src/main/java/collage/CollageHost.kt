package collage

/** A screen that shows the canvas' busy and saving states. */
interface CollageHost {
    fun setLoadingState(isLoading: Boolean)
    fun setSaveState(isSaving: Boolean)
}
