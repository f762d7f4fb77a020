/*
 * ViewModel exposing a presets LiveData of CountItem lists, which starts without a value; this
 * class never posts to it.
 */
package app.brushes;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import items.CountItem;

import base.BaseViewModel;

public final class PresetViewModel extends BaseViewModel {
    public final MutableLiveData<List<CountItem>> presets;

    public PresetViewModel() {
        this.presets = new MutableLiveData<>();
    }

}
