/*
 * Wraps a no-argument callback as a coroutine body: invoke copies the lambda for the given
 * completion and runs invokeSuspend once with Unit, and that body calls the callback and finishes
 * with Unit. The variant field only keeps the two instances apart; both branches do the same work.
 */
package app.camera;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeCallbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only 0 keeps its own branch; create turns any other value, say 3, into 1.
     */
    public final int variant;
    public final Function0 action;

    public InvokeCallbackLambda(Function0 action, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per run keeps each continuation's state separate; the same action
        // reference is passed to it.
        switch (variant) {
            case 0:
                return new InvokeCallbackLambda(action, completion, 0);
            default:
                return new InvokeCallbackLambda(action, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int caseIndex = variant;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (caseIndex) {
            case 0: {
                InvokeCallbackLambda lambda = (InvokeCallbackLambda) create(coroutineScope, continuation);
                Unit unitValue = Unit.INSTANCE;
                lambda.invokeSuspend(unitValue);
                return unitValue;
            }
            default: {
                InvokeCallbackLambda lambda = (InvokeCallbackLambda) create(coroutineScope, continuation);
                Unit unitValue = Unit.INSTANCE;
                lambda.invokeSuspend(unitValue);
                return unitValue;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = variant;
        Unit unitValue = Unit.INSTANCE;
        Function0 action = this.action;
        switch (caseIndex) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure the coroutine was resumed with, so action is not called in
                // that case.
                kotlin.ResultKt.throwOnFailure(result);
                // Runs on whatever thread or dispatcher started the coroutine; nothing here
                // switches context.
                action.invoke();
                return unitValue;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                action.invoke();
                return unitValue;
            }
        }
    }
}
