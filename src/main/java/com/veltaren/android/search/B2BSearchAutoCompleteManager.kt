/*
 * Fetches autocomplete suggestions for a phrase within the current organization and keeps only the
 * course category list from each response.
 */
package com.veltaren.android.search

import com.veltaren.android.B2BDataManager
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.commonui.extensions.retryWithBackoff
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.dao.model.AutocompleteResult
import com.veltaren.android.searchautocomplete.SearchAutoCompleteDataManager
import io.reactivex.Observable
import javax.inject.Inject

class B2BSearchAutoCompleteManager @Inject constructor(private val client: B2BApiClient,
                                   private val b2BDataManager: B2BDataManager) : SearchAutoCompleteDataManager {

    override fun getSearchSuggestions(searchPhrase: String): Observable<List<AutocompleteResult>> {
        // Runs on the io2 scheduler and retries with backoff. Any error that reaches onErrorReturn
        // becomes an empty list, so subscribers never receive an error from this stream.
        return client.getSearchSuggestions(b2BDataManager.getOrganizationId(), searchPhrase)
            .subscribeOn(RxSchedulers.io2())
            .retryWithBackoff()
            .map { searchSuggestionList -> searchSuggestionList.courseCategoryList }
            .onErrorReturn { emptyList() }
    }
}
