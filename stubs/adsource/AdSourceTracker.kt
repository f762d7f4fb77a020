// Stands in for the analytics of ad impressions per ad source (Firebase Analytics, not served):
// writes to logcat only.
package adsource

import android.content.Context
import android.util.Log

object AdSourceTracker {
    val sourceIds = HashMap<String, Int>()

    fun trackImpression(context: Context, adName: String, sourceId: String?) = Log.v("AdSourceTracker", "$adName $sourceId")

    fun trackAdSource(context: Context, adTag: String, sourceId: String?) = Log.v("AdSourceTracker", "$adTag $sourceId")
}
