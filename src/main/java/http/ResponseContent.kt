package http

/** An HTTP response body (OkHttp). */
typealias ResponseContent = okhttp3.ResponseBody
