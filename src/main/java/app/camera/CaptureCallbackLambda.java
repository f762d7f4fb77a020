/*
 * Coroutine body that hands a finished capture to a three-argument callback: the photo file, the
 * capture orientation as an Integer and a Boolean flag. invoke builds a fresh copy for the given
 * completion and runs it once with Unit, and the body never suspends.
 */
package app.camera;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class CaptureCallbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function3 callback;
    public final File photoFile;
    /**
     * Source of the orientation and format values, which are read when the body runs, not when the
     * lambda is built.
     */
    public final BaseCameraManager.Companion.CombinedCaptureResult captureInfo;

    public CaptureCallbackLambda(Function3 callback, File photoFile, BaseCameraManager.Companion.CombinedCaptureResult captureInfo, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.photoFile = photoFile;
        this.captureInfo = captureInfo;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        File file = photoFile;
        BaseCameraManager.Companion.CombinedCaptureResult result = captureInfo;
        return new CaptureCallbackLambda(callback, file, result, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CaptureCallbackLambda lambda = (CaptureCallbackLambda) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        lambda.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the callback is skipped in that
        // case.
        kotlin.ResultKt.throwOnFailure(result);
        BaseCameraManager.Companion.CombinedCaptureResult info = captureInfo;
        int orientation = info.orientation;
        Integer integerValue = new Integer(orientation);
        // True only when format equals 256; any other format value passes false.
        Boolean isJpeg = info.format == 256;
        callback.invoke(photoFile, integerValue, isJpeg);
        return Unit.INSTANCE;
    }
}
