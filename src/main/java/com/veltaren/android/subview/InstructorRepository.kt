/*
 * Loads one instructor for observers, using the locally stored copy when it already has a
 * description and otherwise fetching it from the API, saving it and publishing the saved copy.
 * Results go to `instructor` and server failures to `error`, so callers observe both live data
 * values instead of receiving a return value. `subscribeInstructorDeprecated` runs the load on
 * `loadingScope`, which uses an IO dispatcher.
 */
package com.veltaren.android.subview

import javax.inject.Inject

import androidx.lifecycle.MutableLiveData
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.data.dao.InstructorModel
import com.veltaren.android.data.model.Instructor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class InstructorRepository @Inject constructor(
        val instructorModel: InstructorModel,
        val udemyApiClient: UdemyAPI20Client) {

    init {
        // A main-thread scope is built here but not kept.
        CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, t ->
            Timber.e(t)
        })
    }

    /**
     * The supervisor job keeps one failed launch from cancelling later loads on this scope, and
     * the handler logs any uncaught exception instead of letting it crash.
     */
    val loadingScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, t ->
        Timber.e(t)
    })
    private val instructorLiveData: MutableLiveData<Instructor?> = MutableLiveData(null)
    val instructor = instructorLiveData
    private val errorSignal: MutableLiveData<Unit?> = MutableLiveData(null)
    /**
     * Holds null until the first server error, then holds Unit, since nothing resets it.
     */
    val error = errorSignal

    /** Loads the instructor on [loadingScope]; the result or the error arrives through the live data. */
    fun subscribeInstructorDeprecated(instructorId: Long) {
        loadingScope.launch { loadInstructor(instructorId) }
    }

    suspend fun loadInstructor(instructorId: Long) {
        val instructor = instructorModel.loadById(instructorId)
        // A stored instructor with no description counts as incomplete and falls through to the
        // network fetch, as does a null result from `loadById`.
        if (instructor?.description != null) {
            // postValue is used because this runs on the IO dispatcher, off the main thread.
            instructorLiveData.postValue(instructor)
            return
        }
        try {
            val apiInstructor = udemyApiClient.getInstructor(instructorId)
            // The object returned by `save` is what observers get, not the raw API object.
            val savedInstructor = instructorModel.save(apiInstructor!!, -1)
            instructorLiveData.postValue(savedInstructor)
        } catch (e: UdemyHttpException) {
            // Only server errors reach observers; other HTTP errors are only logged, and
            // `instructor` keeps whatever value it had.
            if (e.isServerError) {
                errorSignal.postValue(Unit)
            } else {
                Timber.e(e)
            }
        }
    }
}
