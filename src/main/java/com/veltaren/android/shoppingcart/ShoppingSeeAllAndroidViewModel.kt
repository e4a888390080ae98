package com.veltaren.android.shoppingcart

import androidx.lifecycle.ViewModel
import com.veltaren.android.data.model.ShoppingSession

/**
 * This view model is used to hold [ShoppingSession] data.
 */
class ShoppingSeeAllAndroidViewModel(var session: ShoppingSession? = null) : ViewModel()
