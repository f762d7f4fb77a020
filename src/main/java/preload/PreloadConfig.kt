/*
 * Holds an identifier, a use flag and an optional buffer size.
 */
package preload

data class PreloadConfig(val id: String, val isUse: Boolean, val bufferSize: Int? = null)
