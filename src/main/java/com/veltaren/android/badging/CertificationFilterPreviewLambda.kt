/*
 * Renders CertificationFilter with fixed sample issuers and subject areas, an empty
 * SelectedFilters and a callback that ignores its Boolean argument.
 */
package com.veltaren.android.badging

import androidx.compose.runtime.Composable

import com.veltaren.android.graphql.CertificationPreparationFilters
import com.veltaren.android.graphql.IssuersAndSubjectArea
import com.veltaren.android.graphql.SelectedFilters

internal class CertificationFilterPreviewLambda {
    @Composable
    operator fun invoke() {
        // These are sample values only.
        val issuers = listOf(IssuersAndSubjectArea("1", "AWS Management Console"), IssuersAndSubjectArea("2", "Training and Certification"), IssuersAndSubjectArea("3", "Web Services"), IssuersAndSubjectArea("3", "Logistics"), IssuersAndSubjectArea("5", "Lunch Services"))
        val subjectAreas = listOf(IssuersAndSubjectArea("1", "AWS"), IssuersAndSubjectArea("2", "Amazon"), IssuersAndSubjectArea("3", "Target"), IssuersAndSubjectArea("4", "Walmart"), IssuersAndSubjectArea("5", "Exxon"))
        // Subject areas go in as the first argument and issuers as the second; NoOpBooleanLambda
        // makes every Boolean event a no-op.
        CertificationFilter(
            CertificationPreparationFilters(subjectAreas, issuers),
            SelectedFilters(),
            NoOpBooleanLambda,
        )
    }

    companion object {
        /**
         * Always 0; in the shown code its only read is in
         * ComposableSingletonsCertificationFilterKt's init block.
         */
        @JvmField
        val defaultIndex: Int = 0

        init {
            CertificationFilterPreviewLambda()
        }
    }
}
