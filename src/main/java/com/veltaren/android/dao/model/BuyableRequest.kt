package com.veltaren.android.dao.model

import com.veltaren.android.dao.Buyable

data class BuyableRequest(
    val buyables: List<Buyable>
)
