// Stands in for a camera library's internal queued task and its owner (only reached through
// banner.BannerTaskRunnable kind 1, which nothing in the app posts).
package camera

abstract class CameraTask {
    abstract fun perform()
}

class CameraTaskOwner
