package app.remoteconfig

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the API token header (its name and value from the "remote_config" prefs) to every request. */
class HeaderInterceptor(private val tokenKey: String, private val token: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(tokenKey, token).build())
}
