// Stands in for Google Play services Tasks (not served): the task reflects the outcome set so far.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private TResult result;
    private Exception exception;

    public Task<TResult> getTask() { return new Task<>(result, exception); }

    public boolean trySetResult(TResult value) { result = value; return true; }

    public boolean trySetException(Exception e) { exception = e; return true; }

    public void setResult(TResult value) { result = value; }

    public void setException(Exception e) { exception = e; }
}
