/*
 * Holds one saved photo or video row and passes it between screens as a Parcelable. Every alias
 * property and function reads one of the same five fields. writeToParcel and CREATOR must keep one
 * field order: id, imgUrl, type, favorite, savedTime.
 */
package dh

import android.os.Parcel
import android.os.Parcelable

/** A tb_camera row: a saved photo or video. */
data class GalleryItem(
    val id: Long,
    val imgUrl: String,
    val type: String,
    val favorite: Boolean,
    val savedTime: Long
) : Parcelable {
    // the names the screens read the same columns by
    val path: String get() = imgUrl
    val imageUrl: String get() = imgUrl
    val uri: String get() = imgUrl
    val isFavorite: Boolean get() = favorite
    val area: Long get() = savedTime
    fun id(): Long = id
    fun path(): String = imgUrl
    fun filePath(): String = imgUrl
    fun mediaType(): String = type
    fun type(): String = type
    fun timestamp(): Long = savedTime
    /**
     * The JVM name is changed so this function does not clash with the isFavorite property's
     * getter.
     */
    @JvmName("isFavoriteValue")
    fun isFavorite(): Boolean = favorite

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(imgUrl)
        dest.writeString(type)
        // The Boolean is sent as 1 or 0, and createFromParcel reads any nonzero value as true.
        dest.writeInt(if (favorite) 1 else 0)
        dest.writeLong(savedTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GalleryItem> {
            override fun createFromParcel(source: Parcel) = GalleryItem(
                source.readLong(), source.readString()!!, source.readString()!!, source.readInt() != 0, source.readLong()
            )
            override fun newArray(size: Int) = arrayOfNulls<GalleryItem>(size)
        }
    }
}
