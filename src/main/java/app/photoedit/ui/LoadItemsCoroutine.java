/*
 * Coroutine body that hands a list of items to the activity's lazily created LayerAdapter. create
 * copies the activity, the list and the kind into a fresh instance. invoke builds such an instance
 * through create and runs its invokeSuspend at once, and invokeSuspend does the work without ever
 * suspending. Kind 0 only submits the list; any other kind also calls notifyDataSetChanged
 * afterwards.
 */
package app.photoedit.ui;

import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity;

import app.adapters.LayerAdapter;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functional.Action2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Lazy;
import kotlin.Unit;

import java.util.List;

public final class LoadItemsCoroutine extends SuspendLambda implements Action2 {
    public final PhotoEditReskin2Activity activity;
    public final List items;
    public final int kind;

    public LoadItemsCoroutine(PhotoEditReskin2Activity activity, List list, Continuation continuation, int i) {
        // Arity 2 matches invoke, which receives the coroutine scope and the continuation.
        super(2, continuation);
        this.kind = i;
        this.activity = activity;
        this.items = list;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        int kind = this.kind;

        switch (kind) {
            case 0:
                return new LoadItemsCoroutine(this.activity, this.items, continuation, 0);
            default:
                return new LoadItemsCoroutine(this.activity, this.items, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                // invokeSuspend never suspends here, so its result is dropped and Unit is returned
                // straight away.
                LoadItemsCoroutine coroutine = (LoadItemsCoroutine) create(scope, continuation);
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                LoadItemsCoroutine coroutine2 = (LoadItemsCoroutine) create(scope, continuation);
                coroutine2.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PhotoEditReskin2Activity activity = this.activity;
        List list = this.items;

        switch (kind) {
            case 0:
                CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value passed in is a failed result, before the adapter is
                // touched.
                ResultKt.throwOnFailure(obj);
                // The first getValue creates the adapter; later calls return that same cached
                // instance.
                LayerAdapter adapter = (LayerAdapter) activity.adLazy.getValue();
                adapter.submitList(list);
                return unit;
            default:
                CoroutineSingletons suspendMarker2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Both calls reach the same cached adapter; notifyDataSetChanged then asks every
                // bound row to redraw, not only the changed ones.
                Lazy lazy = activity.adLazy;
                ((LayerAdapter) lazy.getValue()).submitList(list);
                ((LayerAdapter) lazy.getValue()).notifyDataSetChanged();
                return unit;
        }
    }
}
