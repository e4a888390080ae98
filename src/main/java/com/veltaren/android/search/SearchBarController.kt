/*
 * Drives a floating search bar: it feeds autocomplete results into the suggestion list, keeps a
 * capped recent-search history in preferences, and routes submitted queries and tapped suggestions
 * either to the search handler or to course and instructor screens. setup must run first, since it
 * wires the query, search, focus and bind listeners and subscribes to SearchAutoComplete results.
 * Results reach the view only while the bar has focus. Each bound row is registered in
 * resultsByBody so that a later tap can find its AutocompleteResult by body text. Focus changes
 * widen or narrow the query section when the cart is enabled, and can hide the bar.
 */
package com.veltaren.android.search

import android.animation.ValueAnimator
import android.app.Activity
import android.database.MatrixCursor
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.support.v7.widget.CardView
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.veltaren.android.activity.clp.ClpActivity
import com.veltaren.android.activity.clp.ClpSeeAllActivity
import com.veltaren.android.adapter.AutocompleteCursorAdapter
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.analytics.eventtracking.events.AutoCompleteItem
import com.veltaren.android.analytics.eventtracking.events.AutoCompleteItemClickEvent
import com.veltaren.android.analytics.eventtracking.events.AutoCompleteResultImpressionEvent
import com.veltaren.android.core.util.AccessibilityHelper
import com.veltaren.android.core.util.loge
import com.veltaren.android.dao.model.AutocompleteResult
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.searchautocomplete.SearchAutoComplete
import com.veltaren.android.shoppingcart.ShoppingCartManager
import com.veltaren.android.ufg.R
import com.veltaren.android.util.Enums.SearchSource
import com.veltaren.eventtracking.EventTracker
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Callers supply the search action and two predicates that are read when focus is lost:
 * allowMakingRoomForCartIconHandler decides whether the bar narrows, and dismissOnFocusClear
 * decides whether an empty bar hides.
 */
