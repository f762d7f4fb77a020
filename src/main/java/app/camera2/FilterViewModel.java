/*
 * Builds the fixed catalogue of colour filters for the camera screen and publishes it through a
 * state flow. The constructor assembles four categories: popular, adventure, blue shadow and
 * retro. Each starts with a "none" option that carries no matrix, followed by options whose
 * Android ColorMatrix comes either from literal 4x5 channel matrices combined with helper results
 * or from ColorFilter.Presets. The finished list is written to _categories once, at the end of the
 * constructor, so anyone reading it after construction sees all four categories in that order.
 */
package app.camera2;

import android.graphics.ColorMatrix;

import com.google.android.gms.ads.internal.client.a_2;
import com.v1.hdcamera.zoomcamera.procam.R;

import app.camera.effects.ColorFilter;
import app.camera2.model.FilterCategory;
import app.camera2.model.FilterOption;
import base.BaseViewModel;
import collections.ArraysKt;
import collections.ArrayLists;
import collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * All work happens in the constructor, so creating this view model builds every filter matrix up
 * front. No method of the class writes the category list again after that.
 */
public final class FilterViewModel extends BaseViewModel {

    /**
     * Holds the list of FilterCategory objects. It begins as the shared empty list and is replaced
     * by the four-category list at the end of the constructor. The field is public and mutable, so
     * any holder of the view model can also set it.
     */
    public final MutableStateFlow _categories = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow _selectedFilter = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);

    /**
     * Builds every option in sequence and only then wraps them in categories. The order of the
     * arguments to ArraysKt.asList and ArrayLists.listOf fixes the order of options and categories
     * in the published list.
     */
    public FilterViewModel() {
        // Each "none" option passes a null matrix and true, and is the only kind built with the
        // four-argument constructor. Every category lists its "none" option first, so index zero
        // of each option list is the unfiltered choice.
        FilterOption popularNone = new FilterOption("popular_none", R.drawable.ic_filter_none, null, true);
        // Starts from an identity matrix. setSaturation then overwrites it with a saturation
        // matrix, where 1 keeps colours, 0 gives grey and values above 1, such as 1.8 here,
        // strengthen colour.
        ColorMatrix popular1Base = new ColorMatrix();
        popular1Base.setSaturation(1.8f);
        // In each literal matrix the rows are red, green, blue and alpha, each laid out as four
        // channel weights plus an offset. Only the diagonal and the offsets are non-zero, so
        // channels are scaled independently. The last row is always 0,0,0,1,0, which leaves alpha
        // unchanged. Here a red value of 100 becomes 100*1.1+10 = 120. The same base object is
        // passed as first and third argument, and only the matrix field of the result is kept.
        FilterOption popular1 = new FilterOption("popular_1", R.drawable.ic_item_default_filter, a_2.h(popular1Base, new ColorMatrix(new float[]{1.1f, 0.0f, 0.0f, 0.0f, 10.0f, 0.0f, 1.1f, 0.0f, 0.0f, 10.0f, 0.0f, 0.0f, 1.1f, 0.0f, 10.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), popular1Base).matrix, false, 8, null);
        // Popular options two to ten repeat one pattern: a base from a_2.g with a float argument,
        // then a literal per-channel matrix passed to a_2.h alongside that base.
        ColorMatrix popular2Base = a_2.g(1.4f);
        // This matrix shifts colour unevenly. A grey pixel of 100 gives red 100*1.15+5 = 120,
        // green 100*1.05+2 = 107 and blue 100-5 = 95.
        FilterOption popular2 = new FilterOption("popular_2", R.drawable.ic_item_default_filter, a_2.h(popular2Base, new ColorMatrix(new float[]{1.15f, 0.0f, 0.0f, 0.0f, 5.0f, 0.0f, 1.05f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 1.0f, 0.0f, -5.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), popular2Base).matrix, false, 8, null);
        ColorMatrix popular3Base = a_2.g(1.0f);
        // All three channels use a gain of 1.3 with an offset of -10. A value of 100 becomes 120
        // and 20 becomes 16, so mid-tones brighten more than shadows.
        FilterOption popular3 = new FilterOption("popular_3", R.drawable.ic_item_default_filter, a_2.h(popular3Base, new ColorMatrix(new float[]{1.3f, 0.0f, 0.0f, 0.0f, -10.0f, 0.0f, 1.3f, 0.0f, 0.0f, -10.0f, 0.0f, 0.0f, 1.3f, 0.0f, -10.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), popular3Base).matrix, false, 8, null);
        ColorMatrix popular4Base = a_2.g(1.3f);
        FilterOption popular4 = new FilterOption("popular_4", R.drawable.ic_item_default_filter, a_2.h(popular4Base, new ColorMatrix(new float[]{1.2f, 0.0f, 0.0f, 0.0f, 15.0f, 0.0f, 1.1f, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), popular4Base).matrix, false, 8, null);
        ColorMatrix popular5Base = a_2.g(1.5f);
        // Red keeps a gain of 1.0 and only gains the +20 offset, while green and blue are scaled.
        // Red 100 gives 120, green gives 130 and blue gives 100.
        FilterOption popular5 = new FilterOption("popular_5", R.drawable.ic_item_default_filter, a_2.h(popular5Base, new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 20.0f, 0.0f, 1.2f, 0.0f, 0.0f, 10.0f, 0.0f, 0.0f, 1.1f, 0.0f, -10.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), popular5Base).matrix, false, 8, null);
        ColorMatrix popular6Base = a_2.g(1.1f);
        FilterOption popular6 = new FilterOption("popular_6", R.drawable.ic_item_default_filter, a_2.h(popular6Base, new ColorMatrix(new float[]{1.25f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.15f, 0.0f, 0.0f, 15.0f, 0.0f, 0.0f, 1.05f, 0.0f, 5.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), popular6Base).matrix, false, 8, null);
        ColorMatrix popular7Base = a_2.g(1.6f);
        FilterOption popular7 = new FilterOption("popular_7", R.drawable.ic_item_default_filter, a_2.h(popular7Base, new ColorMatrix(new float[]{1.05f, 0.0f, 0.0f, 0.0f, -5.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.2f, 0.0f, 10.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), popular7Base).matrix, false, 8, null);
        ColorMatrix popular8Base = a_2.g(1.2f);
        // Green combines a gain of 1.3 with an offset of -15, so green 100 becomes 115. Red with a
        // gain of 1.1 and an offset of +25 reaches 135.
        FilterOption popular8 = new FilterOption("popular_8", R.drawable.ic_item_default_filter, a_2.h(popular8Base, new ColorMatrix(new float[]{1.1f, 0.0f, 0.0f, 0.0f, 25.0f, 0.0f, 1.3f, 0.0f, 0.0f, -15.0f, 0.0f, 0.0f, 1.1f, 0.0f, 5.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), popular8Base).matrix, false, 8, null);
        ColorMatrix popular9Base = a_2.g(1.4f);
        FilterOption popular9 = new FilterOption("popular_9", R.drawable.ic_item_default_filter, a_2.h(popular9Base, new ColorMatrix(new float[]{1.15f, 0.0f, 0.0f, 0.0f, -20.0f, 0.0f, 1.05f, 0.0f, 0.0f, 20.0f, 0.0f, 0.0f, 1.2f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), popular9Base).matrix, false, 8, null);
        ColorMatrix popular10Base = a_2.g(1.0f);
        // Groups the "none" option and popular_1 to popular_10 into 11 options; popular_10 is
        // built inline. This is the only category constructed with a final argument of true, while
        // the other three pass false.
        FilterCategory popularCategory = new FilterCategory("popular", "Popular", ArraysKt.asList(popularNone, popular1, popular2, popular3, popular4, popular5, popular6, popular7, popular8, popular9, new FilterOption("popular_10", R.drawable.ic_item_default_filter, a_2.h(popular10Base, new ColorMatrix(new float[]{1.4f, 0.0f, 0.0f, 0.0f, 10.0f, 0.0f, 1.4f, 0.0f, 0.0f, -10.0f, 0.0f, 0.0f, 1.0f, 0.0f, 15.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), popular10Base).matrix, false, 8, null)), true);
        // The adventure options add a step the others lack: each base is post-concatenated with a
        // strong tint before the a_2.h call.
        FilterOption adventureNone = new FilterOption("adventure_none", R.drawable.ic_filter_none, null, true);
        ColorMatrix adventure1Base = a_2.g(1.1f);
        // postConcat makes this tint apply after the base's own transform. On a grey pixel of 100
        // the tint gives red 100*1.5+50 = 200, green 150 and blue 100*0.7-20 = 50.
        adventure1Base.postConcat(new ColorMatrix(new float[]{1.5f, 0.0f, 0.0f, 0.0f, 50.0f, 0.0f, 1.2f, 0.0f, 0.0f, 30.0f, 0.0f, 0.0f, 0.7f, 0.0f, -20.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        // The second literal applies the same gain and offset to all three channels, here 1.2 and
        // -20. It is handed to a_2.h together with the already tinted base.
        FilterOption adventure1 = new FilterOption("adventure_1", R.drawable.ic_item_default_filter, a_2.h(adventure1Base, new ColorMatrix(new float[]{1.2f, 0.0f, 0.0f, 0.0f, -20.0f, 0.0f, 1.2f, 0.0f, 0.0f, -20.0f, 0.0f, 0.0f, 1.2f, 0.0f, -20.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), adventure1Base).matrix, false, 8, null);
        ColorMatrix adventure2Base = a_2.g(0.9f);
        adventure2Base.postConcat(new ColorMatrix(new float[]{0.7f, 0.0f, 0.0f, 0.0f, -20.0f, 0.0f, 1.3f, 0.0f, 0.0f, 30.0f, 0.0f, 0.0f, 1.6f, 0.0f, 50.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        FilterOption adventure2 = new FilterOption("adventure_2", R.drawable.ic_item_default_filter, a_2.h(adventure2Base, new ColorMatrix(new float[]{1.3f, 0.0f, 0.0f, 0.0f, -15.0f, 0.0f, 1.3f, 0.0f, 0.0f, -15.0f, 0.0f, 0.0f, 1.3f, 0.0f, -15.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), adventure2Base).matrix, false, 8, null);
        ColorMatrix adventure3Base = a_2.g(0.5f);
        adventure3Base.postConcat(new ColorMatrix(new float[]{1.3f, 0.0f, 0.0f, 0.0f, 40.0f, 0.0f, 1.1f, 0.0f, 0.0f, 20.0f, 0.0f, 0.0f, 0.8f, 0.0f, -10.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        FilterOption adventure3 = new FilterOption("adventure_3", R.drawable.ic_item_default_filter, a_2.h(adventure3Base, new ColorMatrix(new float[]{0.9f, 0.0f, 0.0f, 0.0f, -20.0f, 0.0f, 0.9f, 0.0f, 0.0f, -20.0f, 0.0f, 0.0f, 0.9f, 0.0f, -20.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), adventure3Base).matrix, false, 8, null);
        ColorMatrix adventure4Base = a_2.g(1.2f);
        adventure4Base.postConcat(new ColorMatrix(new float[]{1.4f, 0.0f, 0.0f, 0.0f, 30.0f, 0.0f, 1.4f, 0.0f, 0.0f, 30.0f, 0.0f, 0.0f, 1.3f, 0.0f, 20.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        FilterOption adventure4 = new FilterOption("adventure_4", R.drawable.ic_item_default_filter, a_2.h(adventure4Base, new ColorMatrix(new float[]{1.3f, 0.0f, 0.0f, 0.0f, -30.0f, 0.0f, 1.3f, 0.0f, 0.0f, -30.0f, 0.0f, 0.0f, 1.3f, 0.0f, -30.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), adventure4Base).matrix, false, 8, null);
        ColorMatrix adventure5Base = a_2.g(0.4f);
        adventure5Base.postConcat(new ColorMatrix(new float[]{1.3f, 0.0f, 0.0f, 0.0f, 50.0f, 0.0f, 1.0f, 0.0f, 0.0f, 30.0f, 0.0f, 0.0f, 0.7f, 0.0f, -10.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        FilterOption adventure5 = new FilterOption("adventure_5", R.drawable.ic_item_default_filter, a_2.h(adventure5Base, new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 20.0f, 0.0f, 1.0f, 0.0f, 0.0f, 20.0f, 0.0f, 0.0f, 1.0f, 0.0f, 20.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), adventure5Base).matrix, false, 8, null);
        ColorMatrix adventure6Base = a_2.g(1.0f);
        // The red row of this tint has every weight at zero, so red output ignores the input and
        // equals the offset -20. ColorMatrix results are clamped to the 0 to 255 range, so red
        // ends at 0.
        adventure6Base.postConcat(new ColorMatrix(new float[]{0.0f, 0.0f, 0.0f, 0.0f, -20.0f, 0.0f, 1.5f, 0.0f, 0.0f, 40.0f, 0.0f, 0.0f, 0.8f, 0.0f, -10.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        FilterOption adventure6 = new FilterOption("adventure_6", R.drawable.ic_item_default_filter, a_2.h(adventure6Base, new ColorMatrix(new float[]{1.2f, 0.0f, 0.0f, 0.0f, -15.0f, 0.0f, 1.2f, 0.0f, 0.0f, -15.0f, 0.0f, 0.0f, 1.2f, 0.0f, -15.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), adventure6Base).matrix, false, 8, null);
        ColorMatrix adventure7Base = a_2.g(0.8f);
        // Like adventure_6, red output is the constant -50, which clamps to 0. Green 100 becomes
        // 160 and blue becomes 60.
        adventure7Base.postConcat(new ColorMatrix(new float[]{0.0f, 0.0f, 0.0f, 0.0f, -50.0f, 0.0f, 1.5f, 0.0f, 0.0f, 10.0f, 0.0f, 0.0f, 0.8f, 0.0f, -20.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        FilterOption adventure7 = new FilterOption("adventure_7", R.drawable.ic_item_default_filter, a_2.h(adventure7Base, new ColorMatrix(new float[]{1.1f, 0.0f, 0.0f, 0.0f, -10.0f, 0.0f, 1.1f, 0.0f, 0.0f, -10.0f, 0.0f, 0.0f, 1.1f, 0.0f, -10.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), adventure7Base).matrix, false, 8, null);
        ColorMatrix adventure8Base = a_2.g(0.7f);
        adventure8Base.postConcat(new ColorMatrix(new float[]{0.8f, 0.0f, 0.0f, 0.0f, -20.0f, 0.0f, 1.3f, 0.0f, 0.0f, 30.0f, 0.0f, 0.0f, 1.4f, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        FilterOption adventure8 = new FilterOption("adventure_8", R.drawable.ic_item_default_filter, a_2.h(adventure8Base, new ColorMatrix(new float[]{1.2f, 0.0f, 0.0f, 0.0f, -15.0f, 0.0f, 1.2f, 0.0f, 0.0f, -15.0f, 0.0f, 0.0f, 1.2f, 0.0f, -15.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), adventure8Base).matrix, false, 8, null);
        ColorMatrix adventure9Base = a_2.g(0.6f);
        adventure9Base.postConcat(new ColorMatrix(new float[]{1.2f, 0.0f, 0.0f, 0.0f, 50.0f, 0.0f, 1.1f, 0.0f, 0.0f, 30.0f, 0.0f, 0.0f, 1.0f, 0.0f, 20.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        FilterOption adventure9 = new FilterOption("adventure_9", R.drawable.ic_item_default_filter, a_2.h(adventure9Base, new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 30.0f, 0.0f, 1.0f, 0.0f, 0.0f, 30.0f, 0.0f, 0.0f, 1.0f, 0.0f, 30.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), adventure9Base).matrix, false, 8, null);
        ColorMatrix adventure10Base = a_2.g(1.3f);
        adventure10Base.postConcat(new ColorMatrix(new float[]{1.5f, 0.0f, 0.0f, 0.0f, 20.0f, 0.0f, 1.4f, 0.0f, 0.0f, 20.0f, 0.0f, 0.0f, 1.3f, 0.0f, 10.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        FilterOption adventure10 = new FilterOption("adventure_10", R.drawable.ic_item_default_filter, a_2.h(adventure10Base, new ColorMatrix(new float[]{1.4f, 0.0f, 0.0f, 0.0f, -40.0f, 0.0f, 1.4f, 0.0f, 0.0f, -40.0f, 0.0f, 0.0f, 1.4f, 0.0f, -40.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), adventure10Base).matrix, false, 8, null);
        // Wraps the adventure "none" option and ten tinted options, 11 in total, with false as the
        // final argument.
        FilterCategory adventureCategory = new FilterCategory("adventure", "Adventure", ArraysKt.asList(adventureNone, adventure1, adventure2, adventure3, adventure4, adventure5, adventure6, adventure7, adventure8, adventure9, adventure10), false);
        // The blue options are built here but only wrapped into their "blue_shadow" category
        // inside the final setValue call.
        FilterOption blueNone = new FilterOption("blue_none", R.drawable.ic_filter_none, null, true);
        ColorMatrix blue1Base = a_2.g(0.5f);
        // Every blue matrix gives blue a gain above 1 and red and green gains below 1. Here grey
        // 100 gives red and green 100*0.6-20 = 40 and blue 100*1.6+50 = 210.
        FilterOption blue1 = new FilterOption("blue_1", R.drawable.ic_item_default_filter, a_2.h(blue1Base, new ColorMatrix(new float[]{0.6f, 0.0f, 0.0f, 0.0f, -20.0f, 0.0f, 0.6f, 0.0f, 0.0f, -20.0f, 0.0f, 0.0f, 1.6f, 0.0f, 50.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), blue1Base).matrix, false, 8, null);
        ColorMatrix blue2Base = a_2.g(0.4f);
        FilterOption blue2 = new FilterOption("blue_2", R.drawable.ic_item_default_filter, a_2.h(blue2Base, new ColorMatrix(new float[]{0.7f, 0.0f, 0.0f, 0.0f, -15.0f, 0.0f, 0.7f, 0.0f, 0.0f, -15.0f, 0.0f, 0.0f, 1.7f, 0.0f, 60.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), blue2Base).matrix, false, 8, null);
        ColorMatrix blue3Base = a_2.g(0.65f);
        FilterOption blue3 = new FilterOption("blue_3", R.drawable.ic_item_default_filter, a_2.h(blue3Base, new ColorMatrix(new float[]{0.85f, 0.0f, 0.0f, 0.0f, -5.0f, 0.0f, 0.85f, 0.0f, 0.0f, -5.0f, 0.0f, 0.0f, 1.35f, 0.0f, 20.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), blue3Base).matrix, false, 8, null);
        ColorMatrix blue4Base = a_2.g(0.75f);
        FilterOption blue4 = new FilterOption("blue_4", R.drawable.ic_item_default_filter, a_2.h(blue4Base, new ColorMatrix(new float[]{0.9f, 0.0f, 0.0f, 0.0f, -15.0f, 0.0f, 0.9f, 0.0f, 0.0f, -10.0f, 0.0f, 0.0f, 1.5f, 0.0f, 35.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), blue4Base).matrix, false, 8, null);
        ColorMatrix blue5Base = a_2.g(0.7f);
        // Red and green get a 0.95 gain with no offset, so 100 becomes 95, while blue becomes
        // 100*1.45+25 = 170.
        FilterOption blue5 = new FilterOption("blue_5", R.drawable.ic_item_default_filter, a_2.h(blue5Base, new ColorMatrix(new float[]{0.95f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.95f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.45f, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), blue5Base).matrix, false, 8, null);
        ColorMatrix blue6Base = a_2.g(0.8f);
        FilterOption blue6 = new FilterOption("blue_6", R.drawable.ic_item_default_filter, a_2.h(blue6Base, new ColorMatrix(new float[]{0.8f, 0.0f, 0.0f, 0.0f, -20.0f, 0.0f, 0.8f, 0.0f, 0.0f, -15.0f, 0.0f, 0.0f, 1.4f, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), blue6Base).matrix, false, 8, null);
        ColorMatrix blue7Base = a_2.g(0.6f);
        FilterOption blue7 = new FilterOption("blue_7", R.drawable.ic_item_default_filter, a_2.h(blue7Base, new ColorMatrix(new float[]{0.9f, 0.0f, 0.0f, 0.0f, -10.0f, 0.0f, 0.9f, 0.0f, 0.0f, -5.0f, 0.0f, 0.0f, 1.3f, 0.0f, 15.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), blue7Base).matrix, false, 8, null);
        ColorMatrix blue8Base = a_2.g(0.7f);
        FilterOption blue8 = new FilterOption("blue_8", R.drawable.ic_item_default_filter, a_2.h(blue8Base, new ColorMatrix(new float[]{0.85f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.85f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.5f, 0.0f, 30.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), blue8Base).matrix, false, 8, null);
        ColorMatrix blue9Base = a_2.g(0.65f);
        FilterOption blue9 = new FilterOption("blue_9", R.drawable.ic_item_default_filter, a_2.h(blue9Base, new ColorMatrix(new float[]{0.95f, 0.0f, 0.0f, 0.0f, -15.0f, 0.0f, 0.95f, 0.0f, 0.0f, -10.0f, 0.0f, 0.0f, 1.35f, 0.0f, 20.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), blue9Base).matrix, false, 8, null);
        ColorMatrix blue10Base = a_2.g(0.8f);
        FilterOption blue10 = new FilterOption("blue_10", R.drawable.ic_item_default_filter, a_2.h(blue10Base, new ColorMatrix(new float[]{0.9f, 0.0f, 0.0f, 0.0f, -5.0f, 0.0f, 0.9f, 0.0f, 0.0f, -5.0f, 0.0f, 0.0f, 1.4f, 0.0f, 35.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), blue10Base).matrix, false, 8, null);
        // The retro category is the largest: the "none" option plus twelve filters, 13 entries in
        // all.
        FilterOption retroNone = new FilterOption("retro_none", R.drawable.ic_filter_none, null, true);
        ColorMatrix retro1Base = a_2.g(0.5f);
        // Stores the a_2.h result's matrix in a local before building the option. The option
        // receives the same value the other categories pass inline.
        ColorMatrix retro1Filter = a_2.h(retro1Base, new ColorMatrix(new float[]{1.2f, 0.0f, 0.0f, 0.0f, -20.0f, 0.0f, 1.0f, 0.0f, 0.0f, -15.0f, 0.0f, 0.0f, 0.8f, 0.0f, -5.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), retro1Base).matrix;
        FilterOption retro1 = new FilterOption("retro_1", R.drawable.ic_item_default_filter, retro1Filter, false, 8, null);
        ColorMatrix retro2Base = a_2.g(0.3f);
        // Uses a_2.g(0.3f) for the base, then a matrix with negative offsets on every colour
        // channel. Grey 100 gives red 80, green 80 and blue 80.
        ColorMatrix retro2Filter = a_2.h(retro2Base, new ColorMatrix(new float[]{1.1f, 0.0f, 0.0f, 0.0f, -30.0f, 0.0f, 1.0f, 0.0f, 0.0f, -20.0f, 0.0f, 0.0f, 0.9f, 0.0f, -10.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), retro2Base).matrix;
        FilterOption retro2 = new FilterOption("retro_2", R.drawable.ic_item_default_filter, retro2Filter, false, 8, null);
        // Retro_3 to retro_12 take the matrix field of ColorFilter.Presets results instead of
        // literals. Changing these looks therefore means editing that class, not this file.
        FilterOption retro3 = new FilterOption("retro_3", R.drawable.ic_item_default_filter, ColorFilter.Presets.createWarm().matrix, false, 8, null);
        FilterOption retro4 = new FilterOption("retro_4", R.drawable.ic_item_default_filter, ColorFilter.Presets.createFade().matrix, false, 8, null);
        FilterOption retro5 = new FilterOption("retro_5", R.drawable.ic_item_default_filter, ColorFilter.Presets.createVivid().matrix, false, 8, null);
        FilterOption retro6 = new FilterOption("retro_6", R.drawable.ic_item_default_filter, ColorFilter.Presets.createBright().matrix, false, 8, null);
        FilterOption retro7 = new FilterOption("retro_7", R.drawable.ic_item_default_filter, ColorFilter.Presets.createSoft().matrix, false, 8, null);
        FilterOption retro8 = new FilterOption("retro_8", R.drawable.ic_item_default_filter, ColorFilter.Presets.createMuted().matrix, false, 8, null);
        FilterOption retro9 = new FilterOption("retro_9", R.drawable.ic_item_default_filter, ColorFilter.Presets.createContrast().matrix, false, 8, null);
        FilterOption retro10 = new FilterOption("retro_10", R.drawable.ic_item_default_filter, ColorFilter.Presets.createNatural().matrix, false, 8, null);
        FilterOption retro11 = new FilterOption("retro_11", R.drawable.ic_item_default_filter, ColorFilter.Presets.createDusk().matrix, false, 8, null);
        FilterOption retro12 = new FilterOption("retro_12", R.drawable.ic_item_default_filter, ColorFilter.Presets.createCool().matrix, false, 8, null);
        // Publishes the list only after every option and category exists, so readers never see a
        // partly built catalogue. Each category has an id string such as "blue_shadow" and a
        // separate label such as "Blue Shadow". The option ids reuse the id as their prefix, as in
        // "blue_none".
        this._categories.setValue(ArrayLists.listOf(
                popularCategory,
                adventureCategory,
                new FilterCategory("blue_shadow", "Blue Shadow", ArraysKt.asList(blueNone, blue1, blue2, blue3, blue4, blue5, blue6, blue7, blue8, blue9, blue10), false),
                new FilterCategory("retro", "Retro", ArraysKt.asList(retroNone, retro1, retro2, retro3, retro4, retro5, retro6, retro7, retro8, retro9, retro10, retro11, retro12), false)));
    }

}
