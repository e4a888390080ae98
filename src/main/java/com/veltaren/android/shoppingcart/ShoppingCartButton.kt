/*
 * Card view whose only child is a TextView showing the add-to-cart label, inflated in init.
 */
package com.veltaren.android.shoppingcart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.instabug.all.R

class ShoppingCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyleAttr) {

    init {
        // Inflating with attachToRoot false returns the TextView itself. Inside apply,
        // removeAllViews and addView resolve to the card, since TextView has neither method, so
        // the label becomes the card's single child.
        val buttonText = context.getString(com.veltaren.android.ufg.R.string.clp_refresh_add_to_cart)
        (LayoutInflater
            .from(context)
            .inflate(com.veltaren.android.ufg.R.layout.clp_view_cart_button_text, this, false) as TextView)
            .apply {
                text = buttonText
                removeAllViews()
                addView(this)
            }
    }
}
