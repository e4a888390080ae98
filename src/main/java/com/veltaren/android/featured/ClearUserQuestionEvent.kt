package com.veltaren.android.featured

/**
 * Stateless singleton featured event signalling that the user question should be cleared.
 */
data object ClearUserQuestionEvent: FeaturedEvent()
