package com.veltaren.android.student.occupationdata.curated

/**
 * What the curated-for-your-career list shows: loading, the course units (loaded, then again once
 * their prices are in), no recommendations, or an error.
 */
sealed class CuratedForYourCareerEvent

data object LoadingEvent : CuratedForYourCareerEvent()

data object LoadedEvent : CuratedForYourCareerEvent()

data object PricesLoadedEvent : CuratedForYourCareerEvent()

data object NoRecommendationsEvent : CuratedForYourCareerEvent()

data object ErrorEvent : CuratedForYourCareerEvent()
