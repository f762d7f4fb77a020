/*
 * Loads the collage data string into the view model through loadSecondary, preferring the
 * DATA_COLLAGE copy in the "remote_config" preferences while its saved version still matches the
 * current one. On a version mismatch it requests the first record of the collage type from the
 * remote API. A usable answer is cached, handed to the view model, and then marked current by
 * writing VERSION_UPDATE_OLD_DATA_COLLAGE. An error, a response of another type or an empty record
 * list falls back to the cache. Exceptions are caught and printed.
 */
package app.brushes

import android.content.Context
import android.util.Log
import app.datasource.RemoteDataSource
import app.model.DataResponse
import app.network.ApiResult
import app.network.safeApiCall
import app.remoteconfig.RemoteConfigHelper

suspend fun loadCollage(owner: StickerViewModel) {
    val viewModel = owner
    val context = viewModel.context
    try {
        val name = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
            .getString("CODE_COLLAGE", null)
            ?: "https://github.com/"
        // A code "cl" gives the filter "(type,eq,cl)"; without a stored code the fallback string
        // fills that slot.
        val filter = "(type,eq,$name)"
        val api = RemoteConfigHelper.createApi(context)
        val remoteDataSourceImpl = RemoteDataSource(api)
        val packageBody = RemoteConfigHelper.createPackageBody(context)
        val tableId = RemoteConfigHelper.getTableId(context)
        val oldVersionUpdate = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
            .getString("VERSION_UPDATE_OLD_DATA_COLLAGE", null)
            ?: "https://github.com/"
        // With neither version key set, both sides hold the same fallback string and the cached
        // path is taken.
        val newVersionUpdate = RemoteConfigHelper.getVersionUpdateData(context)

        if (oldVersionUpdate == newVersionUpdate) {
            Log.e("kh456", "Load from local collage")
            val result = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                .getString("DATA_COLLAGE", null)
            // Without any cached data the view model is left unchanged.
            if (result != null) {
                viewModel.loadSecondary(result)
            }
        } else {
            val result = safeApiCall {
                remoteDataSourceImpl.getRecords(tableId, filter, packageBody)
            }
            Log.e(
                "kh456",
                "Update data new version collage: $newVersionUpdate, old version: $oldVersionUpdate"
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
                    // This early return skips writing the new version, so a later call tries the
                    // server again.
                    if (resultString == null) {
                        val cached =
                            context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                                .getString("DATA_COLLAGE", null)
                        if (cached != null) {
                            viewModel.loadSecondary(cached)
                        }
                        return
                    }

                    Log.e("kh456", "Update from server collage")
                    val editor1 =
                        context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
                    editor1.putString(
                        "DATA_COLLAGE",
                        resultString
                    )
                    // Data is saved before the version key; an exception from loadSecondary leaves
                    // the version old and forces another fetch.
                    editor1.apply()
                    viewModel.loadSecondary(resultString)
                    val editor =
                        context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
                    editor.putString(
                        "VERSION_UPDATE_OLD_DATA_COLLAGE",
                        newVersionUpdate
                    )
                    editor.apply()

                }

                is ApiResult.Error -> {
                    // The saved version is not touched here, so the fetch is repeated on the next
                    // call.
                    Log.e("kh456", "Load from local collage")
                    val resultString =
                        context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                            .getString("DATA_COLLAGE", null)
                    if (resultString != null) {
                        viewModel.loadSecondary(resultString)
                    }
                }
            }
        }

    } catch (e: Exception) {
        // Exceptions from building the client or reading preferences are printed here.
        e.printStackTrace()
    }
}
