/*
 * Turns text pushed into querySubject into lists of autocomplete suggestions, delivered on the UI
 * scheduler.
 */
package com.veltaren.android.searchautocomplete

import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.dao.model.AutocompleteResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchAutoComplete @Inject constructor(private val dataManager: SearchAutoCompleteDataManager) {
    val querySubject = PublishSubject.create<String>()
    var lastQuery = ""

    fun observeAutoCompleteResults(): Observable<List<AutocompleteResult>> {
        // Waits for 300 ms of quiet and drops repeated text. switchMap then cancels any older
        // request, so only the newest lowercased query's results reach the UI thread.
        return querySubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap { dataManager.getSearchSuggestions(it.lowercase()) }
            .observeOn(RxSchedulers.ui())
    }
}
