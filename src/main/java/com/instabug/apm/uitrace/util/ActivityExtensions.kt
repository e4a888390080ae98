/*
 * Returns the simple name of the activity's runtime class, which is used as the screen name.
 */
package com.instabug.apm.uitrace.util

import android.app.Activity

internal fun Activity.getActivityName(): String = this::class.java.simpleName
