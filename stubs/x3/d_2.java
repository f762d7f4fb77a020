// Stands in for the minified androidx ViewPager internals the dots indicator reads.
package x3;

import java.util.ArrayList;

public abstract class d_2 {
    public ArrayList<Object> Q;
    public boolean u;

    public abstract Adapter getAdapter();

    public abstract int getCurrentItem();

    public abstract void u(int item, int velocity, boolean smoothScroll, boolean dispatchSelected);

    public abstract static class Adapter {
        public abstract int a();

        /** Observers of the adapter's data set. */
        public final android.database.DataSetObservable dataObservable = new android.database.DataSetObservable();
    }
}
