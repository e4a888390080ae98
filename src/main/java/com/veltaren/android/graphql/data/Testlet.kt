/*
 * Carries only a testlet's string id for kotlinx.serialization.
 */
package com.veltaren.android.graphql.data

import kotlinx.serialization.Serializable

@Serializable
data class Testlet(
    val id: String
)
