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

    /** [bitmap] scaled to exactly [w] x [h] (stickers enter at 256 x 256, frame images at 512 x 512). */
    @JvmStatic
    fun resize(bitmap: android.graphics.Bitmap, w: Int, h: Int): android.graphics.Bitmap =
        android.graphics.Bitmap.createScaledBitmap(bitmap, w, h, true)

    /** A tap listener with the shared 500 ms guard (see tap). */
    @JvmStatic
    fun setSafeClickListener(view: android.view.View, action: (android.view.View) -> Unit) =
        com.v1.hdcamera.zoomcamera.procam.utils.tap(view, action)
}
