/*
 * Turns a cached early-crash JSON into a POST request to "/crashes". create first resolves an app
 * token, returning null with an error log if none is found. It then reshapes the "ff" feature
 * flags in place to suit the mode from FeaturesFlagServiceLocator. Finally it builds the request
 * with the token wrapped in an AppTokenHolder.
 */
package com.instabug.early_crash.network

import com.instabug.library.Instabug
import com.instabug.library.factory.ParameterizedFactory
import com.instabug.library.featuresflags.HelperMethods
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator
import com.instabug.library.featuresflags.mappers.a
import com.instabug.library.networkv2.request.AppTokenProvider
import com.instabug.library.networkv2.request.Request
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.InstabugSDKLogger
import org.json.JSONArray
import org.json.JSONObject

internal class EarlyCrashRequestFactory(private val settingsManager: SettingsManager) :
    ParameterizedFactory<Request?, JSONObject> {

    override fun create(message: JSONObject): Request? {
        // Token sources are tried in order: the message's "application_token", then
        // SettingsManager.a(), then the value read through Instabug.d() when that is non-null.
        // getString throws when the key is missing, and runCatching turns that into null.
        val appToken: String? = runCatching {
            message.getString("application_token")
        }.getOrNull() ?: SettingsManager.a() ?: Instabug.d()?.let { context ->
            com.instabug.library.settings.a.a(context).b
        }

        val tokenProvider = appToken?.let {
            AppTokenHolder(appToken)
        } ?: run {
            InstabugSDKLogger.e("IBG-CR", "Early crash request factory cannot resolve Acme SDK app token")
            null
        }

        return tokenProvider?.let {
            // Adapt the cached feature flags to the format expected by the configured mode
            runCatching {
                when (FeaturesFlagServiceLocator.c().c()) {
                    0 -> {
                        message.remove("ff")
                    }

                    1 -> {
                        message.put("ff", a(message.getJSONArray("ff")))
                    }

                    // Missing arrays start empty. Example: "ff" holding two objects and
                    // "experiments" holding one leaves "experiments" with three entries, each flag
                    // converted by HelperMethods.a, and no "ff" key.
                    2 -> {
                        // move the feature flags into the experiments array
                        val features = runCatching {
                            message.getJSONArray("ff")
                        }.getOrElse { JSONArray() }
                        val experiments = runCatching {
                            message.getJSONArray("experiments")
                        }.getOrElse { JSONArray() }

                        val featuresLength = features.length()
                        for (i in 0 until featuresLength) {
                            val featureJSON = features.getJSONObject(i)
                            val experiment = HelperMethods.a(featureJSON)
                            experiments.put(experiment)
                        }
                        message.put("experiments", experiments)
                        message.remove("ff")
                    }

                    else -> Unit
                }
            }

            val builder = Request.Builder()
            builder.b = REQUEST_URL
            builder.c = "POST"
            builder.n = it
            builder.j = message
            builder.c()
        }
    }

    class AppTokenHolder(
        private val appToken: String
    ) : AppTokenProvider {
        override fun b(): String = appToken
    }

    companion object {
        private const val REQUEST_URL = "/crashes"
    }
}
