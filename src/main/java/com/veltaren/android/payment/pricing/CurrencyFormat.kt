package com.veltaren.android.payment.pricing

/**
 * Formats an amount in this currency code with the shared per-currency format of [Utils].
 */
fun String.formatCurrency(amount: Double): String = Utils.getCurrencyFormat(this).format(amount)
