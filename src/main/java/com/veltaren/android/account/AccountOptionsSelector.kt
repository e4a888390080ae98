package com.veltaren.android.account

/**
 * Which options screen AccountOptionsActivity opens; passed in its intent extras.
 */
enum class AccountOptionsSelector {
    DOWNLOAD_OPTIONS_FRAGMENT,
    PLAYBACK_OPTIONS_FRAGMENT,
    ABOUT_UDEMY_FRAGMENT,
    LANGUAGE_PREFERENCE_FRAGMENT,
    DIAGNOSTICS_INFO_FRAGMENT
}
