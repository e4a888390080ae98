package com.veltaren.android.view.clp.content

import android.content.Context
import android.util.AttributeSet

/**
 * The content of the "what you will learn" and requirements cards: one row per entry.
 */
class WhatYouWillLearnContentView : AbstractClpCardContentView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
