package app.api

import okhttp3.RequestBody
import response.TableResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The remote table API: the records of one table matching a "(field,eq,value)" filter. */
interface RemoteDataApi {
    @POST("tables/{tableId}/records")
    suspend fun getRecords(
        @Path("tableId") tableId: String,
        @Query("where") where: String,
        @Body packageBody: RequestBody
    ): TableResponse
}
