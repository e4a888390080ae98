/*
 * Composable lambda that emits nothing, for slots that must stay blank.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.runtime.Composable

internal val courseTakingEmptyContent: @Composable () -> Unit = {}
