package com.veltaren.android.view.clp.content

import android.content.Context
import android.util.AttributeSet

/**
 * The collapsible content of the instructor card: the instructor's photo, title, stats and description.
 */
class InstructorCardContentView : AbstractClpCardContentView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Measures the full height after the first layout and then applies [collapsedHeight].
     */
    val abstractGlobalListener = AbstractGlobalListener(this)
}
