package collage

import android.os.Parcel
import android.os.Parcelable

/** A saved collage (intent extra KEY_DRAFT): its layers as JSON, rebuilt by SuspendBlock. */
class CollageState(val layersJson: String?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(layersJson)

    companion object CREATOR : Parcelable.Creator<CollageState> {
        override fun createFromParcel(source: Parcel) = CollageState(source.readString())
        override fun newArray(size: Int) = arrayOfNulls<CollageState>(size)
    }
}
