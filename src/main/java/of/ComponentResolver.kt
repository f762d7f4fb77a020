package of

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/** Reads a config object from the remote config: the JSON value under a key, or null when absent or unreadable. */
object ComponentResolver {
    private val gson = Gson()

    /** An error in the Pangle mediation adapter's domain. */
    @JvmStatic
    fun createAdError(code: Int, message: String) =
        com.google.android.gms.ads.AdError(code, message, "com.google.ads.mediation.pangle")

    @JvmStatic
    fun <T> resolve(context: Context, type: Class<T>, key: String?): T? {
        val json = FirebaseRemoteConfig.getInstance().getString(key ?: return null)
        if (json.isBlank()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> getRemoteObject(context: Context, type: Class<T>, key: String?): T? = resolve(context, type, key)

    @JvmStatic
    fun <T> getConfig(context: Context, type: Class<T>, key: String?): T? = resolve(context, type, key)

    @JvmStatic
    fun parse(context: Context, type: Class<*>, key: String?): Any? = resolve(context, type, key)

    @JvmStatic
    fun getModel(context: Context, type: Class<*>, key: String?): Any? = resolve(context, type, key)

    /** The config object under [key], or one with its defaults when the remote value is absent. */
    @JvmStatic
    fun <T> getViewModel(context: Context, type: Class<T>, key: String?): T =
        resolve(context, type, key) ?: type.getDeclaredConstructor().newInstance()
}
