// Stands in for the minified dots-indicator pager abstraction (BaseDotsIndicator.Pager):
// h = add the page listener, k = current item, n = set current item, o = remove the listener, r = not empty.
package tf;

import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;

public interface b_2 {
    int getCount();

    void h(OnPageChangeListenerHelper onPageChangeListenerHelper);

    int k();

    void n(int item);

    void o();

    boolean r();
}
