package app.brushes;

import androidx.lifecycle.m0_2;

import base.BaseViewModel;

/**
 * Holds filters; it starts empty and nothing in this class fills it.
 */
public final class FilterViewModel2 extends BaseViewModel {
    public final m0_2 filters;
    public FilterViewModel2() {
        this.filters = new m0_2();
    }

}
