package com.veltaren.android.featured

/**
 * One-off events the featured screen's view model sends to its fragment.
 */
sealed class FeaturedEvent

/**
 * Loading the featured units failed.
 */
data object LoadingErrorEvent : FeaturedEvent()

/**
 * The price server answered with an error.
 */
data object PriceServerErrorEvent : FeaturedEvent()
