/*
 * Builds the Epoxy rows of the search tab from categories and searchTerms. Only the categories
 * setter requests a rebuild, so searchTerms must be set before categories, or before another
 * rebuild, for the terms to appear. With no categories nothing is built. Top searches come first
 * when terms exist. Then, if the zero-state renderer allows it, a badges header and a certificate
 * preparation row follow, and the renderer always adds its own rows last.
 */
package com.veltaren.android.search

import android.content.Context
import android.view.View

import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.commonui.spacer
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.model.SearchTerm
import com.veltaren.android.legacy.headerSearch
import com.veltaren.android.legacy.searchCategoryRow
import com.veltaren.android.legacy.topSearchContainer
import com.veltaren.android.ufg.R
import com.veltaren.android.viewmodel.SearchTabResult
import javax.inject.Inject

/**
 * Builds the search tab: top searches, the badges entry and the categories of the zero state.
 */
class SearchTabRvController @Inject constructor(private val context: Context,
                            private val searchListener: SearchListener,
                            private val zeroStateRenderer: SearchZeroStateRenderer) : RvController() {

    var categories: List<CourseCategory> = emptyList()
        set(categories) {
            field = categories
            requestModelBuild()
        }

    var searchTerms: List<SearchTerm> = emptyList()

    /**
     * A top search view's tag holds its query, which is submitted as is; views whose tag is not a
     * String do nothing.
     */
    val clickListener = View.OnClickListener { v ->
        val tag = v.getTag() as? String
        tag?.let { searchListener.onQuerySubmitted(it) }
    }

    override fun buildModels() {
        super.buildModels()
        // A local copy, so the list checked for emptiness is the same list later passed to the
        // renderer.
        val categories = categories
        if (categories.isEmpty()) {
            return
        }

        if (!searchTerms.isEmpty()) {

            headerSearch {
                id("top searches")
                title(context.getString(R.string.top_searches))
            }

            spacer {
                id("browse categories spacer")
                verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_8))
            }

            topSearchContainer {
                setTagViewId()
                clickListener(clickListener)
                setSearchTabResult(SearchTabResult(searchTerms = searchTerms))
            }

        }

        if (zeroStateRenderer.shouldShowZeroState) {

            // The wide spacer separates the badges section from top searches only when the top
            // searches were drawn.
            if (!searchTerms.isEmpty()) {
                spacer {
                    id("spacer")
                    verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_32))
                }
            }

            headerSearch {
                id("explore badges header")
                title(context.getString(R.string.explore_badges))
            }

            searchCategoryRow {
                setCertificatePreparation()
                val categoryName = context.getString(R.string.certificate_preparation)
                // The row carries a fixed category with id 1 named by the certificate preparation
                // string, and the click handler passes that same object to onCategorySelected.
                category = CourseCategory(1, categoryName)
                // Tapping the badges row opens the category it carries, as a category row does.
                clickListener { _, _, _, _ -> searchListener.onCategorySelected(category) }
            }

        }

        // Runs even when shouldShowZeroState is false, so the renderer itself decides what the
        // categories add.
        zeroStateRenderer.renderZeroState(categories, this)

    }

}
