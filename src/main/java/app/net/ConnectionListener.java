/*
 * Declares a listener over a connection's life. Its callbacks receive w0_2 responses, n_2
 * requests, e0 or Route routes, RemoteFlags, text and headers, while isCanceled, isReady,
 * currentRoute and socket let callers query its state. onError pairs a w0_2 with the IOException
 * raised, and onFailedRoute pairs an e0 with a list.
 */
package app.net;

import java.io.IOException;
import java.net.Socket;
import java.util.List;

import rk.e0;
import rk.n_2;
import rk.w0_2;

public interface ConnectionListener {

    void onClose(w0_2 response);
    void onSend(n_2 request);
    void onWrite(w0_2 response);
    boolean isCanceled();
    void onFlags(RemoteFlags flags);
    void onCancel(Route r);
    void onText(String text);
    void onFinish();
    void onRelease();
    void onFlagsReset(RemoteFlags flags);
    void onConnect(e0 route);
    void onRead(w0_2 response);
    void onPong(Route route);
    Route currentRoute();
    void onSuccess(Route route);
    void onExchange(n_2 request, w0_2 response);
    void onPing(Route route);
    void onAttempt(Route route);
    void onError(w0_2 response, IOException e);
    Socket socket();
    void onHeaders(String str, List headers);

    void onFailedRoute(e0 route, List list);
    boolean isReady();
    void onAcquire(Route route);
}
