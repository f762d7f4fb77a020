/*
 * Closes a PopupWindow when clicked. kind only chooses which activity class's static field is read
 * first, and both branches then dismiss the same window and return.
 */
package app.gallery2;

import android.view.View;
import android.widget.PopupWindow;

import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity;
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.PhotoDetailReskin2Activity;

// Dismisses the popup window on click
public final class DismissClickListener implements View.OnClickListener {
    /**
     * 0 selects the ItemViewPhotoDetailReskin2Activity branch; 1 and any other value, negatives
     * included, take the PhotoDetailReskin2Activity branch.
     */
    public final int kind;
    public final PopupWindow window;

    public DismissClickListener(PopupWindow window, int kind) {
        this.kind = kind;
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        // Example: kind 7 falls to default, so the visible result matches kind 1.
        switch (this.kind) {
            case 0:
                int itemViewPhotoDetailActivity = ItemViewPhotoDetailReskin2Activity.ZERO_INDEX;
                window.dismiss();
                return;
            case 1:
            default:
                int photoDetailActivity = PhotoDetailReskin2Activity.ZERO_INDEX;
                window.dismiss();
                return;
        }
    }
}
