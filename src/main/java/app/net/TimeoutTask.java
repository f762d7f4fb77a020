package app.net;

import jl.c_2;

public final class TimeoutTask extends c_2
{
    public final RealCall call;

    public TimeoutTask(RealCall realCall)
    {
        this.call = realCall;
    }

    /**
     * Whenever k fires, the whole call is cancelled.
     */
    @Override
    public final void k()
    {
        this.call.cancel();
    }
}
