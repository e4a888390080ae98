/*
 * Names the screen areas an event can come from as a closed set of singletons, each mapping to the
 * fixed string held in value.
 */
package com.veltaren.android.analytics.eventtracking.events

/**
 * Being sealed, a when over UiRegion can be exhaustive without an else branch.
 */
sealed class UiRegion(val value: String) {
    data object FeaturedUpsell : UiRegion("body")

    data object SubsLearnMoreBanner : UiRegion("personal_plan_banner")

    data object SubsLearnMoreSticky : UiRegion("sticky_banner")

    data object OtherSubsPlans : UiRegion("other_subscription_plans")

    data object ClpPurchaseSection : UiRegion("purchase_section")

    /**
     * Plain objects, unlike the data objects above, keep the default toString of class name and
     * hash instead of the bare object name.
     */
    object NewListModal : UiRegion("new_list_modal")

    object ListSelectionModal : UiRegion("list_selection_modal")

    object EditListModal : UiRegion("edit_list_modal")

    object ManageListContextMenu : UiRegion("manage_list_context_menu")

    object FeatureList : UiRegion("featured_unit")
}
