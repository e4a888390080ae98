/*
 * Exposes the injected LanguagePreferenceNavigator publicly for callers and adds no state or logic
 * of its own.
 */
package com.veltaren.android.viewmodel

import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.student.account.LanguagePreferenceNavigator
import javax.inject.Inject

class LanguagePreferenceViewModel @Inject constructor(val languagePreferenceNavigator: LanguagePreferenceNavigator) : RxViewModel<Any>()
