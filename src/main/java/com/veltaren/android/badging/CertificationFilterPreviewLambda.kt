package com.veltaren.android.badging

import androidx.compose.runtime.Composable

import com.veltaren.android.graphql.CertificationPreparationFilters
import com.veltaren.android.graphql.IssuersAndSubjectArea
import com.veltaren.android.graphql.SelectedFilters

/**
 * This preview content uses fixed sample filters; unlike the other lambdas it is a class, so the
 * companion can construct it.
 */
internal class CertificationFilterPreviewLambda {
    @Composable
    operator fun invoke() {
        // These are sample values only; list1 is passed first to
        // CertificationPreparationFilters and list second.
        val list = listOf(IssuersAndSubjectArea("1", "AWS Management Console"), IssuersAndSubjectArea("2", "Training and Certification"), IssuersAndSubjectArea("3", "Web Services"), IssuersAndSubjectArea("3", "Logistics"), IssuersAndSubjectArea("5", "Lunch Services"))
        val list1 = listOf(IssuersAndSubjectArea("1", "AWS"), IssuersAndSubjectArea("2", "Amazon"), IssuersAndSubjectArea("3", "Target"), IssuersAndSubjectArea("4", "Walmart"), IssuersAndSubjectArea("5", "Exxon"))
        // The filter starts from an empty SelectedFilters, and the callback drops its Boolean.
        CertificationFilter(
            CertificationPreparationFilters(list1, list),
            SelectedFilters(),
            NoOpBooleanLambda,
        )
    }

    companion object {
        @JvmField
        val defaultIndex: Int = 0

        /**
         * This runs once when the class initialises; the instance built here is not stored.
         */
        init {
            CertificationFilterPreviewLambda()
        }
    }
}
