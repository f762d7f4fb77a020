package app.remoteconfig

import android.content.Context
import app.api.RemoteDataApi
import com.google.gson.o_2
import hm.v0_2
import java.util.concurrent.TimeUnit
import rk.h0_2
import rk.j0_2
import rk.r0_2
import rk.s0_2
import sk.h_2

object RemoteConfigHelper {
    fun createPackageBody(context: Context): r0_2 {
        // The body is the package name alone, as plain text.
        val packageName = s0_2.a(context.packageName, h0_2.b("text/plain"))
        return packageName
    }

    fun createApi(context: Context): RemoteDataApi {
        // Settings come from the "remote_config" preferences; a missing key falls back to the same
        // constant string every getter here uses.
        val tokenKey = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString("X_C_TOKEN_KEY_NAME", null)?:"https://github.com/"
        val token = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString("X_C_TOKEN", null)?:"https://github.com/"
        val loggingInterceptor = il.a_2()
        loggingInterceptor.d = il.b_2.NONE
        val headerInterceptor =
            HeaderInterceptor(tokenKey, token)
        val httpClient = j0_2.a_2()
        httpClient.a(headerInterceptor)
        httpClient.a(loggingInterceptor)
        val connectTimeout = TimeUnit.MINUTES
        // x, y and z all get the same one-minute value.
        httpClient.x = h_2.b(1L, connectTimeout)
        httpClient.y = h_2.b(1L, connectTimeout)
        httpClient.z = h_2.b(1L, connectTimeout)
        // The header interceptor is added before the logging one.
        val clientRequest = j0_2(httpClient)
        val retrofitBuilder = v0_2()
        val baseUrl = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString("BASE_URL_DATA_API", null)?:"https://github.com/"
        retrofitBuilder.a(baseUrl)
        retrofitBuilder.a = clientRequest
        val gson = o_2()
        val gsonFactor = im.a_2(gson)
        retrofitBuilder.c.add(gsonFactor)
        val retrofit = retrofitBuilder.b()
        // Each call builds a new client and API instance; nothing is cached between calls.
        return retrofit.b(RemoteDataApi::class.java)
    }

    fun getVersionUpdateData(context: Context) : String{
        return context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString("VERSION_UPDATE_NEW_DATA", null)?:"https://github.com/"
    }

    fun getTableId(context: Context) : String{
        return context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString("KEY_TABLE_ID", null)?:"https://github.com/"
    }
}
