/*
 * Card-styled button holding one inflated text view; each state change inflates a new label and
 * replaces the card's only child, switching between add-to-cart and go-to-cart.
 */
package com.veltaren.android.cart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.veltaren.android.ufg.R

class ShoppingCartButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = R.attr.materialCardViewStyle
) : MaterialCardView(context, attributeSet, defStyleRes) {

    /**
     * Starts in the same add-to-cart state that showAddToCartState sets.
     */
    init {

        val text = context.getString(R.string.clp_refresh_add_to_cart)
        createButtonText(text).also {
            // Clearing first keeps exactly one label child in the card.
            removeAllViews()
            this.addView(it)
        }
    }

    /**
     * Inflates with this card as parent for layout params but without attaching; the layout root
     * must be a TextView or the cast throws.
     */
    fun createButtonText(text: String): TextView {
        val textView = LayoutInflater
                .from(this.context)
                .inflate(R.layout.clp_view_cart_button_text, this,false) as TextView
        textView.text = text
        return textView
    }

    fun showAddToCartState() {
        val text = context.getString(R.string.clp_refresh_add_to_cart)
        createButtonText(text).also {
            removeAllViews()
            this.addView(it)
        }
    }

    fun showGoToCartState() {
        val text = context.getString(R.string.clp_refresh_go_to_cart)
        createButtonText(text).also {
            removeAllViews()
            this.addView(it)
        }
    }
}
