package com.veltaren.android.dynamic.experiments

import javax.inject.Inject

/**
 * The related-search-results experiment the search results list is built under; its variant is
 * read from [AndroidExperimentSet.relatedSearchResults].
 */
class RelatedSearchResultsExperiment @Inject constructor()
