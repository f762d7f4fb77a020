/*
 * Forwards record queries unchanged to RemoteDataApi.getRecords as a suspend call.
 */
package app.datasource

import app.api.RemoteDataApi
import okhttp3.RequestBody

class RemoteDataSource(private val api: RemoteDataApi) {
    suspend fun getRecords(tableId: String, where: String, packageBody: RequestBody) =
        api.getRecords(tableId, where, packageBody)
}
