/*
 * Turns the stored recent-search string into suggestion items. SearchBarController writes the same
 * preference key, and both sides split on the same separator.
 */
package com.veltaren.android.search

import android.content.Context
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.dao.model.AutocompleteResult

class SearchHistoryRepository(context: Context, val preferences: SecurePreferences) {

    fun getHistory(): ArrayList<AutocompleteResult> {
        val historyResults = arrayListOf<AutocompleteResult>()
        val historyKey = preferences.getString("searchHistory")

        if(historyKey != null){
            if (historyKey.isNotEmpty()){
                // Each entry becomes a result with the entry as phrase and title and "history" as
                // its context; a missing or empty string gives an empty list.
                historyKey.split("||/|;").toMutableList().forEach { history ->
                    var result = AutocompleteResult()
                    result.apply {
                        phrase = history
                        title = history
                        context = "history"
                    }
                    historyResults.add(result)
                }
            }
        }

        return historyResults
    }

    companion object
}
