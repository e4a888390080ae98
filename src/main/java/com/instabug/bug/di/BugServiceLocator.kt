/*
 * Keeps shared bug-reporting objects in process-wide fields. The bug cache and the user-consent
 * handler are created on first request and reused after that. The reporting presenter factory is
 * built from the consent handler. The consent handler in turn reuses the repository held in
 * proactiveReportingProvider, or creates and stores one. The remaining fields are plain slots that
 * other code assigns and reads.
 */
package com.instabug.bug.di

import com.instabug.bug.cache.AttachmentsCache
import com.instabug.bug.cache.BugCache
import com.instabug.bug.cache.BugCacheImpl
import com.instabug.bug.cache.CacheStore
import com.instabug.bug.configurations.BugConfigurationsProvider
import com.instabug.bug.proactivereporting.ProactiveReportingState
import com.instabug.bug.userConsent.UserConsentConfigsAdapter
import com.instabug.bug.userConsent.UserConsentHandler
import com.instabug.bug.userConsent.UserConsentManager
import com.instabug.bug.userConsent.UserConsentRepository
import com.instabug.bug.view.reporting.ReportingPresenter
import com.instabug.bug.view.reporting.ReportingPresenterFactory
import com.instabug.bug.view.reporting.ReportingView
import com.instabug.library.screenshot.analytics.ProductAnalyticsCollector

internal object BugServiceLocator {

    var attachmentsCache: AttachmentsCache? = null
    private var cache: BugCacheImpl? = null

    var cacheStore: CacheStore? = null
    var reportingPresenterHolder: ReportingPresenterFactory? = null

    @JvmStatic
    fun getBugCache(): BugCache {
        // The first call creates the cache and stores it, and every later call returns that same
        // instance.
        return cache ?: BugCacheImpl().also {
            cache = it
        }
    }

    private var userConsentPresenter: UserConsentManager? = null

    internal var proactiveReportingProvider: UserConsentRepository? = null

    @JvmStatic
    fun getUserConsentPresenter(): UserConsentHandler {
        // A repository already assigned to proactiveReportingProvider is reused instead of
        // building a new one. BugConfigurationsProvider serves as the source for the repository
        // and the adapter, and it is also passed as the store.
        return userConsentPresenter ?: UserConsentManager(
            provider = proactiveReportingProvider ?: UserConsentRepository(BugConfigurationsProvider).also {
                proactiveReportingProvider = it
            },
            configsAdapter = UserConsentConfigsAdapter(BugConfigurationsProvider),
            store = BugConfigurationsProvider
        ).also { userConsentPresenter = it }
    }

    @JvmStatic
    fun createReportingPresenter(reportingView: ReportingView): ReportingPresenter? {
        // The factory is built only once, with the consent handler, which is created here if
        // needed. Assigning reportingPresenterHolder directly replaces what later calls use.
        if (reportingPresenterHolder == null)
            reportingPresenterHolder = ReportingPresenterFactory(getUserConsentPresenter())

        return reportingPresenterHolder!!.getPresenter(reportingView)
    }

    @JvmStatic
    var proactiveReportingManager: ProactiveReportingState? = null

    @JvmStatic
    var productAnalyticsCollector: ProductAnalyticsCollector? = null
}
