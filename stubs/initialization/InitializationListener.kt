// Stands in for the Vungle mediation adapter's SDK-initialisation listener (not served).
package initialization

import com.google.android.gms.ads.AdError

interface InitializationListener {
    fun onInitializeSuccess()
    fun onError(error: AdError)
}
