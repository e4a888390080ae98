/*
 * Runs one SafetyNet attestation per device and caches the result. `check` starts a coroutine on
 * an IO scope and takes the mutex without waiting. It returns early if an unexpired attestation is
 * cached. Otherwise it fetches a backend nonce and starts `attest`, whose listeners later log the
 * outcome and store the JWS result in secure preferences. Exceptions that escape the coroutine
 * only reach `LoggingExceptionHandler`.
 */
package com.veltaren.android.safetynet

import android.content.Context
import com.google.android.gms.cast.framework.g
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.veltaren.android.analytics.datadog.DataDogLogger
import com.veltaren.android.client.ApiService
import com.veltaren.android.core.coroutine.retry
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.secrets.Secrets
import dagger.Lazy
import java.sql.Timestamp
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber

class SafetyNetAttestationClient @Inject constructor(
    private val context: Context,
    private val client: Lazy<ApiService>,
    private val dataDogLogger: DataDogLogger,
    private val securePreferences: SecurePreferences,
    private val secrets: Secrets,
) {
    /**
     * SupervisorJob keeps a failed launch from cancelling the scope, so later `check` calls still
     * run; uncaught errors are only logged.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + LoggingExceptionHandler)
    private val mutex = Mutex()

    /*
     * Launch SafetyNet check.
     */
    fun check() {
        coroutineScope.launch {
            // tryLock never suspends, so a `check` made while another holds the lock does nothing
            // and sends no duplicate request; the lock covers the nonce fetch and the start of
            // `attest`, while the listeners run afterwards.
            if (mutex.tryLock()) {
                try {
                    // Cache exists.
                    if (getCachedAttestation() != null) {
                        return@launch
                    }

                    // Cache has not been initialized. Make a new request and save the result.
                    sendSafetyNetRequest(context)
                } finally {
                    // Runs on the early return and on exceptions too, so a failed attempt never
                    // leaves the lock held.
                    mutex.unlock()
                }
            }
        }
    }

    /**
     * Holds the owning client only to reach its DataDog logger; ApiException carries a status code
     * and is logged apart from other failures.
     */
    private class FailureListener(private val client: SafetyNetAttestationClient) : OnFailureListener {
        override fun onFailure(e: java.lang.Exception) {
            if (e is ApiException) {
                val exception = UnspecifiedException()
                Timber.d(
                    exception,
                    "SafetyNet APIException: ${g.F(e.getStatusCode())} ",
                )

                // Status codes 7 and 16 are not reported to DataDog.
                val statusCode = e.getStatusCode()
                if (statusCode != 7 && statusCode != 16) {
                    client.dataDogLogger.logSafetyNetApiException(statusCode, g.F(e.getStatusCode()))
                }
            } else {
                // Non-API failures are always sent to DataDog, with a message that may be null.
                val exception = UnspecifiedException()
                Timber.d(exception, "SafetyNet exception: ${e.message}")
                client.dataDogLogger.logSafetyNetException(e.message)
            }
        }
    }

    /*
     * Retrieve cached SafetyNet attestation. Return null if it has not been initialized or has expired.
     */
    private fun getCachedAttestation(): String? {
        val attestation = securePreferences.getString(SAFETYNET_CACHED_RESULT)
        // A missing or empty TTL counts as not expired, so an attestation stored without a TTL
        // stays valid indefinitely.
        val cachedTtlString = SecurePreferences.readString(SAFETYNET_CACHED_RESULT_TTL)
        val isExpired = when {
            cachedTtlString.isNullOrEmpty() -> false
            else -> {
                // `Timestamp.valueOf` expects text like "2030-01-01 00:00:00" and throws
                // IllegalArgumentException otherwise, which ends the coroutine after the mutex is
                // released.
                val ttl = Timestamp.valueOf(cachedTtlString)
                val currentTime = Timestamp(System.currentTimeMillis())
                currentTime.after(ttl)
            }
        }
        // A blank stored value is treated the same as a missing one.
        return if (attestation.isNullOrBlank() || isExpired) {
            null
        } else {
            attestation
        }
    }

    private class SuccessListener<TResult>(private val client: SafetyNetAttestationClient) : OnSuccessListener<TResult> {
        override fun onSuccess(result: TResult) {
            // The listener is generic, but any result that is not an AttestationResponse throws
            // ClassCastException here.
            val response = result as SafetyNetApi.AttestationResponse
            client.dataDogLogger.logSafetyNetSuccess()
            // The cached attestation gets no TTL, so it does not expire.
            client.securePreferences.edit().apply {
                // Once stored, the next `check` finds this value and returns before asking for a
                // new nonce.
                putString(response.jwsResult, SAFETYNET_CACHED_RESULT)
                putString(null, SAFETYNET_CACHED_RESULT_TTL)
                apply()
            }
        }
    }

    /*
     * Send an API request to SafetyNet to check if the device is trustworthy.
     */
    private suspend fun sendSafetyNetRequest(context: Context) {
        // A null nonce ends the attempt without calling SafetyNet; nothing is cached, so the next
        // `check` tries again.
        val nonce = fetchNonce() ?: return
        val apiKey = secrets.safetyNet()

        // `attest` is asynchronous; this returns once the listeners are registered, before any
        // result arrives.
        SafetyNet.getClient(context)
            .attest(nonce, apiKey)
            .addOnSuccessListener(SuccessListener(this@SafetyNetAttestationClient))
            .addOnFailureListener(FailureListener(this@SafetyNetAttestationClient))
    }

    /*
     * Nonce is a unique number to be used once to guarantee uniqueness of the signature.
     * It is provided by the API backend. A return value of null means it was not fetched properly.
     */
    private suspend fun fetchNonce(): ByteArray? {
        // Catching Throwable also catches coroutine cancellation, which then shows up here as a
        // null nonce.
        return try {
            retry {
                // `toByteArray` encodes the nonce string as UTF-8.
                client.get().getSafetyNetNonce().nonce
            }.toByteArray()
        } catch (e: Throwable) {
            Timber.d(e)
            null
        }
    }

    private object LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * Failures are written to the debug log and never rethrown.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(exception)
        }
    }

    companion object {
        private const val SAFETYNET_CACHED_RESULT = "safetynet_attestation"
        private const val SAFETYNET_CACHED_RESULT_TTL = "safetynet_attestation_ttl"
    }
}
