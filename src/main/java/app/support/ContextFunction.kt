/*
 * Looks up the ConnectivityManager from the held context each time it is invoked.
 */
package app.support

import android.content.Context
import android.net.ConnectivityManager

/** Context-backed supplier; kind 6 yields the ConnectivityManager. */
class ContextFunction(private val context: Context, private val kind: Int) : () -> Any? {
    /**
     * Each call is a fresh lookup; nothing is cached here.
     */
    override fun invoke(): Any? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
