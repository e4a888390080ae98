/*
 * Builds the app's HTTP stack for dependency injection: one singleton base OkHttp client, and
 * named Call.Factory variants derived from it, each with its own timeouts, interceptors, cookies
 * and cache. Every variant goes through callFactory, which copies the base client's builder and
 * applies its extra settings only on the first newCall, so the base client is not built until a
 * request is actually made. The unqualified API factory feeds a single Retrofit StudentApiClient,
 * and the @Binds methods expose that one instance under each narrower client interface.
 * Credentials come from BearerTokenSource, which rereads secure preferences on every access, so
 * token changes reach existing clients without rebuilding them.
 */
package com.veltaren.android.di

import android.content.Context
import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import com.appmattus.certificatetransparency.loglist.LogListDataSourceFactory
import com.fasterxml.jackson.databind.ObjectMapper
import com.veltaren.android.UdemyApplication
import com.veltaren.android.client.EbookApi
import com.veltaren.android.client.StudentApiClient
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.client.helper.TimeoutInterceptor
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor
import com.veltaren.android.commonui.CommonUiModuleInitializer
import com.veltaren.android.commonui.util.CheckInternetAccess
import com.veltaren.android.core.di.ModuleInitializer
import com.veltaren.android.core.util.HostSelectionInterceptor
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.coursetaking.quiztaking.data.remote.QuizApiClient
import com.veltaren.android.coursetakingnew.data.remote.CourseTakingApiClient
import com.veltaren.android.dynamic.DynamicApiClient
import com.veltaren.android.extensions.cachedQuality
import com.veltaren.android.graphql.GraphqlModule
import com.veltaren.android.graphql.http.GraphqlInterceptor
import com.veltaren.android.graphql.http.JsonWebTokenSource
import com.veltaren.android.helper.B2BNetworkConfiguration
import com.veltaren.android.helper.Constants
import com.veltaren.android.helper.network.PersistentCookieStore
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.legacy.BuildConfig
import com.veltaren.android.payment.pricing.PricingApiClient
import com.veltaren.android.shoppingcart.ShoppingCartApiClient
import com.veltaren.android.user.UserApiClient
import com.veltaren.android.user.auth.BearerTokenSource
import com.veltaren.android.util.NetworkUtils
import com.veltaren.android.util.RxJava2ErrorHandlingCallAdapterFactory
import com.veltaren.android.util.UdemyCallAdapterFactory
import com.veltaren.android.util.network.BackdoorLoggingInterceptor
import com.veltaren.android.util.network.LocaleInjectorInterceptor
import com.veltaren.android.util.network.UdemyDns
import com.veltaren.android.videonew.repository.api.MediaApiClient
import com.veltaren.android.videoshared.api.VideoApiClient
import coil.ImageLoader
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import coil.disk.DiskCache
import java.io.File
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Call
import okhttp3.CipherSuite
import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@Module
abstract class NetworkModule {
    @Binds
    abstract fun mediaApiClient(instance: StudentApiClient): MediaApiClient

    @Binds
    abstract fun userApiClient(instance: StudentApiClient): UserApiClient

    @Binds
    abstract fun udemyApiClient(instance: StudentApiClient): UdemyAPI20.UdemyAPI20Client

    @Binds
    abstract fun videoApiClient(instance: StudentApiClient): VideoApiClient

    @Binds
    abstract fun quizApiClient(instance: StudentApiClient): QuizApiClient

    @Binds
    abstract fun dynamicApiClient(instance: StudentApiClient): DynamicApiClient

    @Binds
    abstract fun pricingApiClient(instance: StudentApiClient): PricingApiClient

    @Binds
    abstract fun courseTakingApiClient(instance: StudentApiClient): CourseTakingApiClient

    @Binds
    abstract fun shoppingCartApiClient(instance: StudentApiClient): ShoppingCartApiClient

