package app.camera

/** The recording-time job OverlayResetCoroutine starts: runs the manager's recording timer. */
internal class RecordingJob(private val manager: BaseCameraManager) {
    suspend operator fun invoke() = manager.updateRecordingTimer()
}
