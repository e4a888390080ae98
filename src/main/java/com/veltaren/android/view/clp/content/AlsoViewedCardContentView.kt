package com.veltaren.android.view.clp.content

import android.content.Context
import android.util.AttributeSet

/**
 * The "students also viewed" card's content: the rows of recommended courses and their progress
 * indicator.
 */
class AlsoViewedCardContentView : AbstractClpCardContentView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
