/*
 * Builds the HTTP stack for Dagger: one OkHttpClient with caching, header and logging
 * interceptors, shared by three Retrofit setups that all use the Gson converter. The main Retrofit
 * also stores any environment override from UserManager in module state, and the survey and
 * tracking providers then read it. For that reason provideRetrofit must run before them on the
 * same module instance. The disk cache is also kept in a field, so repeated calls return one
 * Cache.
 */
package app.di3

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import app.common.EventKeys
import common.configureHttpLogging
import app.network.api.PizzaApi
import app.network.api.SurveyApi
import app.network.api.TrackingApi
import app.res.LocaleUtils
import app.strings.EncodedStrings
import cache.CacheConfig
import cache.CacheInterceptor
import cache.RetentionPeriod
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.google.gson.Gson
import com.lanlenia.android.common.entity.UserManager
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Module
class NetworkModule {

    /** The environment override of the main API, which the survey and tracking APIs follow too. */
    private var overrideBaseUrl: String? = null

    /**
     * Held so that every provideHttpCache call returns the same Cache, because OkHttp expects one
     * Cache per directory.
     */
    private var httpCache: Cache? = null

    @Provides
    fun provideCacheConfig(context: Context): CacheInterceptor {
        // Combines a CacheConfig with RetentionPeriod.ONE_HOUR, a max age of 250000 and
        // persistence on. The result runs as an application interceptor in provideOkHttpClient.
        return CacheInterceptor.Builder(context)
            .setCollector(CacheConfig(context, true, RetentionPeriod.ONE_HOUR))
            .setMaxAge(250000)
            .setPersistent(true).build()
    }

    @Provides
    fun provideAuthApi(retrofit: Retrofit): PizzaApi {
        return retrofit.create(PizzaApi::class.java)
    }

    @Provides
    fun provideRetrofit(gsonConverterFactory: GsonConverterFactory, okHttpClient: OkHttpClient, userManager: UserManager): Retrofit {
        // This is the default base URL. When UserManager holds an environment with a main API,
        // that URL replaces it and is also saved for the survey and tracking APIs.
        var baseUrl = EncodedStrings.decode(-22414847940313)

        userManager.apiEnvironment?.mainApi?.let { overrideUrl ->
            baseUrl = overrideUrl
            overrideBaseUrl = overrideUrl
        }

        return Retrofit.Builder()
            .addConverterFactory(gsonConverterFactory)
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }

    /**
     * The survey and tracking APIs use fixed base URLs unless the main API has an environment
     * override (the main API is built first, at start).
     */
    @Provides
    fun provideBillingApi(gsonConverterFactory: GsonConverterFactory, okHttpClient: OkHttpClient): SurveyApi {
        return Retrofit.Builder()
            .addConverterFactory(gsonConverterFactory)
            .baseUrl(overrideBaseUrl ?: EncodedStrings.decode(-23540129371865))
            .client(okHttpClient)
            .build().create(SurveyApi::class.java)
    }

    @Provides
    fun provideDeliveryApi(gsonConverterFactory: GsonConverterFactory, okHttpClient: OkHttpClient): TrackingApi {
        return Retrofit.Builder()
            .addConverterFactory(gsonConverterFactory)
            .baseUrl(overrideBaseUrl ?: EncodedStrings.decode(-23050503100121))
            .client(okHttpClient)
            .build().create(TrackingApi::class.java)
    }

    @Provides
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory =
        GsonConverterFactory.create(gson)

    @Provides
    fun provideHeaderInterceptor(context: Context,
                                 packageInfo: PackageInfo,
                                 userManager: UserManager): Interceptor = AuthHeaderInterceptor(packageInfo, context, userManager)

    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // At level NONE this network interceptor logs nothing; configureHttpLogging is applied to
        // the built client afterwards.
        logging.level = HttpLoggingInterceptor.Level.NONE
        return logging
    }

    @Provides
    @Synchronized
    fun provideHttpCache(application: Application): Cache {
        // Creates the cache once, lazily: 10 * 1024 * 1024 = 10,485,760 bytes in the app cache
        // dir. @Synchronized stops two threads from each creating a cache.
        return httpCache ?: Cache(application.cacheDir, (10 * 1024 * 1024).toLong()).also { httpCache = it }
    }

    @Provides
    fun provideOkHttpClient(headerInterceptor: Interceptor,
                            loggingInterceptor: HttpLoggingInterceptor,
                            cache: Cache,
                            cacheInterceptor: CacheInterceptor): OkHttpClient {
        // Application interceptors run in the order they are added, so the cache interceptor sees
        // each request before the header interceptor adds its headers. The logging interceptor
        // works at network level and sees the final request. Connect, read and write each time out
        // after one minute.
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor(loggingInterceptor)
            .addInterceptor(cacheInterceptor)
            .addInterceptor(headerInterceptor)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .cache(cache)
            .build()
        client.configureHttpLogging()
        return client
    }

    // Adds auth, app version and language headers to every request
    @Instrumented
    private class AuthHeaderInterceptor(
        private val packageInfo: PackageInfo,
        private val context: Context,
        private val userManager: UserManager
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.newBuilder()
            // With no token there is no auth header. With tokenType Bearer and accessToken abc,
            // the header value is "Bearer abc".
            userManager.accessToken?.let { accessToken ->
                builder.header(EventKeys.keyA, "${accessToken.tokenType} ${accessToken.accessToken}")
            }

            // These headers go on every request, and the original request's method and body are
            // kept.
            builder.header(EventKeys.keyB, EncodedStrings.decode(-20894429517529))
                .header(EventKeys.keyC, packageInfo.versionName)
                .header(EventKeys.keyD, LocaleUtils.getSavedLanguageWithDefault(context))
                .header(EncodedStrings.decode(-21001803699929),EncodedStrings.decode(-21049048340185))
                .method(request.method, request.body)

            // Builds through the New Relic OkHttp3 instrumentation instead of calling
            // builder.build().
            var newRequest = OkHttp3Instrumentation.build(builder)
            // Only when an environment override is active is the request rebuilt with one extra
            // header.
            userManager.apiEnvironment?.mainApi?.let {
                newRequest = OkHttp3Instrumentation.build(
                    newRequest.newBuilder().header(EncodedStrings.decode(-21074818143961), EncodedStrings.decode(-21177897359065))
                )
            }

            return chain.proceed(newRequest)
        }
    }
}
