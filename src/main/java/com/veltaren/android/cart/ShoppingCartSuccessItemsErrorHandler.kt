/*
 * Reports a failed item load to the view: server-side HTTP errors pass their internal code and
 * status message, other errors pass only their message. Every error is logged.
 */
package com.veltaren.android.cart

import com.veltaren.android.commonui.util.UdemyHttpException
import timber.log.Timber

class ShoppingCartSuccessItemsErrorHandler(val viewModel: ShoppingCartSuccessViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (it is UdemyHttpException && it.isServerError()) {
            viewModel.viewCallbacks.onHttpError(it.getInternalServerErrorCode(), it.getStatusMessage())
        } else {
            viewModel.viewCallbacks.onError(it.message)
        }
        Timber.d(it)

    }
}
