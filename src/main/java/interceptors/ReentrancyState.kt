package interceptors

import app.error.ApiException
import app.error.ErrorType2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns an HTTP error answer into an ApiException; 416 means the Range header was refused.
 */
class ReentrancyState : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        response.close()
        val type = if (response.code == 416) ErrorType2.RangeHeaderError else ErrorType2.HttpError
        throw ApiException(type, response.code, response.message)
    }
}
