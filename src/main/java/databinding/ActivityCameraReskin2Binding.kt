/*
 * Exposes the camera layout binding under the camera screen binding name used by the camera
 * screen.
 */
package databinding

typealias ActivityCameraReskin2Binding = app.ui.binding.CameraLayoutBinding
