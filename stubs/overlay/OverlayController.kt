// Stands in for an ad SDK's overlay controller whose listener shows a close button (only reached
// through banner.BannerTaskRunnable kind 8, which nothing in the app posts).
package overlay

class OverlayController {
    class BindInternalEventListener(@JvmField val binding: Binding)

    class Binding(@JvmField val btnClose: android.view.View)
}
