/*
 * Resolves two string resources against the activity and navigates to a TextViewRoute holding the
 * resulting text.
 */
@file:JvmName("TextViewRouteKt")

package com.veltaren.android.navigation.routes

import androidx.annotation.StringRes
import com.veltaren.android.activity.MainActivity
import com.veltaren.android.navigation.Navigation

fun Navigation.navigateToTextView(context: MainActivity, @StringRes titleRes: Int, @StringRes messageRes: Int) {
    // The route carries resolved text, not resource ids.
    val title = context.getString(titleRes)
    val message = context.getString(messageRes)
    navigate(context, TextViewRoute(title, message))
}
