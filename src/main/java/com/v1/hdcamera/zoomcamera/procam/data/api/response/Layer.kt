/*
 * Describes one layer of a layout that Gson reads from a JSON response and that Android components
 * pass between each other as a Parcelable.
 */
package com.v1.hdcamera.zoomcamera.procam.data.api.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.model.Position
import app.model.Rotation
import app.model.Size2

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson builds by reflection.
 */
@Keep
@Parcelize
data class Layer(
    @SerializedName("type") val type: String,
    @SerializedName("position") val position: Position,
    @SerializedName("size") val size: Size2,
    @SerializedName("rotation") val rotation: Rotation,
    @SerializedName("imageUrl") val imageUrl: String
) : Parcelable
