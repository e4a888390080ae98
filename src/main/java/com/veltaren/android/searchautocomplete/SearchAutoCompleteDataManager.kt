package com.veltaren.android.searchautocomplete

import com.veltaren.android.dao.model.AutocompleteResult
import io.reactivex.Observable

/**
 * Search suggestions for what has been typed so far.
 */
interface SearchAutoCompleteDataManager {
    fun getSearchSuggestions(searchPhrase: String): Observable<List<AutocompleteResult>>
}
