/*
 * A width and height pair, both stored as Double, that Gson maps from JSON keys of the same names
 * and Android passes between components as a Parcelable.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Size2(
    @SerializedName("width")
    val width: Double,
    @SerializedName("height")
    val height: Double
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android looks it up when
         * it recreates a Size2 from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Size2> = SizeCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    class SizeCreator : Parcelable.Creator<Size2> {
        /**
         * Reads width and then height, the same order in which writeToParcel writes them. Swapping
         * either order would silently swap the two dimensions.
         */
        override fun createFromParcel(parcel: Parcel): Size2 {
            return Size2(
                width = parcel.readDouble(),
                height = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Size2?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(width)
        dest.writeDouble(height)
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }
}
