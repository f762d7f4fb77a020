/*
 * Runs one Call as an okhttp Task and passes its outcome to the owning HttpClient's results, but
 * only if the client still lists the call as running.
 */
package app.net;

import okhttp3.internal.concurrent.Task;

public final class ExecutionTask extends Task {

    public final Call call;
    public final HttpClient client;
    public ExecutionTask(String str, Call call, HttpClient client) {
        super(str, false);
        this.call = call;
        this.client = client;

    }


    @Override
    public final long runOnce() {
        try {
            Call call = this.call;
            DeferredAwaitLambda Response2;
            try {
                Response2 = call.execute();
            } catch (Throwable th) {
                Response2 = new DeferredAwaitLambda(call, null, th, 2, null);
            }
            HttpClient client = this.client;
            if (client.runningCalls.contains(call)) {
                client.results.put(Response2);
            }
            return -1L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions (such as an interrupted put) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
