/*
 * Adapts a thrown error into a logging callback that passes it to loge.
 */
package com.veltaren.android.search

import com.veltaren.android.core.util.loge

private object ReloadErrorLogger : (Throwable) -> Unit {
        override fun invoke(exception: Throwable) {
                exception.loge();
        }
}
