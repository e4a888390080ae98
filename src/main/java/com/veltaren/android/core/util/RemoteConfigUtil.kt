/*
 * Lazily sets up the Firebase Remote Config instance the first time `remoteConfig` is read,
 * applying the fetch timeout, the minimum fetch interval and the in-app defaults. `state` reports
 * fetch progress: `fetchConfig` moves it from NotReady to Loading, then to Success once
 * fetchAndActivate finishes, whatever the outcome.
 */
package com.veltaren.android.core.util

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * This class wraps [FirebaseRemoteConfig] and provides an interface to access the
 * config.
 */
class RemoteConfigUtil @Inject constructor() {

    companion object {
        private val fetchTimeoutSeconds = TimeUnit.SECONDS.toSeconds(30L)

        /**
         * Three hours, or 10800 seconds; fetches inside this window are answered from the cache.
         */
        private val minFetchIntervalSeconds = TimeUnit.HOURS.toSeconds(3L)
    }

    /**
     * Kotlin's default lazy is synchronized, so the settings and defaults are applied once, on the
     * first access.
     */
    private val remoteConfigLazy = lazy {
        val firebaseRemoteConfigSettings = remoteConfigSettings {
            fetchTimeoutInSeconds = Companion.fetchTimeoutSeconds
            minimumFetchIntervalInSeconds = Companion.minFetchIntervalSeconds
        }
        val firebaseRemoteConfig = Firebase.remoteConfig

        firebaseRemoteConfig.setDefaultsAsync(
            mapOf(
                "FULLSTORY_ENABLED" to false,
                "LANGUAGE_PREF_ENABLED" to false,
                "CERT_INTEREST_ENABLED" to false,
                "TURNSTILE_ENABLED" to false,
                "ALWAYS_SEND_TURNSTILE_RESULT" to false,
                "DISPLAY_NEW_AUTH_UI" to false,
                "LEARNING_GOAL_ENABLED" to false,
                "LEARNING_ASSISTANT_POLL_INTERVAL" to 1000L,
                "LEARNING_ASSISTANT_POLL_TIMEOUT_DURATION_SECONDS" to 30L,
                "STUDY_SESSION_ENABLED" to false,
                "INTERNAL_TESTER_USER_IDS" to emptyList<Int>(),
            )
        )

        // This is the same default instance as above, and `apply` returns it, so it becomes the
        // lazy value.
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(firebaseRemoteConfigSettings)
        }
    }

    val state = MutableStateFlow<RemoteConfigState>(RemoteConfigState.NotReady)

    val remoteConfig: FirebaseRemoteConfig
        get() = remoteConfigLazy.value

    fun fetchConfig() {
        state.value = RemoteConfigState.Loading
        val firebaseRemoteConfig = remoteConfig

        firebaseRemoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                state.value = RemoteConfigState.Success
            }.addOnFailureListener {
                // A failed fetch also reports Success, so `state` never stays at Loading, and
                // reads then get the defaults or the last activated values.
                state.value = RemoteConfigState.Success
            }
    }
}
