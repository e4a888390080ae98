/*
 * A (Throwable) -> Unit object whose only action is to log each throwable it receives with loge.
 */
package com.veltaren.android.cart

import com.veltaren.android.core.util.loge

object ShoppingCartButtonUiErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        loge(e)
    }
}
