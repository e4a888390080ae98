/*
 * Declares no members; the enrollment fragment implements it as a type.
 */
package com.veltaren.android.shoppingcart.enrollment

interface GetStartedClickListener {
}
