/*
 * Reads SurveyDependencies.dependencies once, on first access of lazyDependencies, then caches it.
 */
package com.instabug.survey.configuration

import com.instabug.survey.di.SurveyDependencies

internal object SurveyConfig {
    val lazyDependencies = lazy { SurveyDependencies.dependencies }
}
