/*
 * Jackson-serialized body that carries the cart's buyables as a single list field.
 */
package com.veltaren.android.shoppingcart.data

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class BuyableRequest(val buyables: List<ShoppingCartBuyable>)
