/*
 * Exposes the injected AboutUdemyNavigator publicly for callers and adds no state or logic of its
 * own.
 */
package com.veltaren.android.viewmodel

import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.student.account.AboutUdemyNavigator
import javax.inject.Inject

class AboutUdemyViewModel @Inject constructor(val aboutUdemyNavigator: AboutUdemyNavigator) : RxViewModel<Any>()
