// Stands in for OkHttp's ConnectResult (okhttp3.internal, not reachable): a finished connect attempt.
package app.net;

public final class DeferredAwaitLambda {
    public final Call plan;
    public final Call nextPlan;
    public final Throwable throwable;

    public DeferredAwaitLambda(Call plan, Call nextPlan, Throwable throwable, int mask, Object marker) {
        this.plan = plan;
        this.nextPlan = nextPlan;
        this.throwable = throwable;
    }
}
