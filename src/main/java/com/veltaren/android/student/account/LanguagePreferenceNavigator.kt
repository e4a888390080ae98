package com.veltaren.android.student.account

import android.app.Activity
import javax.inject.Inject

/**
 * The activity the language preference screen starts the system language settings from.
 */
class LanguagePreferenceNavigator @Inject constructor(
    @JvmField val activity: Activity
)
