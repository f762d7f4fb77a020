// Stands in for Google Play services Tasks (play-services-tasks, not served): failure callback.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
