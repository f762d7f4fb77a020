package app.net;

import okio.AsyncTimeout;

public final class TimeoutTask extends AsyncTimeout
{
    public final RealCall call;

    public TimeoutTask(RealCall realCall)
    {
        this.call = realCall;
    }

    /**
     * Whenever the timeout fires, the whole call is cancelled.
     */
    @Override
    protected final void timedOut()
    {
        this.call.cancel();
    }
}
