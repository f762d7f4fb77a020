/*
 * Builds the parts the remote data loaders need from the "remote_config" shared preferences. It
 * supplies a Retrofit RemoteDataApi client, a request body holding the package name, the current
 * data version string and the table id. Each preference lookup falls back to the same fixed string
 * when its key is missing, so no method returns null. createApi reads the base URL and header
 * values again on each call, so changed preferences take effect on the next client built.
 */
package app.remoteconfig

import android.content.Context
import app.api.RemoteDataApi
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.RequestBody

object RemoteConfigHelper {
    fun createPackageBody(context: Context): RequestBody {
        // The app's package name is sent as a text/plain body.
        val packageName = context.packageName.toRequestBody("text/plain".toMediaType())
        return packageName
    }

    fun createApi(context: Context): RemoteDataApi {
        // Both the header name and its value come from preferences and are passed to
        // HeaderInterceptor.
        val tokenKey = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString("X_C_TOKEN_KEY_NAME", null)?:"https://github.com/"
        val token = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString("X_C_TOKEN", null)?:"https://github.com/"
        val loggingInterceptor = HttpLoggingInterceptor()
        // With level NONE the logging interceptor writes nothing.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val headerInterceptor =
            HeaderInterceptor(tokenKey, token)
        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(headerInterceptor)
        httpClient.addInterceptor(loggingInterceptor)
        val connectTimeout = TimeUnit.MINUTES
        // Connect, read and write all get the same one-minute value.
        httpClient.connectTimeout(1L, connectTimeout)
        httpClient.readTimeout(1L, connectTimeout)
        httpClient.writeTimeout(1L, connectTimeout)
        val clientRequest = httpClient.build()
        val retrofitBuilder = Retrofit.Builder()
        val baseUrl = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString("BASE_URL_DATA_API", null)?:"https://github.com/"
        // Retrofit throws IllegalArgumentException here if the stored URL is malformed or its path
        // does not end with "/".
        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.client(clientRequest)
        val gson = Gson()
        val gsonFactor = GsonConverterFactory.create(gson)
        // Gson turns response bodies into the types declared on RemoteDataApi.
        retrofitBuilder.addConverterFactory(gsonFactor)
        val retrofit = retrofitBuilder.build()
        return retrofit.create(RemoteDataApi::class.java)
    }

    fun getVersionUpdateData(context: Context) : String{
        // The loaders compare this value with their own saved version to decide whether to fetch.
        return context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString("VERSION_UPDATE_NEW_DATA", null)?:"https://github.com/"
    }

    fun getTableId(context: Context) : String{
        return context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString("KEY_TABLE_ID", null)?:"https://github.com/"
    }
}