    companion object {
        const val EVENT_TRACKING_CALL_FACTORY = "event_tracking_call_factory"
        const val EXOPLAYER_CALL_FACTORY = "exoplayer_call_factory"
        const val DOWNLOAD_CALL_FACTORY = "download_call_factory"
        const val ARTICLE_DOWNLOAD_CALL_FACTORY = "article_download_call_factory"
        const val EBOOK_CALL_FACTORY = "ebook_call_factory"
        const val S3_CALL_FACTORY = "s3_call_factory"
        const val CONNECTIVITY_CALL_FACTORY = "connectivity_call_factory"
        const val COIL_CALL_FACTORY = "coil_call_factory"
        const val EXOPLAYER_CT_INTERCEPTOR = "exoplayer_ct_interceptor"
        const val API_CT_INTERCEPTOR = "api_ct_interceptor"
        const val USER_AGENT = "user_agent"

        @Provides
        @Singleton
        fun baseOkHttpClient(
            httpCache: Cache,
            networkConfiguration: NetworkConfiguration,
            eventListenerFactory: EventListener.Factory,
        ): OkHttpClient {
            // The dev-URL and unsecure-client flags choose a trust-all builder that reuses the
            // HTTP cache; otherwise the builder is limited to the restricted TLS spec from
            // standardOkHttpClientBuilder.
            val builder =
                if (Constants.useDev20Url || Constants.useUnsecureHttpClient) {
                    unsafeOkHttpClientBuilder(httpCache, networkConfiguration)
                } else {
                    standardOkHttpClientBuilder(
                        networkConfiguration,
                    )
                }
            // Set before configureClient so the network configuration can still replace the DNS
            // resolver.
            builder.dns(UdemyDns())
            networkConfiguration.configureClient(builder)
            // Set last, so this listener factory wins over any set by configureClient.
            builder.eventListenerFactory(eventListenerFactory)
            return builder.build()
        }

        /**
         * Unqualified, so this is the Call.Factory that provideStudentApiClient receives; it is
         * unscoped, so each injection gets its own lazily built client derived from the shared
         * base.
         */
        @Provides
        fun apiOkHttpClient(
            context: Context,
            baseClient: dagger.Lazy<OkHttpClient>,
            httpCache: Cache,
            networkConfiguration: NetworkConfiguration,
            hostSelectionInterceptor: HostSelectionInterceptor,
            localeInjectorInterceptor: LocaleInjectorInterceptor,
            eventListenerFactory: EventListener.Factory,
            emailLoginFailedInterceptor: EmailLoginFailedInterceptor,
            backdoorLoggingInterceptor: BackdoorLoggingInterceptor,
            cookieManager: CookieManager,
            bearerTokenSource: BearerTokenSource,
            @Named(API_CT_INTERCEPTOR) certificateTransparencyInterceptor: Interceptor,
        ): Call.Factory =
            callFactory(baseClient) {
                // Runs first so the shared cookie, cache and request interceptors come before the
                // API-specific interceptors added below; OkHttp runs application interceptors in
                // the order they are added.
                NetworkUtils.configureClient(
                    it,
                    cookieManager,
                    httpCache,
                    NetworkUtils.createInterceptors(context, networkConfiguration, bearerTokenSource),
                )
                it.eventListenerFactory(eventListenerFactory)
                it.addInterceptor(hostSelectionInterceptor)
                it.addInterceptor(localeInjectorInterceptor)
                it.addInterceptor(TimeoutInterceptor())
                it.addInterceptor(backdoorLoggingInterceptor)
                it.addInterceptor(emailLoginFailedInterceptor)
                // Certificate transparency is added as a network interceptor because it must see
                // the TLS connection's certificate chain, which only network interceptors can
                // reach; it is left out whenever either insecure flag is set or the configuration
                // disables it.
                if (!Constants.useDev20Url && !Constants.useUnsecureHttpClient && networkConfiguration.isCertTransparencyEnabled()) {
                    it.addNetworkInterceptor(certificateTransparencyInterceptor)
                }

                // Configuration-supplied interceptors are added last, so they run after every
                // built-in interceptor on the outgoing request and see its final headers.
                networkConfiguration.interceptors().forEach { interceptor -> it.addInterceptor(interceptor) }
            }

        /**
         * The GraphQL client gets its three request interceptors through configureClient, in this
         * order, and adds no event listener or host-selection interceptor of its own.
         */
        @Provides
        @Named(GraphqlModule.CALL_FACTORY)
        fun graphqlOkHttpClient(
            context: Context,
            baseClient: dagger.Lazy<OkHttpClient>,
            httpCache: Cache,
            networkConfiguration: NetworkConfiguration,
            graphqlInterceptor: GraphqlInterceptor,
            cookieManager: CookieManager,
            bearerTokenSource: BearerTokenSource,
        ): Call.Factory =
            callFactory(baseClient) {
                NetworkUtils.configureClient(
                    it,
                    cookieManager,
                    httpCache,
                    listOf(
                        UdemyAPIRequestInterceptor(networkConfiguration, bearerTokenSource),
                        NetworkUtils.OkHttpRequestInterceptor(context),
                        graphqlInterceptor,
                    ),
                )
            }

        /**
         * Same cookie, cache and interceptor setup as the API client plus host selection and
         * configuration interceptors, but with no timeout, locale, logging or certificate
         * transparency interceptors.
         */
        @Provides
        @Named(EVENT_TRACKING_CALL_FACTORY)
        fun provideEventTrackingOkHttpClient(
            baseClient: dagger.Lazy<OkHttpClient>,
            httpCache: Cache,
            networkConfiguration: NetworkConfiguration,
            hostSelectionInterceptor: HostSelectionInterceptor,
            context: Context,
            eventListenerFactory: EventListener.Factory,
            cookieManager: CookieManager,
            bearerTokenSource: BearerTokenSource,
        ): Call.Factory =
            callFactory(baseClient) {
                NetworkUtils.configureClient(
                    it,
                    cookieManager,
                    httpCache,
                    NetworkUtils.createInterceptors(context, networkConfiguration, bearerTokenSource),
                )
                it.eventListenerFactory(eventListenerFactory)
                it.addInterceptor(hostSelectionInterceptor)
                networkConfiguration.interceptors().forEach { interceptor -> it.addInterceptor(interceptor) }
            }

        /**
         * Playback client: it has no cookie manager or HTTP cache, and it attaches credentials
         * with its own inline interceptor instead of the shared request interceptors.
         */
        @Provides
        @Named(EXOPLAYER_CALL_FACTORY)
        fun provideExoplayerOkHttpClientBuilder(
            baseClient: dagger.Lazy<OkHttpClient>,
            networkConfiguration: NetworkConfiguration,
            eventListenerFactory: EventListener.Factory,
            bearerTokenSource: BearerTokenSource,
            @Named(EXOPLAYER_CT_INTERCEPTOR) certificateTransparencyInterceptor: Interceptor,
        ): Call.Factory =
            callFactory(baseClient) {
                it.eventListenerFactory(eventListenerFactory)
                // The call timeout bounds the whole call, including redirects and the reading of
                // the response body, to 30 seconds.
                it.callTimeout(30, TimeUnit.SECONDS)
                // Logging is a network interceptor so it sees the credential headers added by the
                // application interceptor below; application interceptors run before network ones,
                // and the three redacted headers keep those secrets out of the log.
                it.addNetworkInterceptor(
                    HttpLoggingInterceptor().apply {
                        level = BuildConfig.HTTP_LOG_LEVEL
                        redactHeader("Authorization")
                        redactHeader("X-Udemy-Bearer-Token")
                        redactHeader("X-Udemy-Client-Secret")
                    },
                )
                if (!Constants.useDev20Url && !Constants.useUnsecureHttpClient && networkConfiguration.isCertTransparencyEnabled()) {
                    it.addNetworkInterceptor(certificateTransparencyInterceptor)
                }

                it.addInterceptor(
                    object : Interceptor {
                        // The cast to B2BNetworkConfiguration is done on every request and throws
                        // ClassCastException if another NetworkConfiguration implementation is
                        // bound.
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val request = chain.request()
                            val fullyQualifiedUdemyUrl =
                                URL(
                                    (networkConfiguration as B2BNetworkConfiguration)
                                        .getApiEndpoint(),
                                )
                            // Host match example: with an API host a.b, a request to a.b or x.a.b
                            // matches, while xa.b does not, because the suffix check includes the
                            // leading dot.
                            val httpUrl = request.url.host
                            // Only requests to the API host or one of its subdomains get
                            // credentials. Any other host passes through untouched, so no secret
                            // or token is attached to it.
                            return if (httpUrl == fullyQualifiedUdemyUrl.host || httpUrl.endsWith("." + fullyQualifiedUdemyUrl.host)) {
                                val requestBuilder = request.newBuilder()
                                // With no bearer token, the client secret and the basic auth value
                                // are sent; with a token, it goes both in its own header and as a
                                // Bearer Authorization value.
                                if (bearerTokenSource.bearerToken == null) {
                                    requestBuilder.addHeader(
                                        "X-Udemy-Client-Secret",
                                        networkConfiguration.clientSecret,
                                    )
                                    requestBuilder.addHeader(
                                        "Authorization",
                                        networkConfiguration.basicAuthToken.value,
                                    )
                                } else {
                                    requestBuilder.addHeader("X-Udemy-Bearer-Token", bearerTokenSource.bearerToken!!)
                                    requestBuilder.addHeader(
                                        "Authorization",
                                        "Bearer ${bearerTokenSource.bearerToken}",
                                    )
                                }
                                // Non-matching hosts get the original request object unchanged,
                                // with no credential header added.
                                chain.proceed(requestBuilder.build())
                            } else {
                                chain.proceed(request)
                            }
                        }
                    },
                )
            }

