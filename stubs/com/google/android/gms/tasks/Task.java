// Stands in for Google Play services Tasks (play-services-tasks, not served): a task that is already
// complete when made (with a result or an exception). As with the real Task, listeners run on the
// main thread after the call that adds them has returned.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    private void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public boolean isSuccessful() { return exception == null; }

    public TResult getResult() { return result; }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        post(() -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) post(() -> listener.onFailure(exception));
        return this;
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) { return this; }
}
