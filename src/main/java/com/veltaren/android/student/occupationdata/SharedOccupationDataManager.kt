package com.veltaren.android.student.occupationdata

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.occupationdata.Entity
import com.veltaren.android.occupationdata.Occupation
import com.veltaren.android.occupationdata.OccupationField
import com.veltaren.android.occupationdata.ProfessionalField
import com.veltaren.android.occupationdata.UserOccupation
import com.veltaren.android.ufg.R
import kotlinx.coroutines.withContext
import okhttp3.internal.toImmutableList

/**
 * Wraps the API calls for the occupation data
 */
class SharedOccupationDataManager(
    private val context: Context,
    private val client: UdemyAPI20.UdemyAPI20Client
) {

    init {
        MutableLiveData<MutableList<Occupation>?>()
    }

    /**
     * Every read calls the client again, and nothing is cached. Unlike the suspend functions
     * below, this runs on the caller's thread.
     */
    val professionalFields: List<ProfessionalField>
        get() {
            // We append an option for "None of the above" to the list
            return client.professionalFields.results.toMutableList()
                .apply { add(ProfessionalField(-42, context.getString(R.string.none_of_the_above))) }
                .toImmutableList()
        }

    /**
     * Grouped occupations from the API
     */
    suspend fun fetchPopularFields(): List<OccupationField> = withContext(CoroutineDispatchers.IO) {
        client.groupedOccupations.results.orEmpty()
    }

    /**
     * Returns the whole paged result, whereas fetchPopularFields unwraps it to just the results.
     */
    suspend fun fetchPopularProfessions(): PagedResult<Occupation> = withContext(CoroutineDispatchers.IO) {
        client.occupations
    }

    /** Posts the chosen occupation as the user's and returns the user's occupation as the server stored it. */
    suspend fun saveUserOccupation(occupation: Entity): UserOccupation = withContext(CoroutineDispatchers.IO) {
        client.setUserOccupation(occupation)
    }

    /**
     * An empty key returns null without calling the API. A key of only spaces is still searched.
     */
    suspend fun searchOccupations(searchKey: String): PagedResult<Occupation>? {
        if (searchKey.isNotEmpty()) {
            return withContext(CoroutineDispatchers.IO) {
                return@withContext client.searchOccupations(searchKey)
            }
        }
        return null
    }
}