        // Add any certificate domains that needs to be checked
        @Provides
        @Named(EXOPLAYER_CT_INTERCEPTOR)
        fun provideExoplayerCertificateTransparencyInterceptor(): Interceptor = createCertificateTransparencyInterceptor("*.coursehub.example", "*.coursehub-cdn.example")

        /**
         * The API check covers only the main wildcard domain, while the playback interceptor also
         * covers the CDN wildcard.
         */
        @Provides
        @Named(API_CT_INTERCEPTOR)
        fun provideApiCertificateTransparencyInterceptor(): Interceptor = createCertificateTransparencyInterceptor("*.coursehub.example")

        /**
         * No cookies, cache or interceptors of its own; 90-second connect and read timeouts suit
         * long transfers, and redirects are not followed, so a 3xx response is returned to the
         * caller as is.
         */
        @Provides
        @Named(DOWNLOAD_CALL_FACTORY)
        fun provideDownloadOkHttpClient(
            baseClient: dagger.Lazy<OkHttpClient>,
        ): Call.Factory =
            callFactory(baseClient) {
                it.connectTimeout(90, TimeUnit.SECONDS)
                it.readTimeout(90, TimeUnit.SECONDS)
                it.followRedirects(false)
                it.followSslRedirects(false)
            }

        /**
         * Same 90-second timeouts and redirect handling as the plain download client, plus the
         * same host-limited credential interceptor used by the playback client.
         */
        @Provides
        @Named(ARTICLE_DOWNLOAD_CALL_FACTORY)
        fun provideArticleDownloadOkHttpClient(
            baseClient: dagger.Lazy<OkHttpClient>,
            networkConfiguration: NetworkConfiguration,
            bearerTokenSource: BearerTokenSource,
        ): Call.Factory =
            callFactory(baseClient) {
                it.addInterceptor(
                    object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val request = chain.request()
                            val fullyQualifiedUdemyUrl =
                                URL(
                                    (networkConfiguration as B2BNetworkConfiguration)
                                        .getApiEndpoint(),
                                )
                            val httpUrl = request.url.host
                            // Credentials go only to the API host or its subdomains, by the same
                            // dotted-suffix rule as the playback interceptor; other hosts get the
                            // request unchanged.
                            return if (httpUrl == fullyQualifiedUdemyUrl.host || httpUrl.endsWith("." + fullyQualifiedUdemyUrl.host)) {
                                val requestBuilder = request.newBuilder()
                                if (bearerTokenSource.bearerToken == null) {
                                    requestBuilder.addHeader(
                                        "X-Udemy-Client-Secret",
                                        networkConfiguration.clientSecret,
                                    )
                                    requestBuilder.addHeader(
                                        "Authorization",
                                        networkConfiguration.basicAuthToken.value,
                                    )
                                } else {
                                    requestBuilder.addHeader("X-Udemy-Bearer-Token", bearerTokenSource.bearerToken!!)
                                    requestBuilder.addHeader(
                                        "Authorization",
                                        "Bearer ${bearerTokenSource.bearerToken}",
                                    )
                                }
                                chain.proceed(requestBuilder.build())
                            } else {
                                chain.proceed(request)
                            }
                        }
                    },
                )
                // Because redirects are not followed, the credentials added above are never
                // carried to a redirect target by OkHttp itself.
                it.connectTimeout(90, TimeUnit.SECONDS)
                it.readTimeout(90, TimeUnit.SECONDS)
                it.followRedirects(false)
                it.followSslRedirects(false)
            }

        /**
         * Cookies and the shared HTTP cache, with an empty list, so no request interceptors are
         * added.
         */
        @Provides
        @Named(EBOOK_CALL_FACTORY)
        fun provideEbookOkHttpClient(
            baseClient: dagger.Lazy<OkHttpClient>,
            httpCache: Cache,
            cookieManager: CookieManager,
        ): Call.Factory = callFactory(baseClient) { NetworkUtils.configureClient(it, cookieManager, httpCache, emptyList()) }

        /**
         * Built exactly like the ebook factory: cookies and shared cache, with an empty
         * interceptor list.
         */
        @Provides
        @Named(S3_CALL_FACTORY)
        fun apiS3OkHttpClient(
            baseClient: dagger.Lazy<OkHttpClient>,
            httpCache: Cache,
            cookieManager: CookieManager,
        ): Call.Factory = callFactory(baseClient) { NetworkUtils.configureClient(it, cookieManager, httpCache, emptyList()) }

        /**
         * The null cache means connectivity probes are never answered from the disk cache, and the
         * 3000 ms connect and read timeouts make a dead network fail within seconds instead of
         * minutes.
         */
        @Provides
        @Named(CONNECTIVITY_CALL_FACTORY)
        fun provideConnectivityOkHttpClient(
            baseClient: dagger.Lazy<OkHttpClient>,
            context: Context,
            cookieManager: CookieManager,
        ): Call.Factory =
            callFactory(baseClient) {
                NetworkUtils.configureClient(
                    it,
                    cookieManager,
                    null,
                    listOf(
                        NetworkUtils.CheckInternetAccessRequestInterceptor(context),
                        NetworkUtils.ClockRecalibrationInterceptor(),
                    ),
                )
                // Redirects are returned rather than followed, so the probe sees the first
                // response it gets.
                it.connectTimeout(3000, TimeUnit.MILLISECONDS)
                it.readTimeout(3000, TimeUnit.MILLISECONDS)
                it.followRedirects(false)
                it.followSslRedirects(false)
            }

        /**
         * Pairs the connectivity call factory with the user agent string; both come from the
         * qualified providers in this module.
         */
        @Provides
        fun providesCheckInternetAccess(
            @Named(CONNECTIVITY_CALL_FACTORY) client: Call.Factory,
            @Named(USER_AGENT) userAgent: String,
        ): CheckInternetAccess = CheckInternetAccess(client, userAgent)

        @Provides
        fun providesHostSelectionInterceptor(): HostSelectionInterceptor = HostSelectionInterceptor()

        /**
         * The initializer passed to callFactory runs only once that factory's lazy client is first
         * built.
         */
        @Provides
        @Named(COIL_CALL_FACTORY)
        fun coilOkHttpClient(
            context: Context,
            baseClient: dagger.Lazy<OkHttpClient>,
        ): Call.Factory =
            callFactory(baseClient) {
                ImageLoader
                    .Builder(context)
                    .diskCache {
                        DiskCache
                            .Builder()
                            .directory(context.cacheDir.normalize())
                            .build()
                    }.build()
            }

        @Provides
        @IntoSet
        fun commonUiModuleInitializer(
            context: Context,
            checkInternetAccess: CheckInternetAccess,
            @Named(COIL_CALL_FACTORY) client: Call.Factory,
        ): ModuleInitializer = CommonUiModuleInitializer(context, checkInternetAccess, client)

        /**
         * Returns a factory whose client is built on the first newCall, not at injection time;
         * newBuilder copies the base client's settings and shares its connection pool and
         * dispatcher, so derived clients reuse connections.
         */
        private fun callFactory(
            baseClient: dagger.Lazy<OkHttpClient>,
            initializer: (OkHttpClient.Builder) -> Unit,
        ): Call.Factory =
            object : Call.Factory {
                // Kotlin's lazy is synchronized by default, so concurrent first calls still build
                // the client and run the initializer only once per factory instance.
                private val client: OkHttpClient by lazy {
                    baseClient
                        .get()
                        .newBuilder()
                        .apply(initializer)
                        .build()
                }

                override fun newCall(request: Request): Call = client.newCall(request)
            }

        /**
         * Limits connections to the MODERN_TLS spec with the seven cipher suites listed; a server
         * offering none of them fails the handshake.
         */
        private fun standardOkHttpClientBuilder(networkConfiguration: NetworkConfiguration): OkHttpClient.Builder {
            val spec =
                ConnectionSpec
                    .Builder(ConnectionSpec.MODERN_TLS)
                    .cipherSuites(
                        CipherSuite.TLS_AES_256_GCM_SHA384,
                        CipherSuite.TLS_AES_128_GCM_SHA256,
                        CipherSuite.TLS_CHACHA20_POLY1305_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                    ).build()

            // With only this one spec and no cleartext spec, plain http URLs are rejected; the
            // pool keeps at most 10 idle connections, each for up to 5 minutes.
            val builder =
                OkHttpClient
                    .Builder()
                    .connectionSpecs(listOf(spec))
                    .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
            return builder
        }

        private fun unsafeOkHttpClientBuilder(
            httpCache: Cache,
            networkConfiguration: NetworkConfiguration,
        ): OkHttpClient.Builder {
            val builder = NetworkUtils.createTrustAllClientBuilder(httpCache)
            return builder
        }

        /**
         * Read by providesCheckInternetAccess under the same qualifier.
         */
        @Provides
        @Named(USER_AGENT)
        fun provideUserAgent(
            context: Context,
        ): String = NetworkUtils.getUserAgent(context)

        /**
         * Unscoped, and the getter rereads secure preferences on each access, so a sign-in or
         * sign-out changes the headers on the very next request.
         */
        @Provides
        fun bearerTokenSource(securePreferences: SecurePreferences): BearerTokenSource =
            object : BearerTokenSource {
                override val bearerToken: String?
                    get() = securePreferences.getString(Constants.BEARER_TOKEN)
            }

        @Provides
        fun jwtTokenSource(securePreferences: SecurePreferences): JsonWebTokenSource =
            object : JsonWebTokenSource {
                override val jsonWebToken: String?
                    get() {
                        if (cachedQuality == null) {
                            cachedQuality = securePreferences.getString("json_web_token")
                        }
                        return cachedQuality
                    }
            }

        /**
         * Singleton so every client that takes the cache shares one directory; two Cache instances
         * over the same directory would conflict.
         */
        @Provides
        @Singleton
        fun httpCache(
            context: Context,
        ): Cache =
            Cache(
                File(context.cacheDir, "okhttp"),
                DEFAULT_CACHE_SIZE.toLong(),
            )

        /**
         * Builds a certificate transparency interceptor that loads its log list from a fixed
         * service URL; the unary plus adds every given host pattern to the set of hosts that are
         * checked.
         */
        private fun createCertificateTransparencyInterceptor(vararg domains: String): Interceptor =
            certificateTransparencyInterceptor {
                setLogListService(
                    LogListDataSourceFactory.createLogListService(
                        "https://www.gstatic.com/ct/log_list/v3/",
                    ),
                )
                +domains.toList()
            }

        /**
         * The endpoint cast to B2BNetworkConfiguration throws ClassCastException if any other
         * configuration type is bound.
         */
        @Provides
        fun provideStudentApiClient(
            client: Call.Factory,
            objectMapper: ObjectMapper,
            networkConfiguration: NetworkConfiguration,
        ): StudentApiClient =
            NetworkUtils
                .createRetrofit(
                    (networkConfiguration as B2BNetworkConfiguration).getApiEndpoint(),
                    client,
                    objectMapper,
                ).create(StudentApiClient::class.java)

        /**
         * Retrofit tries call adapter factories in the order they are added, so
         * UdemyCallAdapterFactory handles any return type it supports before the RxJava2
         * error-handling factory is asked.
         */
        @Provides
        fun provideEbookApiClient(
            @Named(EBOOK_CALL_FACTORY) client: Call.Factory,
            objectMapper: ObjectMapper,
        ): EbookApi.EbookApiClient =
            Retrofit
                .Builder()
                .baseUrl("https://www.coursehub.example")
                .addCallAdapterFactory(UdemyCallAdapterFactory())
                .addCallAdapterFactory(RxJava2ErrorHandlingCallAdapterFactory.create())
                .callFactory(client)
                .build()
                .create(EbookApi.EbookApiClient::class.java)

        private const val UDEMY_WILDCARD_DOMAIN = "*.coursehub.example"
        private const val UDEMYCDN_WILDCARD_DOMAIN = "*.coursehub-cdn.example"
        /**
         * 50 * 1024 * 1024 = 52,428,800 bytes, the size limit passed to the shared HTTP cache.
         */
        private const val DEFAULT_CACHE_SIZE = 50 * 1024 * 1024L // 50 MiB

        /**
         * Unscoped, so each injection creates a new CookieManager over a new persistent store;
         * ACCEPT_ALL accepts cookies from every server, not just the request's origin.
         */
        @Provides
        fun cookieManager(): CookieManager =
            CookieManager(
                PersistentCookieStore(UdemyApplication.instance.applicationContext),
                CookiePolicy.ACCEPT_ALL,
            )
    }
}
