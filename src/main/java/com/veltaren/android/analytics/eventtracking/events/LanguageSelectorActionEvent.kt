package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Every field has a default, so a no-argument instance records SELECT_LANGUAGE from MOBILE_NAV,
 * not from a deeplink.
 */
class LanguageSelectorActionEvent(
    // Language Selector Action Object
    val action: String = LanguageAction.SELECT_LANGUAGE.value,

    val selectorLocation: String = LanguageSelectorLanguage.MOBILE_NAV.value,

    // Language Selection From Deeplink
    val isFromDeeplink: Boolean = false
) : ClientEvent()
