package com.veltaren.android.util

import android.view.View
import com.veltaren.android.search.OnRelatedSearchResultItemClickListener
import com.veltaren.android.search.RelatedSearchResultItem

class RelatedSearchClickListener(
    val listener: OnRelatedSearchResultItemClickListener,
    val item: RelatedSearchResultItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each click passes the item fixed at construction to the listener.
        listener.onRelatedSearchResultItemClicked(item)
    }
}
