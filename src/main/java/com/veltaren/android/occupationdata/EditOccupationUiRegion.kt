/*
 * Screen regions for occupation editing, each with a string description.
 */
package com.veltaren.android.occupationdata

enum class EditOccupationUiRegion(val desc: String) {
  FeatureHeader("header"),
  FeatureRecommendations("recommendations"),
  AccountCareerGoal("account_career_goal")
}
