// Stands in for Google Play services Tasks (play-services-tasks, not served): success callback.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
