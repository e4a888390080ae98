/*
 * Holds composable lambdas as static fields, so each one is built once and the same instance can
 * be passed wherever a screen needs that content slot. The nested objects group them by screen:
 * card labels and a date line for the assessment cards, and a title and icons for the assessments
 * activity. None of the lambdas hold state. They read strings, colors and drawables from resources
 * when composed.
 */
package com.veltaren.android.assessment.myassessments

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltaren.android.ufg.R

internal object AssessmentComposableSingletons {
    // Shared composable lambdas for the assessment cards; the first three render the same label.
    internal object AssessmentCardsKt {
        @JvmField
        val takeAssessmentText: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.take_an_assessment),
                color = colorResource(id = R.color.assessment_checked_color),
            )
        }

        @JvmField
        val takeAssessmentTextSecond: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.take_an_assessment),
                color = colorResource(id = R.color.assessment_checked_color),
            )
        }

        @JvmField
        val takeAssessmentTextThird: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.take_an_assessment),
                color = colorResource(id = R.color.assessment_checked_color),
            )
        }

        /**
         * Passes a fixed text to buildDate; nothing here derives it from assessment data.
         */
        @JvmField
        val accessedDateText: @Composable () -> Unit = {
            buildDate("Accessed Mar 13, 2023")
        }
    }

    internal object MyAssessmentsActivityKt {
        @JvmField
        val titleText: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.title_assessments),
            )
        }

        @JvmField
        val backIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Rounded.ArrowBack,
                contentDescription = "",
            )
        }

        /**
         * Unlike backIcon, the search and filter icons load drawables and take their accessibility
         * descriptions from string resources.
         */
        @JvmField
        val searchIcon: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_nav_search),
                contentDescription = stringResource(id = R.string.search_assessments),
            )
        }

        @JvmField
        val filterIcon: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.filter_icon),
                contentDescription = stringResource(id = R.string.filter_assessments),
            )
        }
    }
}
