/*
 * Runs once after the logo view has been laid out, when its width and height are known. It
 * unregisters itself and reads the background type from the view's background component. That type
 * picks a start-up step: case 1 preloads the source image while the activity is processing, case 2
 * queues an alpha animation built from selectedIndex while processing, and anything else queues a
 * fade-in. Next it fits image layers flagged fitCenter inside the view with a margin, then
 * invalidates the view so the new matrices are drawn. Both kinds do the same work and differ only
 * in which switch-map table they read.
 */
package app.photoedit.ui;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.view.ViewTreeObserver;

import app.ui.binding.PhotoEditBinding2;
import app.util.ImageLoader;
import background.BackgroundSpec;
import collage.BackgroundComponent;
import collage.ImageLayerComponent;
import collage.LogoBackgroundType;
import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView;
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity;
import layers.AlphaAnimation;
import layers.FadeInAnimation;
import component.LayerComponent;

import java.util.Iterator;

public final class LogoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PhotoEditReskin2Activity activity;
    /**
     * Only 0 versus any other value matters here: it picks which switch-map table is read.
     */
    public final int kind;

    public LogoLayoutListener(PhotoEditReskin2Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        // Stays null when the view has no background component or spec, which later yields -1.
        Object backgroundType = null;
        int i = -1;
        PhotoEditReskin2Activity activity = this.activity;

        switch (kind) {
            // Unregistering first makes this work run only on the first layout pass; if the
            // listener stayed registered, each later layout would reset the fitted layer matrices.
            case 0:
                ((PhotoEditBinding2) activity.getBinding()).logoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Object component2 = ((PhotoEditBinding2) activity.getBinding()).logoView.getBackgroundComponent();
                Object spec = component2 != null ? ((BackgroundComponent) component2).spec : null;
                if (spec != null) {
                    backgroundType = ((BackgroundSpec) spec).type;
                }

                // A null type gives -1, and an ordinal whose table slot is 0 gives 0; both of
                // these reach the fade-in branch.
                i = backgroundType == null ? -1 : BackgroundStateSwitchMap.$SwitchMap$collage$LogoBackgroundType[((LogoBackgroundType) backgroundType).ordinal()];

                if (i != 1) {
                    if (i != 2) {
                        LogoView mainLayerView = ((PhotoEditBinding2) activity.getBinding()).logoView;
                        // The fade-in is queued for every case other than 1 and 2, whether or not
                        // the activity is processing.
                        mainLayerView.queueAction(new FadeInAnimation(mainLayerView, 1));
                    } else if (activity.isProcessing) {
                        // Case 2 acts only while processing and only when selectedIndex is set;
                        // its int value and 255 are passed to AlphaAnimation. Otherwise nothing is
                        // queued.
                        Number selectedIndex = activity.selectedIndex;
                        if (selectedIndex != null) {
                            int alpha = selectedIndex.intValue();
                            LogoView mainLayerView = ((PhotoEditBinding2) activity.getBinding()).logoView;
                            mainLayerView.queueAction(new AlphaAnimation(alpha, 255, 0, mainLayerView));
                        }
                    }
                } else if (activity.isProcessing) {
                    // Case 1 acts only while processing, loading the image named by sourceName and
                    // reporting to a PhotoEditCallback of kind 3.
                    ImageLoader.preloadImage(activity, String.valueOf(activity.sourceName),
                            new PhotoEditCallback(activity, 3));
                }

                // fit image layers flagged for fit-center inside the view, with a 10dp margin on each side
                Iterator it = ((PhotoEditBinding2) activity.getBinding()).logoView.getListComponent().iterator();
                // Every component is visited, but only ImageLayerComponent entries with
                // settings.fitCenter set get a new matrix; all others keep theirs.
                while (it.hasNext()) {
                    LayerComponent layerComponent;
                    Object next = it.next();
                    if (next instanceof ImageLayerComponent) {
                        layerComponent = (LayerComponent) next;
                        Matrix matrix = layerComponent.matrix;
                        ImageLayerComponent imageLayer = (ImageLayerComponent) layerComponent;
                        if (imageLayer.settings.fitCenter) {
                            // The 20 dp total margin is converted with the system display density;
                            // at density 3 it becomes 60 px, which is 30 px per side.
                            float totalMargin = 20.0f * Resources.getSystem().getDisplayMetrics().density;
                            float availableWidth = ((PhotoEditBinding2) activity.getBinding()).logoView.getWidth() - totalMargin;
                            float availableHeight = ((PhotoEditBinding2) activity.getBinding()).logoView.getHeight() - totalMargin;
                            // Ratio of free space to layer size on each axis. With a 1060 x 1980
                            // view at density 1 and a 520 x 490 layer, the available space is 1040
                            // x 1960, giving 2.0 and 4.0.
                            float layerWidth = availableWidth / imageLayer.getLayerWidth();
                            float layerHeight = availableHeight / imageLayer.getLayerHeight();
                            // The smaller ratio keeps the whole layer inside the box; here it is
                            // 2.0, so the layer draws at 1040 x 980.
                            float scale = Math.min(layerWidth, layerHeight);
                            // Reset drops any earlier transform. Post-multiplying the scale and
                            // then the translate applies the offset in view pixels, not in scaled
                            // ones.
                            matrix.reset();
                            matrix.postScale(scale, scale);
                            // Centers the leftover space. With the numbers above and totalMargin = 20 (density 1.0), x =
                            // (1040-1040)/2 + 10 = 10 and y = (1960-980)/2 + 10 = 500.
                            matrix.postTranslate(((availableWidth - (scale * imageLayer.getLayerWidth())) / 2.0f) + (totalMargin / 2.0f),
                                    ((availableHeight - (scale * imageLayer.getLayerHeight())) / 2.0f) + (totalMargin / 2.0f));
                        }
                    }
                }
                ((PhotoEditBinding2) activity.getBinding()).logoView.invalidate();
                return;
            // Same steps as kind 0, except the background type is looked up in
            // BackgroundStateSwitchMap2.
            default:
                ((PhotoEditBinding2) activity.getBinding()).logoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Object component3 = ((PhotoEditBinding2) activity.getBinding()).logoView.getBackgroundComponent();
                Object spec2 = component3 != null ? ((BackgroundComponent) component3).spec : null;
                if (spec2 != null) {
                    backgroundType = ((BackgroundSpec) spec2).type;
                }

                i = backgroundType == null ? -1 : BackgroundStateSwitchMap2.$SwitchMap$collage$LogoBackgroundType[((LogoBackgroundType) backgroundType).ordinal()];

                if (i != 1) {
                    if (i != 2) {
                        LogoView mainLayerView = ((PhotoEditBinding2) activity.getBinding()).logoView;
                        mainLayerView.queueAction(new FadeInAnimation(mainLayerView, 1));
                    } else if (activity.isProcessing) {
                        Number selectedIndex = activity.selectedIndex;
                        if (selectedIndex != null) {
                            int alpha = selectedIndex.intValue();
                            LogoView mainLayerView;
                            mainLayerView = ((PhotoEditBinding2) activity.getBinding()).logoView;
                            mainLayerView.queueAction(new AlphaAnimation(alpha, 255, 0, mainLayerView));
                        }
                    }
                } else if (activity.isProcessing) {
                    ImageLoader.preloadImage(activity, String.valueOf(activity.sourceName),
                            new PhotoEditCallback(activity, 3));
                }

                Iterator it2 = ((PhotoEditBinding2) activity.getBinding()).logoView.getListComponent().iterator();
                while (it2.hasNext()) {
                    LayerComponent layerComponent2;
                    Object next2 = it2.next();
                    if (next2 instanceof ImageLayerComponent) {
                        layerComponent2 = (LayerComponent) next2;
                        Matrix matrix2 = layerComponent2.matrix;
                        ImageLayerComponent imageLayer2 = (ImageLayerComponent) layerComponent2;
                        // Uses the same formula and margins as kind 0, so both kinds place a layer
                        // identically.
                        if (imageLayer2.settings.fitCenter) {
                            float totalMargin = 20.0f * Resources.getSystem().getDisplayMetrics().density;
                            float availableWidth2 = ((PhotoEditBinding2) activity.getBinding()).logoView.getWidth() - totalMargin;
                            float availableHeight2 = ((PhotoEditBinding2) activity.getBinding()).logoView.getHeight() - totalMargin;
                            float layerWidth2 = availableWidth2 / imageLayer2.getLayerWidth();
                            float layerHeight2 = availableHeight2 / imageLayer2.getLayerHeight();
                            float scale = Math.min(layerWidth2, layerHeight2);
                            matrix2.reset();
                            matrix2.postScale(scale, scale);
                            matrix2.postTranslate(((availableWidth2 - (scale * imageLayer2.getLayerWidth())) / 2.0f) + (totalMargin / 2.0f),
                                    ((availableHeight2 - (scale * imageLayer2.getLayerHeight())) / 2.0f) + (totalMargin / 2.0f));
                        }
                    }
                }
                ((PhotoEditBinding2) activity.getBinding()).logoView.invalidate();
                return;
        }
    }
}
