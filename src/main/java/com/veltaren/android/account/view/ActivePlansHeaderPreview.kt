/*
 * Preview entry that renders the active plans header in the composable calling style.
 */
package com.veltaren.android.account.view

import androidx.compose.runtime.Composer

/** Shows the active plans header. **/
object ActivePlansHeaderPreview : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The masked value (changed and 0b1011) is checked first. For example, changed 0 gives 0,
        // which differs from 0b0010, so the header renders without calling composer.h().
        if (changed and 0b1011 != 0b0010 || !composer.h()) {
            activePlansHeader(composer, 0)
        } else {
            composer.B()
        }
    }
}
