// Stands in for the foreign audio-recording feature's row (not part of this app; t0_2 cases 5 and 6).
package model

data class Recording(val path: String, val title: String, val isFavorite: Boolean, val addedOn: Long)
