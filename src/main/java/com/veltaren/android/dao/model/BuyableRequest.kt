/*
 * Wraps the list of buyables as a single request body.
 */
package com.veltaren.android.dao.model

import com.veltaren.android.data.model.Buyable

data class BuyableRequest(
    val buyables: List<Buyable>
)
