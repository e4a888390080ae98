/*
 * Immutable data class wrapping one currency string, with value-based equality.
 */
package com.veltaren.android.dao.model

data class UserCurrencyRequest(val currency: String)
