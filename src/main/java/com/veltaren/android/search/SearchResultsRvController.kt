/*
 * Builds the search results list in order: an optional did-you-mean or showing-instead header, an
 * optional related-searches block whose place depends on an experiment variant, the course rows,
 * and a loading row. Callers set the public properties, and the list is rebuilt through
 * buildModels. buildModels hands course rows to SearchResultsRvComponent.addCourses, with this
 * controller's serve tracking-id manager and with title as the search phrase. Taps on a suggested
 * phrase go to searchUpdateListener, and taps on related searches go to
 * relatedSearchesClickListener.
 */
package com.veltaren.android.search

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.recyclerview.AccessibilityScreenReaderAwareRvController
import com.veltaren.android.commonui.core.util.MarkAsSeenListener
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.dao.model.Suggestion
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.dynamic.experiments.RelatedSearchResultsExperiment
import com.veltaren.android.legacy.HeaderSmallBindingModel_
import com.veltaren.android.legacy.RelatedSearchContainerBindingModel_
import com.veltaren.android.legacy.SearchSuggestionBindingModel_
import com.veltaren.android.ufg.R

import javax.inject.Inject

import timber.log.Timber

/**
 * searchUpdateListener may be null, in which case tapping a suggested phrase does nothing.
 */
class SearchResultsRvController @Inject constructor(
    private val context: Context,
    private val searchResults: SearchResultsRvComponent,
    private val searchUpdateListener: SearchUpdateListener?,
    markAsSeenListener: MarkAsSeenListener,
    private val relatedSearchResultsExperiment: RelatedSearchResultsExperiment
) : AccessibilityScreenReaderAwareRvController(context, markAsSeenListener) {

    var relatedSearchesClickListener: OnRelatedSearchResultItemClickListener? = null
    var suggestion: Suggestion? = null
    var originalSearchPhrase: String? = null
    var title: String? = null
    var courseItemType: CourseItemType? = null
    /**
     * Write-once: an assignment takes effect only while the field is null, so once a non-null list
     * is set, every later assignment, including null, is ignored.
     */
    var relatedSearches: List<RelatedSearchResultItem>? = null
        set(value: List<RelatedSearchResultItem>?) {
            if (field == null) {
                field = value
            }
        }

    var courses: List<SearchResultCourseModel> = emptyList()
    /**
     * A fresh manager for each controller; it supplies the tracking ids for SEARCH_RESULT_COURSE
     * rows.
     */
    var serveTrackingIdManager = TrackingIdManager()

    /**
     * Formats the did-you-mean string with the phrase in bold, then lays a clickable span over the
     * first bold span found, which is taken to be the phrase.
     */
    private fun linkedSuggestionSubtext(suggestedCriteria: PhraseSearchCriteria): CharSequence {
        val suggested = "<b>${suggestedCriteria.searchPhrase}</b>"
        val originalHtml = context.getString(R.string.search_did_you_mean, suggested)
        val out = HtmlCompat.fromHtml(originalHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)
        val strb = SpannableStringBuilder(out)

        val styleSpans = strb.getSpans(0, strb.length, StyleSpan::class.java).firstOrNull()
        strb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                searchUpdateListener?.onSearchUpdated(
                    suggestedCriteria.searchPhrase,
                    suggestedCriteria.source
                )
            }

            // Setting only the colour, without calling the base method, leaves out the default
            // link underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.brand_300)
            }
        }, strb.getSpanStart(styleSpans), strb.getSpanEnd(styleSpans), 0)
        return strb
    }

    override fun buildModels() {
        super.buildModels()

        suggestion?.let {
            // We only support phrases for searching right now so we will only have PhraseSearchCriterias.
            if (!(it.original is PhraseSearchCriteria && it.suggested is PhraseSearchCriteria)) {
                Timber.e(IllegalStateException("Only phrases search suggestions are supported"))
            }
            val originalCriteria = it.original as PhraseSearchCriteria
            val suggestedCriteria = it.suggested as PhraseSearchCriteria
            // A blank suggested phrase adds no header row and is only logged.
            if (suggestedCriteria.searchPhrase.isBlank()) {
                Timber.e(
                    UnspecifiedException(),
                    "No suggestion returned for \"${originalCriteria.searchPhrase}\"!"
                )
            } else {
                add(SearchSuggestionBindingModel_().apply {
                    withSuggestion()
                    // In the RWR case the header says the typed phrase had no results and shows
                    // the suggested one instead, with no link; otherwise it says results were
                    // found for the original phrase and offers the suggestion as a link.
                    if (it.type == SuggestionType.RWR.value) {
                        val suggested = "<b>${originalSearchPhrase}</b>"
                        val originalHtml = context.getString(R.string.search_no_results, suggested)

                        text(originalHtml)

                        val suggestedHtml = "<b>${suggestedCriteria.searchPhrase}</b>"
                        val originalSubtext =
                            context.getString(R.string.search_showing_instead, suggestedHtml)
                        val out = HtmlCompat.fromHtml(originalSubtext, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        subtext(out)
                    } else {
                        val originalHtml = context.getString(
                            R.string.search_found,
                            "<b>${originalCriteria.searchPhrase}</b>"
                        )
                        text(originalHtml)

                        subtext(linkedSuggestionSubtext(it.suggested as PhraseSearchCriteria))
                        // LinkMovementMethod lets the text view deliver taps to the ClickableSpan.
                        movementMethod(LinkMovementMethod.getInstance())
                    }
                })
            }
        }

        if (!relatedSearches.isNullOrEmpty()) {

            // Under variant2 the related searches go above every course row, with no header.
            if (Experiments.currentAndroidSet().relatedSearchResults == "variant2") {
                buildRelatedSearches(false)
            }
        }

        // Under variant1 with more than 12 courses, the list is split; for example, 30 courses
        // give rows 1 to 12, then the header and block, then the remaining 18. Each chunk goes
        // through addCourses separately, so the index and the total restart for the second chunk.
        if (!relatedSearches.isNullOrEmpty() && Experiments.currentAndroidSet().relatedSearchResults == "variant1" && courses.size > PAGE_SIZE) {
            courses.subList(0, PAGE_SIZE).also {
                SearchResultsRvComponent.addCourses(searchResults, this, it, it.size, serveTrackingIdManager, courseItemType, title)
            }

            buildRelatedSearches(true)

            courses.subList(PAGE_SIZE, courses.size).also {
                SearchResultsRvComponent.addCourses(searchResults, this, it, it.size, serveTrackingIdManager, courseItemType, title)
            }
        } else {
            // Otherwise all courses are added in one pass. Under variant1 with 12 or fewer
            // courses, the header and block follow the last course; any other variant value adds
            // no block here.
            SearchResultsRvComponent.addCourses(searchResults, this, courses, courses.size, serveTrackingIdManager, courseItemType, title)

            if (!relatedSearches.isNullOrEmpty()) {
                if (Experiments.currentAndroidSet().relatedSearchResults == "variant1") {
                    buildRelatedSearches(true)
                }
            }
        }

        // The loading row is appended last, and only when there is at least one course.
        if (courses.isNotEmpty()) {
            loadingModel()
        }
    }

    /**
     * The flag adds a small header above the block; only the variant1 paths pass true.
     */
    private fun buildRelatedSearches(withCheckingAllCoursesMarkup: Boolean) {

        if (withCheckingAllCoursesMarkup) {
            add(
                HeaderSmallBindingModel_().apply {
                    id("related searches")
                    title(context.getString(R.string.related_searches))
                }
            )
        }

        val relatedSearchBindingModel =
            RelatedSearchContainerBindingModel_()
                .relatedSearchId()
                .relatedSearches(relatedSearches)
                .clickListener(relatedSearchesClickListener)

        relatedSearchBindingModel.let { view ->
            add(view)
        }
    }

    companion object {
        @Deprecated("")
        const val PAGE_SIZE = 12
    }
}
