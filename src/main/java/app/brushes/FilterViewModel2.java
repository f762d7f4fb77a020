/*
 * ViewModel holding one filters LiveData that starts without a value; nothing in this class sets
 * it.
 */
package app.brushes;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class FilterViewModel2 extends BaseViewModel {
    public final MutableLiveData filters;
    public FilterViewModel2() {
        this.filters = new MutableLiveData();
    }

}
