/*
 * Sorts GalleryItem objects from largest to smallest area.
 */
package app.gallery2;

import dh.GalleryItem;

import java.util.Comparator;


public final class DescendingComparator implements Comparator {

    /**
     * Any argument that is not a GalleryItem makes the cast throw ClassCastException.
     */
    @Override
    public final int compare(Object a, Object b) {
        // Compare in descending order of area
        return Long.compare(((GalleryItem) b).getArea(), ((GalleryItem) a).getArea());
    }
}
