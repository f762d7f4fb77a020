package app.common

/** State shared by the tap listeners. */
object BitmapUtils {
    /** When the last tap went through, in ms; every tap listener waits 500 ms after it. */
    @JvmField
    var lastClickTime = 0L

    // Table-API settings Home takes from the remote config ("version_update_data").
    @JvmField var baseUrlDataApi = ""
    @JvmField var xCTokenKeyName = ""
    @JvmField var xCToken = ""
    @JvmField var versionUpdateNewData = ""
    @JvmField var tableId = ""
    @JvmField var codeSticker = ""
    @JvmField var codeBackground = ""

    /** [bitmap] scaled to fit within [maxW] x [maxH], keeping its aspect ratio (never enlarged). */
    @JvmStatic
    fun resize(bitmap: android.graphics.Bitmap, maxW: Int, maxH: Int): android.graphics.Bitmap {
        val s = minOf(maxW.toFloat() / bitmap.width, maxH.toFloat() / bitmap.height, 1f)
        if (s >= 1f) return bitmap
        return android.graphics.Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * s).toInt()), maxOf(1, (bitmap.height * s).toInt()), true)
    }

    /** A tap listener with the shared 500 ms guard (see tap). */
    @JvmStatic
    fun setSafeClickListener(view: android.view.View, action: (android.view.View) -> Unit) =
        com.v1.hdcamera.zoomcamera.procam.utils.tap(view, action)
}
