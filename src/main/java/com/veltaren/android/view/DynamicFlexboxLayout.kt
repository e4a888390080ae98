/*
 * A FlexboxLayout subclass with no behaviour of its own; @JvmOverloads supplies the three standard
 * view constructors used by layout inflation.
 */
package com.veltaren.android.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexboxLayout

class DynamicFlexboxLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FlexboxLayout(context, attrs, defStyle)
