package com.veltaren.android.student.occupationdata

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.occupationdata.Occupation
import com.veltaren.android.occupationdata.OccupationField
import com.veltaren.android.occupationdata.ProfessionalField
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
