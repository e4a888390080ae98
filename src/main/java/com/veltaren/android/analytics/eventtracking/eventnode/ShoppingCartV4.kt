package com.veltaren.android.analytics.eventtracking.eventnode

data class ShoppingCartV4(
    val items: List<ShoppingCartItemV4>
)
