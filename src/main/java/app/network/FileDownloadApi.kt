/*
 * Declares a Retrofit streaming download from an arbitrary URL, with a caller-supplied Range
 * header.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 文件下载API接口
 */
interface FileDownloadApi {
    @Streaming
    @GET
    suspend fun downloadFile(
        @Url url: String,
        @Header("Range") range: String
    ): ResponseBody
}
