package com.veltaren.android.shoppingcart.data

import com.veltaren.android.data.model.Buyable

/** One item of a cart request: the buyable's id and object type. */
typealias ShoppingCartBuyable = Buyable
