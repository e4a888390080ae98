/*
 * Keeps the latest shopping session in a ViewModel; it stays null until one is assigned.
 */
package com.veltaren.android.shoppingcart

import androidx.lifecycle.ViewModel
import com.veltaren.android.data.model.ShoppingSession

class ShoppingCartFragmentViewModel(
    var shoppingSession: ShoppingSession? = null
) : ViewModel()
