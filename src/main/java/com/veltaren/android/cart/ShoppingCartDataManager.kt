/*
 * Runs the shopping model's cart load on the IO dispatcher for suspending callers.
 */
package com.veltaren.android.cart

import com.veltaren.android.data.dao.ShoppingModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShoppingCartDataManager(private val shoppingModel: ShoppingModel) {

    /** Load the shopping cart response from the database.  */
    suspend fun loadLocal() = withContext(Dispatchers.IO) {
        shoppingModel.loadCart()
    }

    /**
     * True for 412 and any 5xx; for example, 503 is true and 404 false.
     */
    private fun shouldRetry(intValue: Int): Boolean {
        return intValue == 412 || intValue in 500..599
    }
}
