// Stands in for Google Play services Tasks (play-services-tasks, not served): completion callback.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
