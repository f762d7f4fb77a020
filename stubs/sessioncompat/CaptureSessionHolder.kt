// Stands in for CameraX camera2-internal holder of a CameraCaptureSession (see session/).
package sessioncompat

class CaptureSessionHolder(@JvmField val session: Any)
