package com.veltaren.android.view.clp.content

import android.content.Context
import android.util.AttributeSet

/**
 * The content of the student feedback card: the rating breakdown and the first reviews.
 */
class StudentFeedbackCardContentView : AbstractClpCardContentView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
