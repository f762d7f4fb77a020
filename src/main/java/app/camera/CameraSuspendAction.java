/*
 * Packs seven small coroutine bodies into one SuspendLambda, chosen by variant and acting on
 * receiver. invoke creates a fresh copy bound to the given completion and runs invokeSuspend on it
 * with Unit as the resume value. No branch returns COROUTINE_SUSPENDED, so each body completes
 * inside that one call. Variants 0, 2, 4, 5 and 6 call a method on the receiver, variant 1 only
 * reads a static field, and variant 3 yields the receiver as its result.
 */
package app.camera;

import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity;

import app.gallery2.PhotoDetailStateAction;
import app.photoedit.ui.PhotoEditActionCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CameraSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend; values 0 to 5 pick their own branch
     * and every other value falls to the default, which behaves as 6.
     */
    public final int variant;
    /**
     * The object the body acts on; its runtime type has to match the variant, for example
     * BaseCameraManager for 0 and PhotoDetailStateAction for 4 to 6, or the cast in create throws
     * ClassCastException.
     */
    public final Object receiver;

    public CameraSuspendAction(Object receiver, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.receiver = receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance for each run so continuation state is not shared between calls;
        // the value argument is not stored. A variant of, say, 9 comes back as variant 6.
        switch (variant) {
            case 0:
                return new CameraSuspendAction((BaseCameraManager) receiver, completion, 0);
            case 1:
                return new CameraSuspendAction((l3.a_2) receiver, completion, 1);
            case 2:
                return new CameraSuspendAction((PhotoEditActionCallback) receiver, completion, 2);
            case 3:
                return new CameraSuspendAction((ke.k) receiver, completion, 3);
            case 4:
                return new CameraSuspendAction((PhotoDetailStateAction) receiver, completion, 4);
            case 5:
                return new CameraSuspendAction((PhotoDetailStateAction) receiver, completion, 5);
            default:
                return new CameraSuspendAction((PhotoDetailStateAction) receiver, completion, 6);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each branch runs the body on a fresh copy and returns Unit whatever invokeSuspend
        // produced, except variant 3, which returns the body's result directly.
        switch (variant) {
            case 0: {
                CameraSuspendAction action = (CameraSuspendAction) create((CoroutineScope) scope, (Continuation) completion);
                Unit unitValue = Unit.INSTANCE;
                action.invokeSuspend(unitValue);
                return unitValue;
            }
            case 1: {
                CameraSuspendAction action = (CameraSuspendAction) create((CoroutineScope) scope, (Continuation) completion);
                Unit unitValue = Unit.INSTANCE;
                action.invokeSuspend(unitValue);
                return unitValue;
            }
            case 2: {
                CameraSuspendAction action = (CameraSuspendAction) create((CoroutineScope) scope, (Continuation) completion);
                Unit unitValue = Unit.INSTANCE;
                action.invokeSuspend(unitValue);
                return unitValue;
            }
            case 3:
                // Variant 3 casts the scope to ke.k rather than CoroutineScope and forwards the
                // receiver that invokeSuspend returns.
                return ((CameraSuspendAction) create((ke.k) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 4: {
                CameraSuspendAction action = (CameraSuspendAction) create((CoroutineScope) scope, (Continuation) completion);
                Unit unitValue = Unit.INSTANCE;
                action.invokeSuspend(unitValue);
                return unitValue;
            }
            case 5: {
                CameraSuspendAction action = (CameraSuspendAction) create((CoroutineScope) scope, (Continuation) completion);
                Unit unitValue = Unit.INSTANCE;
                action.invokeSuspend(unitValue);
                return unitValue;
            }
            default: {
                CameraSuspendAction action = (CameraSuspendAction) create((CoroutineScope) scope, (Continuation) completion);
                Unit unitValue = Unit.INSTANCE;
                action.invokeSuspend(unitValue);
                return unitValue;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = variant;
        Unit unitValue = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (caseIndex) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the exception held in result if this coroutine was resumed with a
                // failure, before the receiver is touched.
                kotlin.ResultKt.throwOnFailure(result);
                ((BaseCameraManager) receiver).onCameraReady();
                return unitValue;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Variant 1 reads CollageMakerReskin2Activity.DEFAULT_INDEX into a local and
                // completes with Unit without using the receiver.
                int index = CollageMakerReskin2Activity.DEFAULT_INDEX;
                return unitValue;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                ((PhotoEditActionCallback) receiver).invoke();
                return unitValue;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Variant 3 completes with the receiver itself as its value instead of Unit.
                return (ke.k) receiver;
            }
            // Variants 4, 5 and the default all make the same call on the PhotoDetailStateAction
            // receiver.
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                ((PhotoDetailStateAction) receiver).invoke();
                return unitValue;
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                ((PhotoDetailStateAction) receiver).invoke();
                return unitValue;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                ((PhotoDetailStateAction) receiver).invoke();
                return unitValue;
            }
        }
    }
}
