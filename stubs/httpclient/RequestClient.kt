// Stand-in for Moloco's HTTP request client (renamed copy).
package httpclient

import requestoptions.RequestOptions

interface RequestClient {
    suspend fun sendGet(url: String): Boolean
    suspend fun sendPost(url: String, body: ByteArray, options: RequestOptions): Boolean
}
