package app.gallery2;

import app.media.GalleryAdapter;
import app.media.PhotoDetailAdapter;
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.GalleryReskin2Activity;
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity;
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.PhotoDetailReskin2Activity;

import support.o0_2;

import xj.a_2;

// Produces the value selected by kind
public final class ReskinFactory implements a_2 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 takes the default branch.
     */
    public final int kind;

    public ReskinFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        GalleryAdapter galleryAdapter;
        switch (kind) {
            case 0:
                // Reads the activity's static field before producing the value
                int initValue = GalleryReskin2Activity.NO_FLAG;
                // A new adapter is built on every call; nothing is cached between calls.
                galleryAdapter = new GalleryAdapter();
                return galleryAdapter;
            case 1:
                initValue = ItemViewPhotoDetailReskin2Activity.ZERO_INDEX;
                // Kinds 1 and 3 or above return the shared o0_2.a rather than an adapter.
                return o0_2.a;
            case 2:
                initValue = ItemViewPhotoDetailReskin2Activity.ZERO_INDEX;
                return new PhotoDetailAdapter();
            default:
                initValue = PhotoDetailReskin2Activity.ZERO_INDEX;
                return o0_2.a;
        }
    }
}
