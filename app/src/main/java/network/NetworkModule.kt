/*
 * Builds the network graph for the app component. Each object below wraps one NetworkModule method
 * in a Dagger Factory and calls get on its dependency providers only when the factory itself is
 * asked. The session-expired subject goes into the ServiceInterceptor. The interceptor is added to
 * a copy of the OkHttp client before Retrofit builds the Api with a Gson converter and an RxJava 2
 * call adapter.
 */
package network

import android.app.Application
import dagger.internal.Factory
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tickets.Constants

/** Builds the network objects; the objects below hand them to DaggerAppComponent as providers. */
class NetworkModule {
    /**
     * Returns a new subject on every call, so the interceptor and its listeners share one only if
     * the same instance is passed to both.
     */
    fun provideSessionExpiredSubject(): PublishSubject<Constants> = PublishSubject.create()

    fun provideServiceInterceptor(sessionExpiredSubject: PublishSubject<Constants>) = ServiceInterceptor(sessionExpiredSubject)

    fun provideConverterFactory(): Converter.Factory = GsonConverterFactory.create()

    @Suppress("UNUSED_PARAMETER")
    fun provideOkHttpClient(app: Application): OkHttpClient = OkHttpClient()

    // The base URL is a placeholder: ServiceInterceptor sets the host of every request.
    fun provideApi(interceptor: ServiceInterceptor, converterFactory: Converter.Factory, okHttpClient: OkHttpClient): Api =
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(okHttpClient.newBuilder().addInterceptor(interceptor).build())
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Api::class.java)
}

/**
 * Each get on this factory calls provideSessionExpiredSubject again, so each get returns a new
 * subject.
 */
object SessionExpiredSubjectModule {
    @JvmStatic
    fun provide(module: NetworkModule): Factory<PublishSubject<Constants>> = Factory { module.provideSessionExpiredSubject() }
}

/**
 * subject.get() runs inside the lambda, so the subject is fetched when an interceptor is built,
 * not when the factory is created.
 */
object ServiceInterceptorModule {
    @JvmStatic
    fun provide(module: NetworkModule, subject: Provider<PublishSubject<Constants>>): Factory<ServiceInterceptor> =
        Factory { module.provideServiceInterceptor(subject.get()) }
}

object ConverterModule {
    @JvmStatic
    fun provide(module: NetworkModule): Factory<Converter.Factory> = Factory { module.provideConverterFactory() }
}

object OkHttpModule {
    @JvmStatic
    fun provide(module: NetworkModule, app: Provider<Application>): Factory<OkHttpClient> = Factory { module.provideOkHttpClient(app.get()) }
}

/**
 * All three providers are read on each get, so every call builds a new Retrofit instance and a new
 * Api.
 */
object ApiModule {
    @JvmStatic
    fun provide(
        module: NetworkModule,
        interceptor: Provider<ServiceInterceptor>,
        converterFactory: Provider<Converter.Factory>,
        okHttpClient: Provider<OkHttpClient>
    ): Factory<Api> = Factory { module.provideApi(interceptor.get(), converterFactory.get(), okHttpClient.get()) }
}
