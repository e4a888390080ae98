/*
 * Declares one contract: implementers expose a parameterless refresh with no result.
 */
package com.veltaren.android.user

interface UserBound {

  fun refresh()
}
