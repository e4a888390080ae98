package com.veltaren.android.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged

/**
 * Shared by the search results screen and its nested zero-state screen: the results screen sets
 * whether the subscription-only filter is active, the zero-state screen follows it, and a change
 * posted to [filterChanges] makes the results screen drop that filter and reload.
 */
class SeeAllViewModel : ViewModel() {

    /**
     * True while the subscription-only filter is among the active filters.
     */
    val subsOnly = MutableLiveData<Boolean>()

    /**
     * [subsOnly] as seen by observers: only actual changes are delivered.
     */
    val subsFilter: LiveData<Boolean> = subsOnly.distinctUntilChanged()

    /**
     * Each value posted here asks the results screen to reload without the subscription-only filter.
     */
    val filterChanges = MutableLiveData<Unit>()
}
