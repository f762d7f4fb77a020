package app.camera.settings;

import android.util.Size;

import java.util.Comparator;


/**
 * Orders sizes by area, largest first.
 */
public final class PreviewSizeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The second size's area is passed first, which reverses the order: 1920x1080 sorts before 1280x720.
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((Size) second).getWidth() * ((Size) second).getHeight()), Integer.valueOf(((Size) first).getWidth() * ((Size) first).getHeight()));
    }
}
