// Stands in for Play Core's in-app review service connection (an app-store service): there is
// no store on this machine, so it holds only its context.
package app.playcore

import android.content.Context

class ReviewServiceClient(val context: Context)
