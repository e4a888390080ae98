/*
 * Success callback for a price request that emits LoadPriceEvent on the given view model and never
 * reads the result.
 */
package com.veltaren.android.shoppingcart

import com.veltaren.android.commonui.core.model.IndexedPagedResult

class ShoppingCartSuccessPricesHandler(private val model: ShoppingCartSuccessViewModel) : (IndexedPagedResult<*>) -> Unit {
   override fun invoke(p1: IndexedPagedResult<*>) {
       with(model) {
           emit(LoadPriceEvent)
       }
   }
}
