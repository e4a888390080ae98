package com.veltaren.android.student.account

import android.content.Context
import com.veltaren.android.interfaces.AccountConfiguration
import javax.inject.Inject

/**
 * What the about screen opens its policy pages with: the context and the flavour's page urls.
 */
class AboutUdemyNavigator @Inject constructor(
    @JvmField val context: Context,
    @JvmField val urls: AccountConfiguration
)
