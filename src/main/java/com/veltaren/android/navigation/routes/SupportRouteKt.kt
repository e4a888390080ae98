/*
 * Adds a Navigation shortcut that wraps its two options into a SupportRoute and navigates to it
 * from an AppCompatActivity.
 */
@file:JvmName("SupportRouteKt")

package com.veltaren.android.navigation.routes

import androidx.appcompat.app.AppCompatActivity
import com.veltaren.android.navigation.Navigation

fun Navigation.navigateToSupport(
    context: AppCompatActivity,
    isUserZendeskEnabled: Boolean,
    attributeTagId: Long?
) {
    navigate(context, SupportRoute(isUserZendeskEnabled, attributeTagId))
}
