package com.veltaren.android.analytics.eventtracking.eventnode

data class ShoppingCartItemV4(
    val buyable: Buyable
)
