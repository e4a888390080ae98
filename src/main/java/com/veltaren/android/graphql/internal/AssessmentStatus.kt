/*
 * Sealed set of assessment statuses, each object fixing the string value it carries.
 */
package com.veltaren.android.graphql.internal

sealed class AssessmentStatus(val value: String) {
	object None : AssessmentStatus("")
	object UbPro : AssessmentStatus("3052")
	object ConsumerSubs : AssessmentStatus("3056")

	companion object
}
