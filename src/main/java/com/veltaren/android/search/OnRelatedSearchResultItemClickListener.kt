/*
 * Callback for a click on a related search result; the clicked item may be null.
 */
package com.veltaren.android.search

interface OnRelatedSearchResultItemClickListener {
  fun onRelatedSearchResultItemClicked(item: RelatedSearchResultItem?)
}
