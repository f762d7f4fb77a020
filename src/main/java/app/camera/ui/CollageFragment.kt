package app.camera.ui

import app.collage2.CollageBitmapLoader

/** A collage part whose [loader] fills the photo layout (CollectionsUtil task 0 runs it). */
class CollageFragment(val loader: CollageBitmapLoader)
