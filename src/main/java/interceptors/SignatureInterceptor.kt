package interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.security.MessageDigest

/**
 * Adds a "sign" header: the SHA-256 hex of the request's query.
 */
class SignatureInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val digest = MessageDigest.getInstance("SHA-256").digest((request.url.encodedQuery ?: "").toByteArray())
        return chain.proceed(request.newBuilder().header("sign", digest.joinToString("") { "%02x".format(it) }).build())
    }
}
