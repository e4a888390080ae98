package com.veltaren.android.student.account

import android.app.Activity
import com.veltaren.android.interfaces.AccountConfiguration
import javax.inject.Inject

/**
 * What the about screen opens its policy pages with: the context and the flavour's page urls.
 */
class AboutUdemyNavigator @Inject constructor(
    @JvmField val context: Activity,
    @JvmField val urls: AccountConfiguration
)
