/*
 * Handles a failed price request by emitting LoadPriceEvent on the given view model. It then logs
 * a server error with its HTTP message and internal code, or any other error with its message, and
 * always writes the throwable to Timber.
 */
package com.veltaren.android.shoppingcart

import com.veltaren.android.core.exceptions.UdemyHttpException
import timber.log.Timber

class ShoppingCartSuccessPricesErrorHandler(private val model: ShoppingCartSuccessViewModel) : (Throwable) -> Unit {
   override fun invoke(p1: Throwable) {
       with(model) {
           emit(LoadPriceEvent)
           val it = p1
           if (it is UdemyHttpException && it.isServerError) {
                   pricingDatadogLogger.logFailureWithCode(
                   it.httpMessage,
                   it.internalServerErrorCode
               )
           } else {
               pricingDatadogLogger.logFailure(it.message)
           }
           Timber.e(p1)
       }
   }
}
