/*
 * Lets account option screens ask their host to show a fragment or report a chosen option id.
 */
package com.veltaren.android.account.view

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

interface AccountOptionsListener {
    fun setFragmentVisible(fragmentManagerFragment: Fragment, addToBackStack: Boolean)
    fun onOptionSelected(@IdRes optionId: Int)
}
