/*
 * Closes the AdjustImageFragment loading dialog when run; AdjustImageSeekListener posts it with a
 * two-second delay after each slider release. Every action value, 0 through 6 and any other, leads
 * to the same dismissLoadingDialog call, so the value only records which caller posted it.
 */
package app.adjust;

public final class DelayedActionRunnable implements Runnable {
    /**
     * Caller tag; it does not change what run does.
     */
    public final int action;
    public final AdjustImageFragment fragment;

    public DelayedActionRunnable(AdjustImageFragment adjustImageFragment, int action) {
        this.action = action;
        this.fragment = adjustImageFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        AdjustImageFragment adjustImageFragment = this.fragment;
        switch (action) {
            case 0:
                adjustImageFragment.dismissLoadingDialog();
                return;
            case 1:
                adjustImageFragment.dismissLoadingDialog();
                return;
            case 2:
                adjustImageFragment.dismissLoadingDialog();
                return;
            case 3:
                adjustImageFragment.dismissLoadingDialog();
                return;
            case 4:
                adjustImageFragment.dismissLoadingDialog();
                return;
            case 5:
                adjustImageFragment.dismissLoadingDialog();
                return;
            default:
                adjustImageFragment.dismissLoadingDialog();
                return;
        }
    }
}
