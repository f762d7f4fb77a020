package app.camera.settings;

import app.camera.effects.ColumnLayout;
import app.camera.effects.Grid2x2Layout;
import app.camera.effects.Grid3x3Layout;
import app.camera.effects.RowLayout;
import app.camera.effects.SquareLayout;
import app.camera.effects.TwoHorizontalLayoutRule;
import app.camera.effects.TwoVerticalLayoutRule;
import mapping.LayoutFactory;
import support.BrushResult;

/**
 * Holds the current collage mode and one layout object per collage type.
 */
public final class CollageLayoutConfig {
    public CollageType layoutMode;
    public final Object layouts;

    /**
     * Starts in SQUARE, and the SQUARE entry reuses the same local, so the initial mode always has
     * a layout paired with it.
     */
    public CollageLayoutConfig() {
        CollageType collageType = CollageType.SQUARE;
        this.layoutMode = collageType;
        // Built once: the field is final, so the set of layouts is fixed after construction while
        // layoutMode can still change.
        this.layouts = LayoutFactory.mapOf(
                new BrushResult(collageType, new SquareLayout()),
                new BrushResult(CollageType.TWO_VERTICAL, new TwoVerticalLayoutRule()),
                new BrushResult(CollageType.TWO_HORIZONTAL, new TwoHorizontalLayoutRule()),
                new BrushResult(CollageType.THREE_VERTICAL, new RowLayout()),
                new BrushResult(CollageType.THREE_HORIZONTAL, new ColumnLayout()),
                new BrushResult(CollageType.GRID_3_3, new Grid3x3Layout()),
                new BrushResult(CollageType.GRID_2_2, new Grid2x2Layout())
        );
    }
}
