/*
 * An occupation's id and name, made Parcelable by @Parcelize so Android bundles and intents can
 * carry it.
 */
package com.veltaren.android.graphql.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Occupation(
    val id: String,
    val name: String
): Parcelable
