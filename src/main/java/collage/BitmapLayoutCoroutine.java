/*
 * Adds a bitmap as a new layer to a view, as a coroutine body, in one of two modes chosen by BIT:
 * a DynamicPhotoLayout with any Function0 action, or a LogoView with a PhotoEditActionCallback.
 * create copies every field into a fresh instance, and invoke builds one and runs invokeSuspend at
 * once. invokeSuspend runs the action, schedules a LayoutUpdate for the bitmap at (x, y), then
 * passes the view's component list to its listener if one is set. The body never suspends and
 * returns the unit value.
 */
package collage;

import android.graphics.Bitmap;
import android.view.View;

import component.LayerComponent;
import component.LayoutUpdate;
import app.collage3.CameraMode;
import listener.LogoViewListener;
import app.photoedit.ui.PhotoEditActionCallback;
import kotlin.ResultKt;

import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView;
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout;
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity;

import support.UnitValue;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Places a bitmap layer on a DynamicPhotoLayout (0) or a LogoView (1).
 */
public final class BitmapLayoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Mode switch: 0 takes the DynamicPhotoLayout path and any other value the LogoView path;
     * create only ever produces 0 or 1.
     */
    public final int BIT;

    public final Function0 action;
    public final Bitmap bitmap;
    public final View viewGroup;
    public final float x, y;

    public BitmapLayoutCoroutine(Function0 action, Bitmap bitmap, View viewGroup, float x, float y, Continuation completion, int bit) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, completion);
        this.BIT = bit;
        this.action = action;
        this.bitmap = bitmap;
        this.viewGroup = viewGroup;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The casts throw ClassCastException here if viewGroup, or in mode 1 the action, does not
        // fit the mode, before any work runs.
        return BIT == 0
                ? new BitmapLayoutCoroutine(action, bitmap, (DynamicPhotoLayout) viewGroup, x, this.y, completion, 0)
                : new BitmapLayoutCoroutine((PhotoEditActionCallback) action, bitmap, (LogoView) viewGroup, x, this.y, completion, 1);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Either way a fresh instance bound to p2 runs its body at once; p1 must be a
        // CoroutineScope or the cast throws.
        return BIT == 0
                ? ((BitmapLayoutCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(UnitValue.unit)
                : ((BitmapLayoutCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object suspendValue) {
        switch (BIT) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming value is a failed Result, so a failed resume stops
                // before the action runs.
                ResultKt.throwOnFailure(suspendValue);
                action.invoke();
                int index = CollageMakerReskin2Activity.DEFAULT_INDEX;
                BitmapComponent bitmapHolder = new BitmapComponent(bitmap);
                DynamicPhotoLayout layout = (DynamicPhotoLayout) viewGroup;
                LayoutUpdate update = new LayoutUpdate(layout, bitmapHolder, x, y, 1);
                // A laid-out layout applies the update now; otherwise View.post queues it to run
                // later, so the listener below is notified before it runs.
                if (layout.isLaidOut()) {
                    update.invoke();
                } else {
                    layout.post(update);
                }
                CameraMode changeListener = layout.getDynamicPhotoLogoListener();
                if (changeListener != null) {
                    List<LayerComponent> actualComponents = layout.getActualComponents();
                    changeListener.updateComponents(actualComponents);
                }
                return UnitValue.unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(suspendValue);
                ((PhotoEditActionCallback) action).invoke();
                BitmapComponent bitmapHolder2 = new BitmapComponent(bitmap);
                LogoView view = (LogoView) viewGroup;
                // Waiting for layout is left to runWhenLaidOut here, instead of the explicit check
                // in mode 0.
                view.runWhenLaidOut(new LayoutUpdate(view, bitmapHolder2, x, y, 0));
                LogoViewListener componentListener = view.getComponentListener();
                if (componentListener != null) {
                    List<LayerComponent> actualComponents = view.getActualComponents();
                    componentListener.onComponentsChanged(actualComponents);
                }
                return UnitValue.unit;
            }
        }
    }
}
