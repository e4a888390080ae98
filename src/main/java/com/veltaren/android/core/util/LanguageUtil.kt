package com.veltaren.android.core.util

import java.util.Locale

object LanguageUtil {
    /**
     * Returns the default locale as a string, with some locales mapped to the ones in use.
     */
    @JvmStatic
    fun getLocale(): String {
        // toString gives language_COUNTRY; Java may report Indonesian with the legacy "in" code,
        // hence the remap below.
        val locale = Locale.getDefault().toString()
        return when {
            // The Locale list can provide zh_HK, which is mapped to zh_TW.
            locale.contains("zh") and locale.contains("HK") -> locale.replace("HK", "TW")
            // in_ID is mapped to id_ID.
            locale.equals("in_ID", true) -> "id_ID"
            else -> locale
        }
    }
}
