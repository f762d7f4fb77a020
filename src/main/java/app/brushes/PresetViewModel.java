package app.brushes;

import androidx.lifecycle.m0_2;

import base.BaseViewModel;

/**
 * Holds presets; it starts empty and nothing in this class fills it.
 */
public final class PresetViewModel extends BaseViewModel {
    public final m0_2 presets;

    public PresetViewModel() {
        this.presets = new m0_2();
    }

}
