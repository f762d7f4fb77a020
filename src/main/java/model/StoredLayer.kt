package model

/** A draft's layer as SuspendBlock reads it. */
typealias StoredLayer = collage.SerializedItem
