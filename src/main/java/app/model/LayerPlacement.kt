package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Where a remote layer sits (response.Layer); nothing reads their values yet.
@Parcelize
class Position : Parcelable

@Parcelize
class Rotation : Parcelable
