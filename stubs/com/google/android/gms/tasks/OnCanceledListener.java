// Stands in for Google Play services Tasks (play-services-tasks, not served): cancel callback.
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
