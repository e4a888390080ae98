/*
 * Closed set of UI regions, where each data object holds a fixed lowercase snake_case wireValue
 * string.
 */
package com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant

sealed class LearningAssistantUiRegion(val wireValue: String) {
    data object CTPBanner : LearningAssistantUiRegion("ctp_banner")
    data object LIHPBanner : LearningAssistantUiRegion("lihp_banner")
    data object AIAssistant : LearningAssistantUiRegion("ai_assistant")
}
