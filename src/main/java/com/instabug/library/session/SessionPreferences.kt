package com.instabug.library.session

import com.instabug.library.Instabug
import com.instabug.library.internal.utils.PreferencesUtils

/**
 * Holder for session related preferences.
 */
internal object SessionPreferences : SessionPreferencesProvider {

    /**
     * [PreferencesUtils] created lazily from the Instabug Context.
     * Null if the Context is null.
     */
    val preferencesUtils: PreferencesUtils? by lazy {
        // Evaluated only once, so if the Context is still null at first access, this stays null
        // afterwards.
        Instabug.getApplicationContext()?.let { context ->
            PreferencesUtils(context)
        }
    }
}
