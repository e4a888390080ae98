package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.course.CertificateView

class CertificateBottomSheetContent(
    private val activity: NewCourseTakingActivity
) : Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        with(navBackStackEntry) {
            // Fragment work CertificateView does through this manager is tied to the activity, not
            // to the sheet.
            val fragmentManager = activity.supportFragmentManager
            CertificateView(modifier = Modifier, fragmentManager = fragmentManager)
        }
    }
}
