/*
 * Supplies the app's experiment assignments. At init, a cached JSON copy is read from secure
 * preferences in the background. A use case then fetches fresh assignments over GraphQL, stores
 * the raw JSON back and publishes the result into shared companion state. Readers such as
 * currentAndroidSet prefer the latest fetched assignments and otherwise block until the cached
 * copy has loaded. The loading LiveData lets observers see when a fetch starts and finishes.
 */
package com.veltaren.android.dynamic.experiments

import javax.inject.Singleton

import javax.inject.Inject

import androidx.lifecycle.MutableLiveData
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.ObjectReader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.veltaren.android.analytics.datadog.ExperimentsDatadogLogger
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.core.usecase.DoNotCacheStrategy
import com.veltaren.android.core.usecase.MaybeUseCase
import com.veltaren.android.core.usecase.NoParams
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.core.util.loge
import com.veltaren.android.dynamic.BuildConfig
import com.veltaren.android.graphql.GraphqlClient
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxMaybe
import java.net.SocketTimeoutException
import timber.log.Timber

@Singleton
class Experiments @Inject constructor(
    private val graphqlClient: GraphqlClient,
    private val experimentsDatadogLogger: ExperimentsDatadogLogger,
    private val firebaseCrashlytics: FirebaseCrashlytics
) : MaybeUseCase<NoParams, ExperimentAssignments>(DoNotCacheStrategy) {
    override fun doCreateStream(
        useCaseParams: NoParams,
        isRefresh: Boolean
    ): Maybe<ExperimentAssignments> {
        // Evaluated anew on each subscription, so it reflects the assignments at that moment. The
        // first run may block on the cached load through initialAssignments. It also serves as the
        // fallback below.
        val initialStream = Maybe.fromCallable { Experiments.assignments ?: initialAssignments }
        return initialStream
            .flatMap {
                // The local value only triggers the fetch; its content is dropped and the emitted
                // value comes from the remote query.
                loadRemote()
            }
            .switchIfEmpty(initialStream)
            .doOnSubscribe {
                // Observers see false while a fetch is in flight; it returns to true only in
                // doOnSuccess.
                Experiments.loading.postValue(false)
            }
            .onErrorResumeNext { error: Throwable ->
                when (error) {
                    is SocketTimeoutException -> {
                        experimentsDatadogLogger.logFailure("experiment timeout exception")
                    }
                    is UdemyHttpException -> {
                        // The status code and message go to Datadog as attributes; a missing
                        // message is sent as an empty string.
                        val code = error.code
                        val message = error.httpMessage ?: ""
                        experimentsDatadogLogger.logWithPriority("experiment http exception", null, mapOf("code" to code, "message" to message))
                    }
                }
                // Every error, whether reported to Datadog or not, is logged here and replaced by
                // the local assignments, so subscribers never see a failure.
                Timber.e(error)
                initialStream
            }.doOnSuccess {
                // Also runs for the fallback value, so a failed fetch still logs "experiment
                // success", republishes the local assignments and resets loading to true.
                val useWebCheckout = it.android.useWebCheckout
                experimentsDatadogLogger.logWithPriority("experiment success", null, mutableMapOf("mobileWebCheckout" to useWebCheckout))
                update(it)
                Experiments.loading.postValue(true)
            }
    }

    /**
     * Hands the caller an empty Maybe that completes at once. The real stream starts on the first
     * subscription and runs independently, with its errors sent to loge. The flag makes later
     * subscriptions complete without starting another fetch.
     */
    override fun ensureCompletion(stream: Maybe<ExperimentAssignments>): Maybe<ExperimentAssignments> {
        var subscribed = false
        // Subscribes the real stream once so it runs to completion on its own.
        return Maybe.empty<ExperimentAssignments>().doOnSubscribe {
            if (!subscribed) {
                subscribed = true
                stream.subscribeBy(onError = ::loge)
            }
        }
    }

    private fun loadRemote(): Maybe<ExperimentAssignments> {
        return rxMaybe {
            graphqlClient.buildSearchQuery(experimentNames)
        }.map { experiments ->
            val assignments = readerLazy.value.readValue<ExperimentAssignments>(experiments)
            // The raw response is stored only after it parses. A response that fails to parse
            // leaves the previous cached copy in place, and the error propagates to
            // onErrorResumeNext.
            Experiments.prefs.putString("experiments", experiments)
            assignments
        }
    }

    /**
     * Does nothing when experiments are disabled in the build. A null argument clears the shared
     * assignments, so readers fall back to initialAssignments, and no Crashlytics key is set.
     */
    fun update(assignments: ExperimentAssignments?) {
        if (BuildConfig.EXPERIMENTS_ENABLED) {
            Experiments.assignments = assignments
            firebaseCrashlytics.setCustomKeys(CustomKeysAndValues.Builder().apply {
                assignments?.android?.let {
                    putString("useWebCheckout", it.useWebCheckout.toString())
                }
            }.build())
        }
    }

    /**
     * The billing-client assignment: its variant ("billingClient" or "iabHelper") names the payment
     * controller to use.
     */
    object ANDROID_MOBILE_BILLING_CLIENT {
        /**
         * Read on every access, so it follows the latest update.
         */
        val variant: String
            get() = currentAndroidSet().billingClient
    }

    /** With the refactored player on, a quality change reloads only mp4 lectures (read through h.q). */
    object MP4_ONLY

    /** With the refactored player on, subtitles follow the new player's position (read through h.q). */
    object positionProviderExperiment

    companion object {
        lateinit var deferredAssignments: Deferred<ExperimentAssignments>

        var assignments: ExperimentAssignments? = null

        lateinit var prefs: SecurePreferences

        lateinit var deferredReader: Deferred<ObjectReader>

        /**
         * Runs the init loads off the caller's thread; init returns while the reader and the
         * cached assignments are still being produced.
         */
        val scope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, error -> Timber.e(error) })

        private val disposables = CompositeDisposable()

        /**
         * Blocks the first reading thread until loadAssignments finishes; later reads reuse the
         * value. Throws if init has not run.
         */
        val initialAssignments: ExperimentAssignments by lazy {
            runBlocking {
                deferredAssignments.await()
            }
        }

        /**
         * Shared by the cached parse and the remote parse; it blocks the same way until the reader
         * from init is ready.
         */
        val readerLazy = lazy {
            runBlocking {
                deferredReader.await()
            }
        }

        /**
         * Starts true. doCreateStream posts false on subscribe and true on success; postValue
         * allows those calls from any thread.
         */
        val loading = MutableLiveData(true)

        /**
         * Sent as the experiment list in every remote query.
         */
        val experimentNames = listOf(
            "android_local_search_history",
            "android_show_buy_now_in_search",
            "android_mobile_web_checkout",
            "android_related_search_results",
            "native_webview_personal_plan_checkout",
            "video_lecture_streak",
            "ctx_refresh_abc__android",
            "cert_due_date_tracker",
            "turnstile_android",
            "merged_learning_reminder_experience",
            "video_player_refactor",
            "chatbot",
            "app_study_session",
            "passwordless_login",
            "passwordless_signup",
            "in_app_subscription_ab__android",
            "learning_goal"
        )

        /**
         * Returns DEFAULT when nothing is cached or the cached JSON fails to parse. For example, a
         * blank stored string gives DEFAULT without any parsing.
         */
        private fun loadAssignments(): ExperimentAssignments {
            var assignments: ExperimentAssignments? = null
            val data = prefs.getString("experiments")
            try {
                if (!data.isNullOrBlank()) {
                    assignments = readerLazy.value.readValue<ExperimentAssignments>(data)
                }
            } catch (error: Exception) {
                Timber.e(error)
                prefs.getSection("experiments")
            }
            return assignments ?: ExperimentAssignments.DEFAULT
        }

        /**
         * Prefers the assignments from the latest update; before any update it may block on the
         * cached load.
         */
        fun currentAndroidSet(): AndroidExperimentSet {
            return (assignments ?: initialAssignments).android
        }

        /**
         * Must run before anything else in the companion is used. It assigns prefs and
         * deferredReader before launching loadAssignments, because that load reads both and starts
         * at once on an IO thread.
         */
        @JvmStatic
        fun init(securePreferences: SecurePreferences, mapper: ObjectMapper) {
            prefs = securePreferences
            deferredReader = scope.async {
                mapper.readerFor(ExperimentAssignments::class.java)
            }
            deferredAssignments = scope.async {
                loadAssignments()
            }
        }
    }
}
