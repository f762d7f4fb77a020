/*
 * Keeps one layout object for each of seven collage types and remembers which type is selected,
 * starting with SQUARE.
 */
package app.camera.settings;

import app.camera.effects.ColumnLayout;
import app.camera.effects.Grid2x2Layout;
import app.camera.effects.Grid3x3Layout;
import app.camera.effects.RowLayout;
import app.camera.effects.SquareLayout;
import app.camera.effects.TwoHorizontalLayoutRule;
import app.camera.effects.TwoVerticalLayoutRule;

public final class CollageLayoutConfig {
    /**
     * Public and mutable; a mode with no entry in layouts would make a lookup in the map return
     * null.
     */
    public CollageType layoutMode;
    public final java.util.Map<CollageType, app.camera.effects.CollageLayout> layouts;

    public CollageLayoutConfig() {
        // One local supplies both the default mode and the first key, so the starting mode always
        // has a layout.
        CollageType collageType = CollageType.SQUARE;
        this.layoutMode = collageType;
        // mapOf keeps the listed order when iterating, so SQUARE comes first and GRID_2_2 last.
        this.layouts = kotlin.collections.MapsKt.mapOf(
                new kotlin.Pair(collageType, new SquareLayout()),
                new kotlin.Pair(CollageType.TWO_VERTICAL, new TwoVerticalLayoutRule()),
                new kotlin.Pair(CollageType.TWO_HORIZONTAL, new TwoHorizontalLayoutRule()),
                new kotlin.Pair(CollageType.THREE_VERTICAL, new RowLayout()),
                new kotlin.Pair(CollageType.THREE_HORIZONTAL, new ColumnLayout()),
                new kotlin.Pair(CollageType.GRID_3_3, new Grid3x3Layout()),
                new kotlin.Pair(CollageType.GRID_2_2, new Grid2x2Layout())
        );
    }
}
