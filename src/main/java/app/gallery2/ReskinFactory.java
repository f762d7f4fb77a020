/*
 * Maps the fixed kind to the value invoke returns: 0 gives a new GalleryAdapter, 2 gives a new
 * PhotoDetailAdapter, and any other value gives Unit.INSTANCE. A static field of one of the
 * gallery activity classes is read before each result is produced.
 */
package app.gallery2;

import app.media.GalleryAdapter;
import app.media.PhotoDetailAdapter;
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.GalleryReskin2Activity;
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity;
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.PhotoDetailReskin2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Produces the value selected by kind
public final class ReskinFactory implements Function0 {
    /**
     * Set once in the constructor; negative values also reach the default branch and yield Unit.
     */
    public final int kind;

    public ReskinFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        GalleryAdapter galleryAdapter;
        // Each call builds a fresh adapter, so two invokes of kind 0 return two distinct
        // GalleryAdapter objects. Callers that need one shared adapter must keep the first result.
        switch (kind) {
            case 0:
                // Reads the activity's static field before producing the value
                int initValue = GalleryReskin2Activity.NO_FLAG;
                galleryAdapter = new GalleryAdapter();
                return galleryAdapter;
            case 1:
                initValue = ItemViewPhotoDetailReskin2Activity.ZERO_INDEX;
                // Kinds 1 and 3 or above return Unit rather than an adapter.
                return Unit.INSTANCE;
            case 2:
                initValue = ItemViewPhotoDetailReskin2Activity.ZERO_INDEX;
                return new PhotoDetailAdapter();
            default:
                initValue = PhotoDetailReskin2Activity.ZERO_INDEX;
                return Unit.INSTANCE;
        }
    }
}
