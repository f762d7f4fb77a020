package app.camera.settings;

import android.util.Size;

import java.util.Comparator;


/**
 * Orders sizes by area, largest first.
 */
public final class PictureSizeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // obj2's area is passed first, which reverses the order: 1920x1080 sorts before 1280x720.
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((Size) obj2).getWidth() * ((Size) obj2).getHeight()), Integer.valueOf(((Size) obj).getWidth() * ((Size) obj).getHeight()));
    }
}
