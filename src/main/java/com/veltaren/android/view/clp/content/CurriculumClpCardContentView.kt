package com.veltaren.android.view.clp.content

import android.content.Context
import android.util.AttributeSet

/**
 * One curriculum section card's content: the rows of its lectures.
 */
class CurriculumClpCardContentView : AbstractClpCardContentView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
