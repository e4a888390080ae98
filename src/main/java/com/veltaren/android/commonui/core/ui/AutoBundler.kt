/*
 * Contract for values that write themselves into and read themselves from a Bundle.
 */
package com.veltaren.android.commonui.core.ui

import android.os.Bundle

interface AutoBundler {
    fun saveState(outState: Bundle)
    fun restoreState(inState: Bundle)
}
