/*
 * Turns cart events received through RxJava into UI feedback on one of two fragments, chosen by
 * the screen number given at construction. The fragment is cast on every event, so the screen
 * value must match the fragment type passed in or accept throws a ClassCastException. SendingEvent
 * opens a blocking progress dialog stored in the fragment's progressDialog field. SentEvent and
 * SendingError close that dialog and show a snackbar. Event types a branch does not list are
 * ignored, so the see-all screen skips the sale and discount dialogs and the cart screen skips
 * EmptyItems.
 */
package com.veltaren.android.shoppingcart

import android.app.ProgressDialog

import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.ufg.R

import io.reactivex.functions.Consumer

/**
 * Handles cart events for the shopping cart screen (screen 0) and the see-all screen (any other value).
 */
class ShoppingCartEventConsumer(val fragment: RvFragment<*, *>, val screen: Int) : Consumer<Any> {
    override fun accept(event: Any) {
        when (screen) {
            0 -> {
                // The cast is unchecked, so screen 0 must always be paired with a
                // ShoppingCartFragment.
                with(fragment as ShoppingCartFragment) {
                    when (event) {
                        is SendingEvent -> {
                            progressDialog.let {
                                // A new dialog is made only when none is stored or the stored one
                                // is no longer showing, so repeated SendingEvents do not stack
                                // dialogs.
                                if (it == null || it.isShowing.not()) {
                                    // The dialog is indeterminate and not cancelable, so the user
                                    // cannot dismiss it and it stays until a SentEvent or
                                    // SendingError arrives.
                                    progressDialog = ProgressDialog.show(context, null, getString(event.messageRes), true, false)
                                }
                            }
                        }

                        is SentEvent -> {
                            progressDialog?.cancel()
                            // Clearing the reference lets the next SendingEvent build a fresh
                            // dialog instead of reusing the cancelled one.
                            progressDialog = null
                            Alerts.showSnackbar(
                                view = binding.root,
                                message = getString(event.messageRes),
                                iconResId = R.drawable.ic_check
                            )
                        }

                        is SendingError -> {
                            Alerts.showSnackbar(binding.root, getString(event.messageRes))
                            progressDialog?.cancel()
                            progressDialog = null
                        }
                        is ShowSaleExpiredEvent -> {
                            // activity is null once the fragment is detached, and the dialog is
                            // then silently skipped.
                            activity?.let {
                                MaterialDialog(it).show {
                                    message(R.string.sale_expired_message)
                                    positiveButton(R.string.ok)
                                }
                            }
                        }
                        is DiscountRemovedEvent -> {
                            activity?.let {
                                MaterialDialog(it).show {
                                    message(R.string.discount_removed_message)
                                    positiveButton(R.string.ok)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Any non-zero screen value lands here, so the fragment must be a
                // ShoppingCartSeeAllFragment.
                with(fragment as ShoppingCartSeeAllFragment) {
                    when (event) {
                        is SendingEvent -> {
                            // On this screen a dialog appears only while the view model's
                            // showProgress flag is true; otherwise the send runs with no visible
                            // progress.
                            if ((viewModel as ShoppingCartSeeAllViewModel).showProgress.get()) {
                                progressDialog.let {
                                    if (it == null || it.isShowing.not()) {
                                        progressDialog = ProgressDialog.show(context, null, getString(event.messageRes), true, false)
                                    }
                                }
                            }
                        }

                        is SentEvent -> {
                            progressDialog?.cancel()
                            progressDialog = null
                            // Same close-then-notify flow as screen 0, but with the smaller check
                            // icon.
                            Alerts.showSnackbar(
                                view = binding.root,
                                message = getString(event.messageRes),
                                iconResId = R.drawable.ic_check_xs
                            )
                        }

                        is SendingError -> {
                            Alerts.showSnackbar(binding.root, getString(event.messageRes))
                            progressDialog?.cancel()
                            progressDialog = null
                        }
                        is EmptyItems -> {
                            // An empty item list closes the hosting activity; nothing happens if
                            // the fragment is already detached.
                            activity?.finish()
                        }
                    }
                }
            }
        }
    }
}
