/*
 * Moves each image from the ImageReader into the camera's pendingImages queue, letting only one
 * wait at a time.
 */
package app.camera;

import android.media.Image;
import android.media.ImageReader;
import android.util.Log;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final BaseCameraManager camera;

    public ImageAvailableListener(BaseCameraManager camera) {
        this.camera = camera;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        BaseCameraManager camera = this.camera;
        try {
            Image image = reader.acquireNextImage();
            // A newer image is closed at once while an older one still waits, which frees its
            // reader buffer instead of letting images pile up.
            if (!camera.pendingImages.isEmpty()) {
                Log.w("BaseCameraManager", "ImageQueue chưa xử lý xong ảnh cũ, close ảnh mới ngay");
                image.close();
                return;
            }
            camera.pendingImages.add(image);
        } catch (IllegalStateException e) {
            // An IllegalStateException from acquiring is logged and dropped, so it does not escape
            // the callback.
            Log.e("BaseCameraManager", "ImageReader.acquireNextImage() failed: " + e.getMessage());
        }
    }
}
