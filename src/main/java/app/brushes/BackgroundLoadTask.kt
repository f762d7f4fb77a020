/*
 * Loads the background data string into the view model through loadPrimary, choosing between the
 * copy cached in the "remote_config" preferences and a fresh fetch from the remote records API.
 * The choice compares the version saved after the last successful fetch with the current version
 * string from RemoteConfigHelper. When the two match, or the request fails, the cached
 * DATA_BACKGROUND value is used. A successful fetch stores the new data and then the new version,
 * so the next call reads locally. Any exception thrown along the way is caught and printed, and
 * the view model is not called.
 */
package app.brushes

import android.content.Context
import android.util.Log
import app.datasource.RemoteDataSource
import app.model.DataResponse
import app.network.ApiResult
import app.network.safeApiCall
import app.remoteconfig.RemoteConfigHelper

suspend fun loadBackground(owner: StickerViewModel) {
    val viewModel = owner
    val context = viewModel.context
    try {
        val name = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
            .getString("CODE_BACKGROUND", null)
            ?: "https://github.com/"
        // The stored type code goes into the filter, so a code "bg" gives "(type,eq,bg)"; an unset
        // code puts the fallback string in its place.
        val filter = "(type,eq,$name)"
        val api = RemoteConfigHelper.createApi(context)
        val remoteDataSourceImpl = RemoteDataSource(api)
        val packageBody = RemoteConfigHelper.createPackageBody(context)
        val tableId = RemoteConfigHelper.getTableId(context)
        // The old version and getVersionUpdateData fall back to the same string, so when neither
        // key is set they compare equal and no request is made.
        val oldVersionUpdate = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
            .getString("VERSION_UPDATE_OLD_DATA_BACKGROUND", null)
            ?: "https://github.com/"
        val newVersionUpdate = RemoteConfigHelper.getVersionUpdateData(context)

        if (oldVersionUpdate == newVersionUpdate) {
            Log.e("kh456", "Load from local background")
            val result = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                .getString("DATA_BACKGROUND", null)
            // A null cache means no data has ever been stored, so loadPrimary is skipped.
            if (result != null) {
                viewModel.loadPrimary(result)
            }
        } else {
            val result = safeApiCall {
                remoteDataSourceImpl.getRecords(tableId, filter, packageBody)
            }
            Log.e(
                "kh456",
                "Update data new version background: $newVersionUpdate, old version: $oldVersionUpdate"
            )
            when (result) {
                is ApiResult.Success -> {
                    // A wrong response type or an empty record list falls back to the cached data
                    // and leaves the stored version old.
                    val resultString = try {
                        (result.data as DataResponse).records[0].data
                    } catch (e: Exception) {
                        null
                    }
                    // Returning here leaves VERSION_UPDATE_OLD_DATA_BACKGROUND unchanged, so the
                    // next call requests the server again.
                    if (resultString == null) {
                        val cached =
                            context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                                .getString("DATA_BACKGROUND", null)
                        if (cached != null) {
                            viewModel.loadPrimary(cached)
                        }
                        return
                    }
                    Log.e("kh456", "Update from server background")
                    val editor1 =
                        context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
                    editor1.putString(
                        "DATA_BACKGROUND",
                        resultString
                    )
                    // The version is written only after the data is stored and loadPrimary
                    // returns; if loadPrimary throws, the old version stays and the next call
                    // fetches again.
                    editor1.apply()
                    viewModel.loadPrimary(resultString)
                    val editor =
                        context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
                    editor.putString(
                        "VERSION_UPDATE_OLD_DATA_BACKGROUND",
                        newVersionUpdate
                    )
                    editor.apply()

                }

                is ApiResult.Error -> {
                    // A failed request also leaves the saved version old, so every later call
                    // retries the server until one succeeds.
                    Log.e("kh456", "Load from local background")
                    val resultString =
                        context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                            .getString("DATA_BACKGROUND", null)
                    if (resultString != null) {
                        viewModel.loadPrimary(resultString)
                    }
                }
            }
        }

    } catch (e: Exception) {
        // Any failure, such as a bad base URL in createApi, ends here.
        e.printStackTrace()
    }
}
