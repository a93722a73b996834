package interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Retries a request that fails with an IOException up to maxRetry more times, delayMs apart.
 */
class RetryInterceptor(private val maxRetry: Int, private val delayMs: Long) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (++attempt > maxRetry) throw e
                Thread.sleep(delayMs)
            }
        }
    }
}
