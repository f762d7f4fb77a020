/*
 * Fails a pending image wait with a TimeoutException if it runs before the wait is claimed. It
 * first stops new images from arriving, closes and clears any queued ones, and resets isCapturing,
 * so the camera is ready for the next capture.
 */
package app.camera;

import android.media.Image;
import android.media.ImageReader;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageDequeueTimeoutRunnable implements Runnable {
    public final AtomicBoolean claimed;
    public final BaseCameraManager camera;
    public final kotlin.coroutines.Continuation continuation;

    public ImageDequeueTimeoutRunnable(AtomicBoolean claimed, BaseCameraManager camera, kotlin.coroutines.Continuation continuation) {
        this.claimed = claimed;
        this.camera = camera;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        // Only resumes the continuation if nothing else has claimed it first
        if (claimed.compareAndSet(false, true)) {
            BaseCameraManager camera1 = camera;
            ImageReader imageReader = camera1.imageReader;
            if (imageReader != null) {
                // Removing the listener first keeps new images from being queued while the queue
                // is being closed.
                imageReader.setOnImageAvailableListener(null, null);
            }
            for (Image pendingImage : camera1.pendingImages) {
                pendingImage.close();
            }
            camera1.pendingImages.clear();
            camera1.isCapturing = false;
            // resumeWith receives a failure result, so the suspended caller sees the
            // TimeoutException thrown.
            Object failure = kotlin.ResultKt.createFailure(new TimeoutException("Image dequeuing took too long"));
            continuation.resumeWith(failure);
        }
    }
}
