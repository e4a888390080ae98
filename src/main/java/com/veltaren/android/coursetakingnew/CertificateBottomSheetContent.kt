/*
 * Returns a composable lambda that shows CertificateView with a plain Modifier and the activity's
 * support fragment manager; the back stack entry's arguments play no part in what is passed.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.course.CertificateView

fun certificateContent(
    activity: NewCourseTakingActivity
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    with(navBackStackEntry) {
        val fragmentManager = activity.supportFragmentManager
        CertificateView(modifier = Modifier, fragmentManager = fragmentManager)
    }
}
