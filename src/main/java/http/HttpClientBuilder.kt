/*
 * Collects the settings through its mutable fields and addInterceptor, and build turns them into a
 * new OkHttpClient wrapped in Retrofit; set these before calling build.
 */
package http

import android.util.Log
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Collects the host, DNS and interceptors, then builds a Retrofit client with Gson on that host.
 */
class HttpClientBuilder {
    class DnsConfig {
        var dns: Dns = Dns.SYSTEM
    }

    var host = ""
    val dnsConfig = DnsConfig()
    var loggingEnabled = false
    private val interceptors = ArrayList<Interceptor>()

    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }

    fun build(): Retrofit {
        // Interceptors are added in call order, and the logging one last, so logging is innermost:
        // it records the status code and URL of the response before the others see it.
        val client = OkHttpClient.Builder().dns(dnsConfig.dns)
        interceptors.forEach { client.addInterceptor(it) }
        if (loggingEnabled) {
            client.addInterceptor { chain ->
                chain.proceed(chain.request()).also { Log.d("HttpClient", "${it.code} ${chain.request().url}") }
            }
        }
        // host must be a full base URL that Retrofit can parse, or build throws.
        return Retrofit.Builder().baseUrl(host).client(client.build())
            .addConverterFactory(GsonConverterFactory.create()).build()
    }
}
