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
}
