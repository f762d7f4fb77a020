/*
 * Records a collage item as the activity's sticker source and then dismisses the loading dialog;
 * kind 0 and every other kind do exactly the same.
 */
package app.photoedit.ui;

import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity;

import app.model.CollageItem;
import functional.Action0;
import kotlin.Unit;

public final class PhotoEditLogoAction implements Action0 {
    public final PhotoEditReskin2Activity activity;
    public final CollageItem remover;
    public final int kind;

    public PhotoEditLogoAction(PhotoEditReskin2Activity activity, CollageItem item, int i) {
        this.kind = i;
        this.activity = activity;
        // Stored as given and copied into stickerSource on each invoke.
        this.remover = item;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CollageItem item = this.remover;
        PhotoEditReskin2Activity activity = this.activity;

        switch (kind) {
            case 0:
                // Assigning before dismissing means the new source is already in place when the
                // dialog closes; any earlier source is replaced.
                activity.stickerSource = item;
                activity.getLoadingDialog().dismiss();
                return unit;
            default:
                activity.stickerSource = item;
                activity.getLoadingDialog().dismiss();
                return unit;
        }
    }
}
