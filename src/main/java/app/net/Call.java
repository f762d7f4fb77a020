/*
 * Declares a call: enqueue and execute each yield a DeferredAwaitLambda, and the call can also
 * report whether it has run, cancel, clone itself and expose its Route.
 */
package app.net;

public interface Call {

    DeferredAwaitLambda enqueue();
    boolean isExecuted();
    DeferredAwaitLambda execute();
    void cancel();
    Call  clone();
    Route request();
}
