/*
 * Keeps variable assignments available app-wide. init starts loading a JSON reader and the
 * assignments stored in secure preferences in the background, and the use case fetches fresh
 * overrides from the server. A successful fetch is parsed, stored back to preferences, cached in
 * the companion and reported to the callback. currentAssignments returns the fetched value if
 * there is one, otherwise it waits for the stored one. init must run before any read or fetch,
 * because the lazy values await the deferred results that init creates.
 */
package com.veltaren.android.dynamic.variables

import javax.inject.Singleton

import javax.inject.Inject
import javax.inject.Named

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.ObjectReader
import com.veltaren.android.core.usecase.DoNotCacheStrategy
import com.veltaren.android.core.usecase.MaybeUseCase
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.dynamic.DynamicApiClient
import io.reactivex.Maybe
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.Locale

@Singleton
class Variables @Inject constructor(private val context: Context, private val client: DynamicApiClient, @Named("appVariableCode") private val appVariableCode: Int) :
    MaybeUseCase<UserIdParam, VariableAssignments>(DoNotCacheStrategy) {
    interface Callback {
        fun onVariablesLoaded()
    }

    companion object {
        private val scope =
            CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                Timber.e(throwable)
            })
        private lateinit var deferredAssignments: Deferred<VariableAssignments>
        var cachedAssignments: VariableAssignments? = null
        /**
         * The first access blocks the calling thread until the stored assignments have loaded.
         * After that, lazy keeps the result even when later fetches update cachedAssignments.
         */
        private val initialAssignments: VariableAssignments by lazy { runBlocking { deferredAssignments.await() } }
        val currentAssignments: VariableAssignments
            get() = cachedAssignments ?: initialAssignments
        lateinit var prefs: SecurePreferences
        private lateinit var deferredReader: Deferred<ObjectReader>
        private val reader: ObjectReader by lazy { runBlocking { deferredReader.await() } }
        lateinit var callback: Callback

        // Reads the stored assignments; unreadable ones are dropped from the preferences.
        private fun loadCached(): VariableAssignments {
            val cached = prefs.getString("variables")
            val assignments = try {
                if (cached.isNullOrBlank()) null
                else reader.readValue<VariableAssignments>(cached)
            } catch (e: Exception) {
                Timber.e(e)
                prefs.putString("variables", null)
                null
            }
            // Missing, blank or unreadable data yields an empty VariableAssignments, never null.
            return assignments ?: VariableAssignments()
        }

        @JvmStatic
        fun init(securePreferences: SecurePreferences, mapper: ObjectMapper, callback: Callback) {
            Variables.prefs = securePreferences
            Variables.deferredReader = scope.async { mapper.readerFor(VariableAssignments::class.java) }
            Variables.deferredAssignments = scope.async { loadCached() }
            Variables.callback = callback
        }
    }

    override fun doCreateStream(useCaseParams: UserIdParam, refresh: Boolean): Maybe<VariableAssignments> {
        // Emits no value, so both errors and empty results complete without a value instead of
        // failing.
        val fallback = Maybe.fromCallable<VariableAssignments> { null }
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val locale = Locale.getDefault()
        return client.fetchVariableOverrides(appVariableCode, useCaseParams.userId, locale.country, packageInfo.versionCode)
            .map {
                // Parsing happens before storing, so a body that fails to parse is never saved and
                // the stream falls back to empty.
                val assignments = reader.readValue<VariableAssignments>(it)
                prefs.putString("variables", it)
                assignments
            }
            .toMaybe()
            .onErrorResumeNext(fallback)
            .switchIfEmpty(fallback)
            .doOnSuccess {
                // Only successful fetches reach this point; from now on currentAssignments prefers
                // this value over the stored one.
                cachedAssignments = it
                callback.onVariablesLoaded()
            }
    }
}
