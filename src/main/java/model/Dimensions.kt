package model

/** A width x height pair (photo resolution). */
data class Dimensions(val width: Int, val height: Int)
