package network

import io.reactivex.subjects.PublishSubject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import tickets.Constants

/**
 * Sends each request to the host last given to setUrl, with the bearer token last given to setToken.
 * The system property "server.url" (e.g. http://127.0.0.1:8080), when set, stands in for every host given.
 * A 401 on a request that carried a token fires the session-expired subject.
 */
class ServiceInterceptor(private val sessionExpiredSubject: PublishSubject<Constants>) : Interceptor {
    @Volatile private var url = ""
    @Volatile private var token = ""

    fun setUrl(url: String) {
        this.url = url
    }

    fun setToken(token: String) {
        this.token = token
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        (System.getProperty(SERVER_URL) ?: url).toHttpUrlOrNull()?.let { host ->
            builder.url(chain.request().url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build())
        }
        val token = token
        if (token.isNotEmpty()) builder.header("Authorization", "Bearer $token")
        val response = chain.proceed(builder.build())
        if (response.code == 401 && token.isNotEmpty()) sessionExpiredSubject.onNext(Constants())
        return response
    }

    companion object {
        const val SERVER_URL = "server.url"
    }
}
