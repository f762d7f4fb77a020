/*
 * Supplies the drawing-style screen's fixed option lists through two LiveData fields:
 * loadCollageBorders fills collageBorders with border colour items, and loadBrushes fills brushes
 * with brush items. All items are built from compile-time resources and bundled asset URIs, and
 * nothing is read from disk or the network here. Each load call builds a fresh list and posts it,
 * so observers of a field receive the whole list at once. The two loads are independent and may be
 * called in any order or repeatedly, and each call replaces the previous value of its field.
 */
package app.brushes;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.v1.hdcamera.zoomcamera.procam.R;

import java.util.List;

import base.BaseViewModel;
import brush.BrushFile;
import brush.CollageItem;
import brush.BrushType;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import model.ColorItem;

public final class DrawingStyleViewModel extends BaseViewModel {

    /**
     * Holds the List of CollageItem posted by loadBrushes; it has no value until that method has
     * run.
     */
    public final MutableLiveData brushes = new MutableLiveData();

    /**
     * Holds the List of ColorItem posted by loadCollageBorders; it has no value until that method
     * has run.
     */
    public final MutableLiveData collageBorders = new MutableLiveData();

    public DrawingStyleViewModel() {
       new MutableLiveData();

    }

    /**
     * Builds 24 colour items with ids 2 to 25. Id 2 uses the ic_show_color_picker drawable with
     * white, and ids 3 to 25 pair border icons 1 to 23 with border colours 1 to 23. Only the item
     * with id 3 passes true as its last argument; every other item passes false.
     */
    public final void loadCollageBorders() {
        List colors = ArraysKt.asList(new ColorItem[]{
                new ColorItem(2, R.drawable.ic_show_color_picker, R.color.white, false),
                new ColorItem(3, R.drawable.ic_collage_color_border_1, R.color.color_border_collage_1, true),
                new ColorItem(4, R.drawable.ic_collage_color_border_2, R.color.color_border_collage_2, false),
                new ColorItem(5, R.drawable.ic_collage_color_border_3, R.color.color_border_collage_3, false),
                new ColorItem(6, R.drawable.ic_collage_color_border_4, R.color.color_border_collage_4, false),
                new ColorItem(7, R.drawable.ic_collage_color_border_5, R.color.color_border_collage_5, false),
                new ColorItem(8, R.drawable.ic_collage_color_border_6, R.color.color_border_collage_6, false),
                new ColorItem(9, R.drawable.ic_collage_color_border_7, R.color.color_border_collage_7, false),
                new ColorItem(10, R.drawable.ic_collage_color_border_8, R.color.color_border_collage_8, false),
                new ColorItem(11, R.drawable.ic_collage_color_border_9, R.color.color_border_collage_9, false),
                new ColorItem(12, R.drawable.ic_collage_color_border_10, R.color.color_border_collage_10, false),
                new ColorItem(13, R.drawable.ic_collage_color_border_11, R.color.color_border_collage_11, false),
                new ColorItem(14, R.drawable.ic_collage_color_border_12, R.color.color_border_collage_12, false),
                new ColorItem(15, R.drawable.ic_collage_color_border_13, R.color.color_border_collage_13, false),
                new ColorItem(16, R.drawable.ic_collage_color_border_14, R.color.color_border_collage_14, false),
                new ColorItem(17, R.drawable.ic_collage_color_border_15, R.color.color_border_collage_15, false),
                new ColorItem(18, R.drawable.ic_collage_color_border_16, R.color.color_border_collage_16, false),
                new ColorItem(19, R.drawable.ic_collage_color_border_17, R.color.color_border_collage_17, false),
                new ColorItem(20, R.drawable.ic_collage_color_border_18, R.color.color_border_collage_18, false),
                new ColorItem(21, R.drawable.ic_collage_color_border_19, R.color.color_border_collage_19, false),
                new ColorItem(22, R.drawable.ic_collage_color_border_20, R.color.color_border_collage_20, false),
                new ColorItem(23, R.drawable.ic_collage_color_border_21, R.color.color_border_collage_21, false),
                new ColorItem(24, R.drawable.ic_collage_color_border_22, R.color.color_border_collage_22, false),
                new ColorItem(25, R.drawable.ic_collage_color_border_23, R.color.color_border_collage_23, false)
        });
        // postValue may be called from any thread and delivers the list to observers on the main
        // thread; if several posts happen before delivery, observers see only the last one.
        this.collageBorders.postValue(colors);
    }
    public final void loadBrushes(FragmentActivity fragmentManager) {

        // Items 1 and 2 use BRUSH_NORMAL and BRUSH_NORMAL_DASHED_LINE, with an empty third string,
        // an empty file list and a null sixth argument. Items 3 to 9 are BRUSH_BITMAP, each with a
        // name such as line05, one or two BrushFile entries pointing at brush_N_M.png assets, and
        // 1 as the sixth argument. For example, item 3 lists brush_3_1.png and brush_3_2.png,
        // while item 5 lists only brush_5_1.png.
        List brushList = ArraysKt.asList(new CollageItem[]{
                new CollageItem(1, "brush", "", "file:///android_asset/brush/thumnail_brush_1.png", CollectionsKt.emptyList(), null, BrushType.BRUSH_NORMAL, false, 128, null),
                new CollageItem(2, "brush", "", "file:///android_asset/brush/thumnail_brush_2.png", CollectionsKt.emptyList(), null, BrushType.BRUSH_NORMAL_DASHED_LINE, false, 128, null),
                new CollageItem(3, "brush", "line05", "file:///android_asset/brush/thumnail_brush_3.png",
                        ArraysKt.asList(new BrushFile[]{
                                new BrushFile("4fd5f373-d24d-4a87-ae45-9664704f304e", "file:///android_asset/brush/brush_3_1.png"),
                                new BrushFile("3bdb8a11-69f4-4576-919b-e2611564f78d", "file:///android_asset/brush/brush_3_2.png")
                        }), 1, BrushType.BRUSH_BITMAP, false, 128, null),
                new CollageItem(4, "brush", "line06", "file:///android_asset/brush/thumnail_brush_4.png",
                        ArraysKt.asList(new BrushFile[]{
                                new BrushFile("d6c2ac57-8e6a-48c3-94b3-90160a23afd4", "file:///android_asset/brush/brush_4_1.png"),
                                new BrushFile("018d1ba2-6b0d-4469-bf09-15f2a8791542", "file:///android_asset/brush/brush_4_2.png")
                        }), 1, BrushType.BRUSH_BITMAP, false, 128, null),
                new CollageItem(5, "brush", "line09", "file:///android_asset/brush/thumnail_brush_5.png",
                        CollectionsKt.listOf(new BrushFile("f0c64984-b00d-4a09-991d-5c5006d38e04", "file:///android_asset/brush/brush_5_1.png")), 1, BrushType.BRUSH_BITMAP, false, 128, null),
                new CollageItem(6, "brush", "line11", "file:///android_asset/brush/thumnail_brush_6.png",
                        ArraysKt.asList(new BrushFile[]{
                                new BrushFile("d6b206ed-5578-4cc4-9fe7-2181db861f93", "file:///android_asset/brush/brush_6_1.png"),
                                new BrushFile("7716fc90-8f5c-4a81-bfd3-6fb60dabc6b6", "file:///android_asset/brush/brush_6_2.png")
                        }), 1, BrushType.BRUSH_BITMAP, false, 128, null),
                new CollageItem(7, "brush", "line12", "file:///android_asset/brush/thumnail_brush_7.png",
                        CollectionsKt.listOf(new BrushFile("abeb5ffe-6396-47f5-8626-f8cdefe68567", "file:///android_asset/brush/brush_7_1.png")), 1, BrushType.BRUSH_BITMAP, false, 128, null),
                new CollageItem(8, "brush", "line14", "file:///android_asset/brush/thumnail_brush_8.png",
                        CollectionsKt.listOf(new BrushFile("9c86d46f-5cc5-4dda-a029-a09174806ffb", "file:///android_asset/brush/brush_8_1.png")), 1, BrushType.BRUSH_BITMAP, false, 128, null),
                new CollageItem(9, "brush", "line22", "file:///android_asset/brush/thumnail_brush_9.png",
                        CollectionsKt.listOf(new BrushFile("a123af97-f447-496b-a00b-8a37daea93a1", "file:///android_asset/brush/brush_9_1.png")), 1, BrushType.BRUSH_BITMAP, false, 128, null)
        });
        // Posted the same way as the border list, so a repeated call replaces the observed value
        // with a new, equal list.
        this.brushes.postValue(brushList);
    }
}
