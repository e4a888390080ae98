/*
 * Parcelable singleton subtype of Started; with no fields, one instance serves every use.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash

import kotlinx.parcelize.Parcelize

@Parcelize
object Complete : Started()
