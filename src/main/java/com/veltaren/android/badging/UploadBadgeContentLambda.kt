/*
 * Draws nothing; when the p2 mask test passes and the composer is skipping, it jumps to its group
 * end.
 */
package com.veltaren.android.badging

import androidx.compose.runtime.Composer

internal object UploadBadgeContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        }
    }
}
