/*
 * Discovery unit carrying an optional list of assessment attempts to display.
 */
package com.veltaren.android.featured

import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.graphql.data.AssessmentAttempt

class B2BAssessmentUnit(val assessments: List<AssessmentAttempt>? = null) : DiscoveryUnit