public class SearchBarController(
    val floatingSearchView: FloatingSearchView,
    private val searchHandler: (query: String, searchSource: SearchSource, historyEnabled: Boolean) -> Unit,
    val searchAutoComplete: SearchAutoComplete,
    private val inputMethodManager: InputMethodManager,
    private val analytics: BaseAnalytics,
    private val shoppingCartManager: ShoppingCartManager,
    private val dismissOnFocusClear: () -> Boolean,
    private val allowMakingRoomForCartIconHandler: () -> Boolean,
    val searchHistoryRepository: SearchHistoryRepository
) {

    private val context = floatingSearchView.context
    /**
     * Set by the focus listener; autocomplete results that arrive while this is false are dropped.
     */
    private var focused = false
    private var suggestionSubscription: Disposable? = null
    /**
     * Filled at bind time, mapping each registered result's resultTrackingId to its trackingId.
     */
    private val pendingResults: LinkedHashMap<String, Any?> = LinkedHashMap()
    private var cursorAdapter: AutocompleteCursorAdapter? = null
    /**
     * Keyed by suggestion body, written when a row is bound and read when a row is tapped, so a
     * tap on a row that was never registered here does nothing.
     */
    private val resultsByBody = LinkedHashMap<String, AutocompleteResult>()
    private var leftActionView: View? = null
    /**
     * A value of 3 makes the left action read as back even without focus; it starts at 2.
     */
    private var searchMode: Int = 2
    private var historyEnabled: Boolean = false

    public companion object {

        const val initialState = 0

        /**
         * Uses the bar's current text as the phrase, or "unknown" when the query is null; null
         * tracking ids become empty inside the item, but queryTrackingId is passed as it is.
         */
        private val logAutocompleteClick = { controller: SearchBarController,
                                             result: AutocompleteResult,
                                             sourceLabel: String ->
            EventTracker.track(
                AutoCompleteItemClickEvent(
                    autoCompleteItem = AutoCompleteItem(
                        id = result.id.toString(),
                        phrase = controller.floatingSearchView.query ?: "unknown",
                        type = sourceLabel,
                        trackingId = result.trackingId.orEmpty(),
                        resultrackingId = result.resultTrackingId.orEmpty()
                    ),

                    queryTrackingId = result.resultTrackingId
                )
            )
        }
    }

    private val searchListener = object : FloatingSearchView.OnSearchListener {

        override fun onSearchAction(currentQuery: String) {
            // The history is updated only under this experiment flag; the search below runs either
            // way.
            if (Experiments.currentAndroidSet().showLocalSearchHistory) {
                with(searchHistoryRepository){
                    with(preferences){
                        val searchHistory = getString("searchHistory")

                        // Blank queries are not stored, and a missing or empty history is replaced
                        // by the query alone.
                        if (currentQuery.isNotBlank()) {
                            if (searchHistory?.isNotEmpty() == true) {
                                // Keeps at most 10 entries, newest first. Example: with 10 stored
                                // entries, submitting one that is already present and not the
                                // oldest drops the oldest, removes the duplicate and puts the
                                // query in front, leaving 9.
                                var searchList = searchHistory.split("||/|;").toMutableList()

                                if (searchList.size >= 10) searchList.removeLast()

                                if (searchList.contains(currentQuery))
                                    searchList.remove(currentQuery)

                                searchList.add(0, currentQuery)

                                val newHistory = searchList.joinToString("||/|;")
                                putString("searchHistory", newHistory)
                            } else putString("searchHistory", currentQuery)
                        }
                    }
                }
            }
            // execute the search
            if (currentQuery.isNotEmpty()) {
                // Runs for any non-empty query, including one that was too blank to be stored.
                searchHandler(currentQuery, SearchSource.user_typed, true)
            }
        }

        override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {
            val name = searchSuggestion.body
            // Unregistered rows return here, before the analytics event at the end.
            val result = resultsByBody[name] ?: return
            val resultType = result.context
            if (resultType != null) {
                val searchSource = SearchSource.autocomplete
                // Only these four context values act; any other value, or a null one, still
                // reaches the analytics event.
                when (resultType) {
                    "course" -> {
                        logAutocompleteClick(this@SearchBarController, result, "Course")
                        // Relies on the search view's context being an Activity.
                        ClpActivity.start(context as Activity, result.id.toLong(), result.trackingId)
                    }
                    "user" -> {
                        logAutocompleteClick(this@SearchBarController, result, "Instructor")
                        // An instructor result without a title opens nothing, although its click
                        // has already been logged.
                        result.title?.let { instructorTitle ->
                            ClpSeeAllActivity.startInstructorCourses(
                                context as Activity,
                                result.id.toLong(),
                                -1L,
                                result.url,
                                instructorTitle
                            )
                        }
                    }
                    "search_log" -> {
                        logAutocompleteClick(this@SearchBarController, result, "Search")
                        searchHandler(name!!, searchSource, true)
                    }
                    "history" -> {
                        // A recent search runs again without an autocomplete click event.
                        searchHandler(name!!, searchSource, true)
                    }
                }
            }

            analytics.trackEvent("Auto Complete is clicked", Pair<String, Any>("Event Category", "Auto Complete is clicked"))
        }
    }

    fun animateSearchBarWidth(big: Boolean) {
        val width: Int = if (big) context.resources.getDimension(R.dimen.searchbar_big).toInt()
        else
            context.resources.getDimension(R.dimen.searchbar_small).toInt()

        // update search query section
        val queryHolder = floatingSearchView.findViewById<View>(R.id.search_query_section)!!
        val queryLayoutParams = queryHolder.layoutParams as FrameLayout.LayoutParams
        // Animates the query section's right margin from its current value to the chosen dimension
        // over 300 ms, reassigning the layout params on each frame so the layout updates.
        val animator: ValueAnimator = ValueAnimator.ofInt(queryLayoutParams.rightMargin, width)
        animator.addUpdateListener { animation: ValueAnimator ->
            queryLayoutParams.rightMargin = animation.animatedValue as Int
            queryHolder.layoutParams = queryLayoutParams
        }
        animator.duration = 300
        animator.start()
    }

    fun hideSearch() {
        // Does nothing unless the bar is showing.
        if (floatingSearchView.visibility != View.VISIBLE) return
        val windowToken = floatingSearchView.windowToken
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        floatingSearchView.setSearchFocusable(false)
        floatingSearchView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right))
        floatingSearchView.setVisibility(View.GONE)
        // Resets the query section to the big margin when the cart is enabled.
        expandSearchBar()
    }

    fun isSearchVisible(): Boolean = floatingSearchView.visibility == View.VISIBLE

    fun shrinkSearchBar() {
        // Both size changes act only when the cart is enabled; otherwise the margin stays as it
        // was.
        with(shoppingCartManager) { if (isCartEnabled()) animateSearchBarWidth(false) }
    }

    fun expandSearchBar() {
        with(shoppingCartManager) { if (isCartEnabled()) animateSearchBarWidth(true) }
    }

    fun updateLeftActionDescription(hasFocus: Boolean) {
        // Reads as back whenever the bar has focus or searchMode is 3.
        val description =
            if (!hasFocus && searchMode != 3) R.string.search_courses_icon_content_description
            else R.string.back
        leftActionView?.contentDescription = context.getString(description)
    }

    fun setup(isCourseSearch: Boolean, hintText: String, isSearchModeActivity: Boolean) {
        val inputSection: View = floatingSearchView.findViewById<View>(R.id.search_query_section)!!
        //Search input
        (inputSection as CardView).run {
            elevation = 0.0f
            setBackgroundResource(R.drawable.background_search_bar)
        }


        val suggestionsSection: View = floatingSearchView.findViewById<View>(R.id.search_suggestions_section)!!
        // Makes accessibility services read the suggestion list after the clear button.
        suggestionsSection.setAccessibilityTraversalAfter(R.id.clear_btn)

        // The course search bar offers the user's recent searches when it takes focus.
        historyEnabled = isCourseSearch
        val queryListener = SearchQueryChangeListener(isCourseSearch, isSearchModeActivity, this)
        floatingSearchView.setOnQueryChangeListener(queryListener)

        //If you want to dispose a subscription you use the same dispose method you used before you're still disposing the middleware, subscribe() just wraps your observer
        suggestionSubscription?.dispose()
        // Disposing any earlier subscription first means repeated setup calls leave only one
        // subscriber updating the view.
        suggestionSubscription = searchAutoComplete.observeAutoCompleteResults()
            .subscribeBy(
                onError = ::loge,
                onNext = { results ->
                    val lastQuery = searchAutoComplete.lastQuery
                    results.map { it.body }

                    if (!focused) return@subscribeBy
                    if ((lastQuery.isNotBlank() && lastQuery.length >= 2) == false) {
                        // A blank query, or one shorter than 2 characters, clears the list instead
                        // of showing results.
                        floatingSearchView.swapSuggestions(arrayListOf<SearchSuggestion>())
                        return@subscribeBy
                    }

                    if (!lastQuery.equals(floatingSearchView.query?.trim(), ignoreCase = true)) {
                        // Results for an older query are dropped: if lastQuery is "py" but the bar
                        // now holds "pyt", nothing changes. The comparison ignores case and trims
                        // the bar's text.
                        return@subscribeBy
                    }
                    val cursor: MatrixCursor = MatrixCursor(arrayOf("_id", "text")).also { cursor ->
                        results
                            .forEachIndexed { index, s -> cursor.addRow(arrayOf(index.toString(), s.phrase)) }
                    }
                    val adapter = cursorAdapter
                    if (adapter == null) {
                        // Each result becomes a cursor row of its index and phrase; the adapter is
                        // created on the first result set and afterwards receives the new cursor
                        // and query.
                        cursorAdapter = AutocompleteCursorAdapter(
                            context, R.layout.search_list,
                            cursor, arrayOf("text"), intArrayOf(R.id.autocomplete_term), lastQuery
                        )
                    } else {
                        adapter.run {
                            query = lastQuery
                            changeCursor(cursor)
                            //Binds cursor to base adapter so we can use list filter
                            cursorAdapter?.notifyDataSetChanged()
                        }
                    }
                    floatingSearchView.swapSuggestions(results)
                    floatingSearchView.refreshDrawableState()
                    floatingSearchView.onWindowFocusChanged(true)
                    context.apply {
                        // Announces how many suggestions are shown.
                        AccessibilityHelper.announceForAccessibility(
                            this,
                            getString(R.string.accessibility_search_suggestion_shown, results.size)
                        )
                    }

                    // analytics
                    results.firstOrNull()?.run {
                        // Only the first result produces an impression event, tagged with the
                        // query that was answered.
                        EventTracker.track(AutoCompleteResultImpressionEvent(resultTrackingId.orEmpty(), lastQuery))
                    }
                }
            )

        floatingSearchView.setOnSearchListener(searchListener)
        floatingSearchView.setOnFocusChangeListener(object : FloatingSearchView.OnFocusChangeListener {
            // Gaining focus widens the bar and, for the course search with the history flag on,
            // shows recent searches before anything has been typed.
            override fun onFocus() {
                floatingSearchView.isClickable = true
                focused = true
                expandSearchBar()
                if(Experiments.currentAndroidSet().showLocalSearchHistory && historyEnabled) {
                    val historyResults = searchHistoryRepository.getHistory()
                    floatingSearchView.swapSuggestions(historyResults)
                }
                updateLeftActionDescription(true)
            }

            override fun onFocusCleared() {
                floatingSearchView.isClickable = false
                focused = false
                // The bar narrows only when the caller allows room for the cart icon.
                if (allowMakingRoomForCartIconHandler()) {
                    shrinkSearchBar()
                }
                // The bar hides only when its text is empty and the caller asks for dismissal.
                if (floatingSearchView.query.isEmpty() && dismissOnFocusClear()) hideSearch()
                updateLeftActionDescription(false)
            }
        })

        // A recent search's row is registered (a tap searches it again) and shows a trailing icon
        // that removes it from the history. Other AutocompleteResult items are registered and
        // retitled only with a non-null resultTrackingId; the rest keep their default text and are
        // not clickable through resultsByBody.
        floatingSearchView.setOnBindSuggestionCallback { _, _, textView, item, _ ->
            val result = item as? AutocompleteResult ?: return@setOnBindSuggestionCallback
            // Marks a recent search by its context value, the same value the history repository
            // assigns.
            val history = result.context == "history"
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (history) R.drawable.ic_close_daynight else 0, 0)
            textView.setOnTouchListener(if (history) RecentSearchTouchListener(textView, this, result) else null)
            if (history) resultsByBody[result.body] = result
            val originalTrackingId = result.resultTrackingId ?: return@setOnBindSuggestionCallback
            resultsByBody[result.body] = result

            textView.apply {
                text = result.title
            }

            // Recorded only for results that carry a resultTrackingId.
            pendingResults[originalTrackingId] = result.trackingId
        }
        floatingSearchView.setSearchHint(hintText)
        leftActionView = floatingSearchView.findViewById(R.id.left_action)
        updateLeftActionDescription(false)

        floatingSearchView.findViewById<View>(R.id.clear_btn)?.contentDescription = context.getString(R.string.clear_text)
    }
}
