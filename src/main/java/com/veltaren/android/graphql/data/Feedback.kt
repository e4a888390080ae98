/*
 * One feedback entry: an identifier, optional text and a required option string.
 */
package com.veltaren.android.graphql.data

data class Feedback(
    val id: String,
    val text: String?,
    val option: String
)
