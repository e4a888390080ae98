package com.veltaren.android.search

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.veltaren.android.dao.model.AutocompleteResult

class RecentSearchTouchListener(private val textView: TextView,
                                private val searchBarController: SearchBarController,
                                private val result: AutocompleteResult) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Index 2 of compoundDrawables is the right-hand drawable in the left, top, right, bottom
        // order.
        val DRAWABLE_RIGHT = 2
        // A touch on the trailing drawable removes this entry from the search history
        val location = IntArray(2)
        textView.getLocationOnScreen(location)
        if (event.rawX >= location[0] + textView.width - textView.compoundDrawables[DRAWABLE_RIGHT].bounds.width()) {
            // The touch is kept from down to up and acts once, as it ends: the removal rebinds the
            // rows, so a later event of the same touch could reach another entry.
            if (event.action != MotionEvent.ACTION_UP) return true
            val searchString = result.getBody()
            val searchHistoryRepository = searchBarController.searchHistoryRepository
            val preferences = searchHistoryRepository.preferences
            val itemsString = preferences.getString("searchHistory")
            // The history is one delimited string. If nothing is stored, items stays null and null
            // is written back.
            var items = itemsString?.split("||/|;")?.toMutableList()
            // Only the first matching entry is removed.
            items?.remove(searchString)

            // Must match the separator used for the split above, or the entries merge when they
            // are saved.
            val delimiter = "||/|;"
            val delimitedItems = items?.joinToString(delimiter)
            preferences.putString("searchHistory", delimitedItems)
            // The history is read back after the write so that the view shows the shortened list.
            val recent = searchHistoryRepository.getHistory()
            searchBarController.floatingSearchView.swapSuggestions(recent)
            // Consuming the event stops the row's own click from also firing a search.
            return true
        }
        // A touch outside the drawable acts as a normal click, and the event is not consumed.
        v!!.performClick()
        return false
    }

}
