/*
 * Builds the OkHttp and Retrofit pieces the app uses for API calls, along with the interceptors
 * that run in that chain. createInterceptors returns the standard list in a fixed order.
 * configureClient adds a caller's network interceptors, timeouts and logging, plus a cookie jar
 * and cache interceptor when a cache is given. createRetrofit then wraps the finished call factory
 * with converters and call adapters. Outgoing Cookie headers pass through applyCookies, which
 * copies selected values into static request-interceptor fields, the event tracker context and
 * secure preferences, so any request can update that shared state.
 */
package com.veltaren.android.util

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor
import com.veltaren.android.UdemyApplication
import com.veltaren.android.client.helper.ApiClientAuthInterceptor
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.http.UdemyCacheInterceptor
import com.veltaren.android.core.http.retrofit.converters.jackson.JacksonConverterFactory
import com.veltaren.android.core.util.Clock
import com.veltaren.android.core.util.Logger
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.core.util.VersionUtils
import com.veltaren.android.extensions.cachedQuality
import com.veltaren.android.helper.Constants
import com.veltaren.android.helper.ThreadHelper
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.legacy.BuildConfig
import com.veltaren.android.user.auth.BearerTokenSource
import com.veltaren.eventtracking.EventTracker
import net.zetetic.database.R
import okhttp3.Cache
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.IOException
import java.net.CookieManager
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object NetworkUtils {
    @JvmField
    var userAgent: String? = null

    @JvmStatic
    fun applyCookies(cookies: String?) {
        if (cookies.isNullOrBlank()) {
            return
        }

        val cookieParts = cookies.split(";")
        if (cookieParts.isEmpty()) {
            return
        }

        for (part in cookieParts) {
            if (part.isBlank()) {
                continue
            }
            // "b=2" splits into ["b", "2"], while "b=" becomes ["b", ""] and dropLastWhile trims
            // it to ["b"]. The size check then skips that entry, so an empty cookie value never
            // overwrites stored state.
            val nameValue = part.trim().split("=").dropLastWhile { it.isEmpty() }
            if (nameValue.size < 2) {
                continue
            }
            if (Constants.primarySecureValue == nameValue[0]) {
                UdemyAPIRequestInterceptor.primaryCookieValue = nameValue[1]
            } else if (Constants.secondarySecureValue == nameValue[0]) {
                UdemyAPIRequestInterceptor.secondaryCookieValue = nameValue[1]
            } else if ("__udmy_2_v57r" == nameValue[0]) {
                val visitorId = nameValue[1]
                // Only a non-blank id that differs from the stored one restarts tracking;
                // repeating the same id just re-assigns the fields below without ending the
                // session.
                if (visitorId.isNotBlank() && visitorId != UdemyAPIRequestInterceptor.visitorUuid) {
                    EventTracker.context.visitorUuid = visitorId
                    // Session reset and tracker re-initialisation are posted to the main thread
                    // instead of running on the thread that is executing the request.
                    ThreadHelper.runOnMainThread(InitTrackerAfterVisitorId(visitorId))
                }
                UdemyAPIRequestInterceptor.visitorUuid = visitorId
                EventTracker.context.visitorUuid = visitorId
            } else if ("ud_user_jwt" == nameValue[0]) {
                val secureInstance = SecurePreferences.getInstance()
                val jwt = nameValue[1]
                // Comparing against the cached token means the secure preference is written only
                // when the JWT value actually changes.
                if (cachedQuality != jwt) {
                    secureInstance.putString("json_web_token", jwt)
                    cachedQuality = jwt
                }
            }
        }
    }

    @JvmStatic
    fun configureClient(client: OkHttpClient.Builder, cookieManager: CookieManager, cache: Cache?, networkInterceptors: List<Interceptor>?) {
        networkInterceptors?.forEach { interceptor ->
            client.addNetworkInterceptor(interceptor)
        }

        // Dev builds get separate 60-second connect, write and read timeouts. Other builds get a
        // single 15-second callTimeout that bounds the whole call, from connecting to reading the
        // body.
        if (BuildConfig.USE_DEV_20_URL) {
            client.connectTimeout(60000L, TimeUnit.MILLISECONDS)
            client.writeTimeout(60000L, TimeUnit.MILLISECONDS)
            client.readTimeout(60000L, TimeUnit.MILLISECONDS)
        } else {
            client.callTimeout(15000L, TimeUnit.MILLISECONDS)
        }

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = BuildConfig.HTTP_LOG_LEVEL
        client.addNetworkInterceptor(loggingInterceptor)

        // Cookies and the cache interceptor are wired up only when a cache is supplied. The jar
        // built from cookieManager is shared by the client and the cache interceptor, so both see
        // the same cookies.
        cache?.let {
            val cookieJar = JavaNetCookieJar(cookieManager)
            client.cookieJar(cookieJar)
            client.cache(cache)
            client.addInterceptor(UdemyCacheInterceptor(cookieJar))
        }
    }

    @JvmStatic
    fun createTrustAllClientBuilder(httpCache: Cache?): OkHttpClient.Builder {

        try {
            return OkHttpClient.Builder()
                .cache(httpCache)
                .callTimeout(15000L, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

    @JvmStatic
    fun getUserAgent(context: Context): String {
        if (userAgent.isNullOrBlank()) { // calculate only on first use
            // All whitespace is stripped from the app name, so "My App" becomes "MyApp".
            val appName = context.getString(R.string.app_name).replace(Regex("\\s+"), "")
            val deviceType = if (Device.isTablet()) "tablet" else "phone"
            val versionUtils = VersionUtils(context)
            // With app name "MyApp", version "1.2.3", version code 45 and a phone, this yields
            // "okhttp/4.12.0 MyAppAndroid 1.2.3(45) (phone)".
            userAgent = String.format(
                Locale.ENGLISH, "%s %sAndroid %s(%d) (%s)", "okhttp/4.12.0", appName,
                versionUtils.versionName, versionUtils.versionCode, deviceType
            )
        }
        // The assertion holds because the block above assigns a value whenever the field was null
        // or blank.
        return userAgent!!
    }

    /**
     * Create our standard network interceptors
     */
    @JvmStatic
    fun createInterceptors(context: Context, networkConfiguration: NetworkConfiguration, bearerTokenSource: BearerTokenSource): ArrayList<Interceptor> {
        // OkHttp runs interceptors in the order they are added. The log interceptor appended at
        // the end therefore sees each request after every earlier entry in this list has modified
        // it.
        val interceptors = ArrayList<Interceptor>()
        interceptors.add(ApiClientAuthInterceptor(networkConfiguration, bearerTokenSource))
        interceptors.add(UdemyAPIRequestInterceptor(networkConfiguration, bearerTokenSource))
        interceptors.add(BrotliInterceptor)
        interceptors.add(OkHttpRequestInterceptor(context))
        interceptors.add(ClockRecalibrationInterceptor())
        interceptors.add(ShoppingCartRequestInterceptor())

        val networkLogListener = NetworkLogListener { networkLogSnapshot ->
            var requestBody = networkLogSnapshot.requestBody
            if (requestBody != null) {
                // JSON bodies are left as they are; only form-encoded bodies are filtered
                val pattern = Pattern.compile("[{}]")
                val matcher = pattern.matcher(requestBody)
                val jsonFound = matcher.find()
                if (!jsonFound) {
                    // In a form body, each pair containing "password" or "social_token" anywhere
                    // in its text is dropped. For example, "user=a&password=x&n=1" is logged as
                    // "user=a&n=1".
                    val params = requestBody.split("&").dropLastWhile { it.isEmpty() }
                    val sb = StringBuilder()
                    for (i in params.indices) {
                        // Don't show passwords in network logs
                        if (params[i].contains("password") || params[i].contains("social_token")) {
                            continue
                        }
                        sb.append(params[i])
                        if (i != params.size - 1) {
                            sb.append("&")
                        }
                    }
                    requestBody = sb.toString()
                }
            }
            // The snapshot is updated in place and returned, so the network logger records the
            // filtered body rather than the original.
            networkLogSnapshot.requestBody = requestBody
            networkLogSnapshot
        }

        interceptors.add(InstabugOkhttpInterceptor(networkLogListener))

        return interceptors
    }

    /**
     * Create our standard Retrofit object
     */
    @JvmStatic
    fun createRetrofit(baseUrl: String, okHttpClient: Call.Factory, mapper: ObjectMapper): Retrofit {
        // Converter and call adapter factories are consulted in the order added. Scalars therefore
        // claim strings and primitives before Jackson, and the custom call adapter gets the first
        // chance at each return type before the RxJava error-mapping wrapper.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .addCallAdapterFactory(UdemyCallAdapterFactory())
            .addCallAdapterFactory(RxJava2ErrorHandlingCallAdapterFactory.create())
            .callFactory(okHttpClient)
            .build()
    }

    /**
     * Runs on the main thread after a new visitor id arrives. It sets the id on the tracker
     * context, ends the current session, then asks the application's tracker initializer to
     * re-initialise.
     */
    private class InitTrackerAfterVisitorId(private val mVisitorId: String) : Runnable {
        override fun run() {
            EventTracker.context.visitorUuid = mVisitorId
            EventTracker.sessionManager.endSession()
            UdemyApplication.instance.trackerInitializer.initTrackerAfterVisitorId()
        }
    }

    /**
     * Reads the server's Date header once the response returns and passes it to Clock with the RFC
     * 1123 format so local time can be synced. Responses without that header are returned
     * unchanged.
     */
    class ClockRecalibrationInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val req = chain.request()
            val res = chain.proceed(req)
            val dateHeader = res.header("date")
            if (dateHeader != null) {
                Clock.syncWithServerTime(dateHeader, DateTimeFormatter.RFC_1123_DATE_TIME)
            }
            return res
        }
    }

    /**
     * Only URLs containing "shopping-cart" are touched; all other requests pass straight through.
     */
    class ShoppingCartRequestInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()

            if (request.url.toString().contains("shopping-cart")) {
                val response: okhttp3.Response
                val cart = SecurePreferences.getInstance().getString("etag")
                // Only non-GET cart requests send the stored ETag as If-Match; GET requests go out
                // unchanged even when a value is stored.
                if (cart != null && "GET" != request.method) {
                    //If there is a value for a document, add it as the If-Match header value
                    val newRequest = request.newBuilder()
                        .addHeader("If-Match", cart)
                        .build()
                    response = chain.proceed(newRequest)
                } else {
                    response = chain.proceed(request)
                }
                val secureInstance = SecurePreferences.getInstance()

                // The stored ETag is replaced after every cart response, GETs included, so the
                // next write carries the tag from the most recent response.
                secureInstance.putValue(response.header("ETag"), "etag")

                return response
            } else {
                return chain.proceed(request)
            }
        }
    }
    /**
     * For each request, this appends stored UTM values as query parameters, passes the Cookie
     * header to applyCookies, replaces the User-Agent and logs the request.
     */
    class OkHttpRequestInterceptor(private val context: Context) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            val userAgent: String = NetworkUtils.getUserAgent(context)
            //Retrieve UTM params and add as query params
            val deeplinkHelper = DeeplinkHelper.getInstance()
            val utmParams: MutableMap<String, String?> = HashMap()
            for (parameter in Constants.utmParameterNames) {
                val paramsValues = deeplinkHelper.securePreferences.getString(parameter)
                // Blank or missing values are skipped; if only one name has a stored value, only
                // that one query parameter is added.
                if (!paramsValues.isNullOrBlank()) {
                    utmParams[parameter] = paramsValues
                }
            }

            for (parameter in Constants.utmParameterNames) {
                deeplinkHelper.securePreferences.getSection(parameter)
            }

            val newUrl = request.url.newBuilder()
            for (key in utmParams.keys) {
                newUrl.addQueryParameter(key, utmParams[key])
            }
            //Add utm params to request
            val newRequest = request.newBuilder().url(newUrl.build()).build()
            val newCookies = newRequest.headers["Cookie"]
            applyCookies(newCookies)

            // Removing the header before adding it leaves exactly one User-Agent, because
            // addHeader on its own would append a second value.
            val newRequestWithUserAgent = newRequest.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", userAgent)
                .build()
            // The logged request is the one built before the User-Agent swap, so it shows the
            // original header.
            val requestLog = newRequest.toString()
            Logger.log("Request = ", requestLog)
            Logger.log("User-Agent = ", userAgent)
            Logger.log("Locale = ", Locale.getDefault().toString())

            return chain.proceed(newRequestWithUserAgent)
        }
    }

    /**
     * Applies the same cookie parsing, User-Agent replacement and logging as
     * OkHttpRequestInterceptor, but adds no UTM query parameters.
     */
    class CheckInternetAccessRequestInterceptor(private val context: Context) :
        Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            val userAgent: String = NetworkUtils.getUserAgent(context)
            val newCookies = request.headers["Cookie"]
            applyCookies(newCookies)

            val newRequest = request.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", userAgent)
                .build()
            val requestLog = request.toString()
            Logger.log("Request = ", requestLog)
            Logger.log("User-Agent = ", userAgent)
            Logger.log("Locale = ", Locale.getDefault().toString())

            return chain.proceed(newRequest)
        }
    }
}
