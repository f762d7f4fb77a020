package app.collage3

/** A shaped collage cell whose outline colour and width can be set. */
interface Borderable {
    fun setBorderColor(color: Int)
    fun setBorderWidth(width: Float)
}
