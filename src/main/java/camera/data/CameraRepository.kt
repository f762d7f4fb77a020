package camera.data

import ch.CameraDao

/**
 * Takes a CameraDao and declares no members of its own.
 */
class CameraRepository(private val cameraDao: CameraDao)
