package app.camera.coroutine

import app.dialog.WallpaperDialogHelper

/** After the home and lock wallpapers are set: closes the dialogs and reports it, as the dialog's own taps do. */
internal fun WallpaperDialogHelper.showNotifyInstalled() {
    dismissDialogs()
    action.invoke("HOME_AND_LOCK")
}

/** The factory and configuration DispatchFunction kind 2 opens a database with. */
typealias DatabaseFactory = androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
typealias DatabaseConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration

/** The album tap of the video screen: opens the gallery or the last shot (CollectionsUtil's last task). */
suspend fun BackgroundTask(activity: com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity) =
    CollectionsUtil(6, activity).execute()
