/*
 * Maps a list index, which must be a Number, to its item's content type.
 */
package com.veltaren.android.coursetakingnew.certduedate

class IndexedItemContent(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) :  (Any) -> Any?
{
    override fun invoke(p1: Any): Any? =
        contentType.invoke(items[(p1 as Number).toInt()])
}
