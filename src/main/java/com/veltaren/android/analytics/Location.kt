package com.veltaren.android.analytics

/**
 * Where in the app an action started; [value] is the label sent with analytics events.
 */
enum class Location(val value: String) {
    BROWSE("Browse"),
    CART("Cart"),
    CATEGORY("Category"),
    CLP("CLP"),
    COLLECTIONS_LIST("Collections list"),
    CONTINUE_TO_CART("Continue to cart"),
    DISCOVER("Discover"),
    FEATURED("Featured"),
    GO_TO_CART("Go to cart"),
    SAVE_OFFLINE_TAB("Save offline tab"),
    SUBCATEGORY("Subcategory"),
    TOPIC("Topic"),
}
