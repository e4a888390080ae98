/*
 * A key function that returns null for any item.
 */
package com.veltaren.android.coursetakingnew.certduedate

object ItemKeyNull : (Any) -> Any?
{
    override fun invoke(p1: Any): Any? = null
}
