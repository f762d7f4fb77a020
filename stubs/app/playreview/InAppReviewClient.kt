// Stands in for Play Core's in-app review manager (an app-store service): the request completes
// at once with a ReviewInfo and the review flow completes without showing anything.
package app.playreview

import android.app.Activity
import app.playcore.ReviewServiceClient
import com.google.android.gms.tasks.Task

class InAppReviewClient(val service: ReviewServiceClient) {
    fun requestReviewFlow(): Task<Any?> = Task(Any(), null)

    fun launchReviewFlow(activity: Activity, reviewInfo: Any?): Task<Any?> = Task(null, null)
}
