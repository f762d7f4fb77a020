// Stands in for Play services' CancellationTokenSource (not served): only cancel() is called.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private boolean cancelled;

    public void cancel() { cancelled = true; }
}
