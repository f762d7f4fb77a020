package frame

/** Collage frames. */
typealias FrameAdapter = collageadapter.CollageAdapterReskin2
