package app.gallery2;

import app.gallery.GalleryItem;

import java.util.Comparator;

import lj.a_2;

/**
 * Casts both arguments, so a non-GalleryItem throws ClassCastException.
 */
public final class DescendingComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        // Compare in descending order of area
        return a_2.a(((GalleryItem) b).getArea(), ((GalleryItem) a).getArea());
    }
}
