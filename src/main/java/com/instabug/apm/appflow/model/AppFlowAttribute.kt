/*
 * Holds one flow attribute: name, key and value, each nullable.
 */
package com.instabug.apm.appflow.model

internal data class AppFlowAttribute(
    val name: String?,
    val key: String?,
    val value: String?
)
