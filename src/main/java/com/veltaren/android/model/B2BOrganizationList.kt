/*
 * Jackson-mapped organizations with a count, where results defaults to empty.
 */
package com.veltaren.android.model

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class B2BOrganizationList(var count: Int, var results: List<B2BOrganization> = mutableListOf())
