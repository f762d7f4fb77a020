/*
 * Loads sticker JSON for StickerViewModel from a copy cached in the remote_config preferences, and
 * fetches from the remote table only when the stored version differs from the one
 * RemoteConfigHelper reports. The data, whether from the DATA_STICKER cache or the first server
 * row, goes into viewModel.loadTertiary. The version marker is written only after the data.
 */
package app.brushes

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import app.remoteconfig.RemoteConfigHelper
import app.network.ApiResult
import app.network.safeApiCall
import repository.RemoteRepository
import response.TableResponse
import response.TableRow

/**
 * Coroutine quản lý logic load sticker.
 * Truyền [viewModel] vào để gọi loadTertiary.
 */
class StickerLoadCoroutine(private val viewModel: StickerViewModel) {

    suspend operator fun invoke() {
        val app = viewModel.application
        try {
            val sharePrefs = app.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
            val codeType = sharePrefs.getString("CODE_STICKER", null)
            var type = "https://github.com/"
            if (null != codeType) {
                type = codeType
            }
            // The filter takes the form (type,eq,code), so a stored code abc becomes
            // (type,eq,abc).
            type = "(type,eq,$type)"
            val restApi = RemoteConfigHelper.createApi(app)
            val api = RemoteRepository(restApi)
            val requestBody = RemoteConfigHelper.createPackageBody(app)
            val tableName = RemoteConfigHelper.getTableId(app)
            val versionOld =
                sharePrefs.getString("VERSION_UPDATE_OLD_DATA_STICKER", null)
                    ?: "https://github.com/"
            val versionNew = RemoteConfigHelper.getVersionUpdateData(app)
            // When the versions match, no request is made; if there is also no cached data,
            // nothing is loaded and the LiveData stays as it was.
            if (versionOld == versionNew) {
                Log.e("kh456", "Load from local sticker")
                val dataList = sharePrefs.getString("DATA_STICKER", null)
                if (null != dataList) {
                    viewModel.loadTertiary(dataList)
                }
            } else {
                val result = safeApiCall { api.getRecords(tableName, type, requestBody) }
                Log.e("kh456", "Update data new version sticker: $versionNew, old version: $versionOld")
                when (result) {
                    is ApiResult.Success -> {
                        var dataList = ""
                        try {
                            val response: TableResponse = result.data as TableResponse
                            // Only the first row's data is used. With an empty list or unexpected
                            // types, the cached copy is loaded as on an error, and neither the data
                            // nor the new version is stored.
                            dataList = (response.list[0] as TableRow).data
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val cached = sharePrefs.getString("DATA_STICKER", null)
                            if (null != cached) {
                                viewModel.loadTertiary(cached)
                            }
                            return
                        }
                        try {
                            Log.e("kh456", "Update from server sticker")
                            sharePrefs.edit {
                                this.putString("DATA_STICKER", dataList)
                            }
                            // loadTertiary only starts a coroutine, so a JSON parse failure
                            // happens there and is not caught here, and the version below is still
                            // saved.
                            viewModel.loadTertiary(dataList)
                            // The version is saved only after the data, so a failure before this
                            // point keeps the old version and the next run fetches again.
                            sharePrefs.edit {
                                this.putString("VERSION_UPDATE_OLD_DATA_STICKER", versionNew)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    is ApiResult.Error -> {
                        // When the request fails, any cached data is shown and the version stays
                        // unchanged, so the next run tries the request again.
                        Log.e("kh456", "Load from local sticker")
                        val dataList = sharePrefs.getString("DATA_STICKER", null)
                        if (null != dataList) {
                            viewModel.loadTertiary(dataList)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure above, including building the API or reading preferences, is only
            // printed, and the caller sees a normal return.
            e.printStackTrace()
        }
    }
}
