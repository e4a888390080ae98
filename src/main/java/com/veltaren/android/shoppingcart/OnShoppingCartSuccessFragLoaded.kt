/*
 * Lets a host supply the success course, or null, and hear when the success fragment has loaded.
 */
package com.veltaren.android.shoppingcart

import com.veltaren.android.data.model.Course

interface OnShoppingCartSuccessFragLoaded {
    fun getSuccessCourse(): Course?
    fun onSuccessFragmentLoaded()
}
