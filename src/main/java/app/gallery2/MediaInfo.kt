/*
 * Holds six text fields that describe one media file, set once in the constructor and never
 * changed afterwards.
 */
package app.gallery2

class MediaInfo(
    path: String, type: String, size: String, resolution: String, date: String, time: String
) {
    val path: String
    val type: String
    val size: String
    val resolution: String
    val date: String
    val time: String

    /**
     * The fields are assigned in the same order as the constructor parameters.
     */
    init {
        this.path = path
        this.type = type
        this.size = size
        this.resolution = resolution
        this.date = date
        this.time = time
    }
}
