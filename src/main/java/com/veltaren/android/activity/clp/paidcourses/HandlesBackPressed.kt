/*
 * Lets a fragment claim a back press; returning true means it handled it.
 */
package com.veltaren.android.activity.clp.paidcourses

interface HandlesBackPressed {
    fun consumeBackPress(): Boolean
}
