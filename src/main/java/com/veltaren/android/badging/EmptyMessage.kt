/*
 * Holds string resource IDs for an empty state's title and message.
 */
package com.veltaren.android.badging

import androidx.annotation.StringRes

data class EmptyMessage(
    @StringRes val title: Int,
    @StringRes val message: Int
)
