/*
 * Looks up a business organisation by its identifier, rejects it if it is suspended, has the
 * mobile app disabled, targets another product or forbids rooted devices, and otherwise stores its
 * flags and API endpoint in secure preferences. It then fetches the organisation's brand settings
 * and stores their feature flags the same way. Successful results are pushed into processors that
 * the public streams expose. Brand settings are fetched with the organisation id stored by an
 * earlier lookup, so `getOrganization` must succeed before
 * `fetchBrandSettings(getOrganizationId())` is meaningful. Email login and every reconnect of the
 * network run through the same lookup and brand-settings path.
 */
package com.veltaren.android

import android.content.Context
import com.scottyab.rootbeer.RootBeer
import com.veltaren.android.analytics.B2BAnalytics
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.commonui.extensions.completableIoToMain
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.commonui.util.Connectivity
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.HostSelectionInterceptor
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.extensions.retryWithBackoff
import com.veltaren.android.helper.B2BNetworkConfiguration
import com.veltaren.android.helper.Constants
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.model.B2BBrandSettings
import com.veltaren.android.model.B2BOrganization
import com.veltaren.android.secrets.Secrets
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.android.user.auth.BearerTokenSource
import com.veltaren.android.di.ApplicationScope
import com.veltaren.android.user.helper.ZendeskHelper
import com.veltaren.android.util.UpowGenerator
import com.veltaren.eventtracking.EventTracker
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.apache.commons.lang3.StringUtils
import timber.log.Timber
import javax.inject.Inject

@ApplicationScope
class B2BDataManager @Inject constructor(
    val context: Context,
    val securePreferences: SecurePreferences,
    val client: B2BApiClient,
    val hostSelectionInterceptor: HostSelectionInterceptor,
    val userManager: UserManager,
    val networkConfiguration: NetworkConfiguration,
    val upowGenerator: UpowGenerator,
    val zendeskHelper: ZendeskHelper,
    val analytics: B2BAnalytics,
    val secrets: Secrets,
    val appPreferences: AppPreferences,
    val bearerTokenSource: BearerTokenSource,
    val appFlavor: AppFlavor
) {
    /**
     * Root detection is only consulted in `getOrganization`, and only for organisations that are
     * not enabled on rooted devices.
     */
    val rootBeer = RootBeer(context)
    /**
     * A publish processor does not replay, so subscribers only see organisations found after they
     * subscribe.
     */
    private val organizationSubject = PublishProcessor.create<B2BOrganization>()
    private val brandSettingsSubject = PublishProcessor.create<B2BBrandSettings>()
    /**
     * A behavior processor keeps the latest id for new subscribers; the derived
     * `organizationIdStream` drops empty strings.
     */
    val organizationIdSubject = BehaviorProcessor.create<String>()

    /**
     * Property initialisers and this block run in declaration order, so the processors above
     * already exist when a refresh triggered here emits. Each connected network state starts a
     * refresh; its errors are only logged, so the subscription stays alive.
     */
    init {
        NetworkStatus.latestState
            .filter(Connectivity::isConnected)
            .subscribe { refreshCurrentOrganizationSettings().subscribe({}, { Timber.e(it) }) }
    }

    /**
     * `onBackpressureLatest` lets a slow subscriber skip to the newest value instead of failing.
     */
    val organizationStream = organizationSubject.subscribeOn(RxSchedulers.computation()).onBackpressureLatest()
    val brandSettingsStream = brandSettingsSubject.subscribeOn(RxSchedulers.computation()).onBackpressureLatest()
    val organizationIdStream = organizationIdSubject
        .subscribeOn(RxSchedulers.computation())
        .filter { StringUtils.isNotEmpty(it) }
        .onBackpressureLatest()

    /**
     * Drops the stored organisation and brand-settings values, but the key
     * `ufb_organization_identifier` is kept, so `refreshCurrentOrganizationSettings` can still
     * find an identifier afterwards.
     */
    fun clearOrganizationPreferences() {
        securePreferences.edit().apply {
            remove("ufb_organization_id")
            remove("ufb_sso_flag")
            remove("ufb_should_force_sso_flag")
            remove("ufb_organization_endpoint")
            remove("ufb_mobile_app_flag")
            remove("ufb_organization_suspended")
            remove("ufb_discussion_flag")
            remove("ufb_add_reviews_flag")
            remove("ufb_feed_commenting_flag")
            remove("ufb_sharing_flag")
            remove("ufb_enabled_on_rooted")
            remove("ufb_cert_pinning_enabled")
            remove("ufb_learning_path_flag")
            remove("ufb_favicon_url")
            remove("ufb_learning_streak_achievements")
            remove("ufb_ai_opt_in_flag_enabled")
            commit()
        }
    }

    /**
     * `refreshCurrentOrganizationSettings` treats 0 as "no organisation stored".
     */
    fun getOrganizationId(): Int = securePreferences.getInt("ufb_organization_id")

    /**
     * The lookup runs on the io scheduler and is retried with backoff. Every failure reaching
     * `doOnError`, whether from validation, a missing id or the network, is tracked and still
     * passed on to the caller.
     */
    fun getOrganization(identifier: String): Maybe<B2BOrganization> =
        client.getOrganizations(identifier)
            .maybeIoToMain().retryWithBackoff()
            .flatMap { organizationList ->
                if (organizationList.count == 1) {
                    val organization = organizationList.results[0]
                    val requiredProductString =
                        if (appFlavor.isChina()) context.getString(R.string.product_china)
                        else context.getString(R.string.product)
                    // The first matching case wins. For example, a suspended organisation with the
                    // app disabled reports only the suspension. Because `&&` short-circuits, the
                    // root check runs only when the organisation forbids rooted devices.
                    val error = when {
                        organization.isSuspended -> {
                            analytics.trackEvent("B2B Organization Suspended")
                            SuspendedOrganizationException()
                        }
                        !organization.isMobileAppEnabled -> {
                            analytics.trackEvent("B2B Organization Mobile App Disabled")
                            MobileAppNotEnabledException()
                        }
                        requiredProductString != organization.product -> {
                            analytics.trackEvent("B2B Organization-App Mismatch")
                            B2BProductNotMatchingException()
                        }
                        !organization.isEnabledOnRootedDevices && rootBeer.isRooted() -> {
                            analytics.trackEvent("B2B Rooted device Force Logout")
                            NotEnabledOnRootedDeviceException()
                        }
                        else -> null
                    }
                    // Returning here leaves preferences and streams exactly as they were for the
                    // previous organisation.
                    if (error != null) {
                        return@flatMap Maybe.error(error)
                    }
                    val id = organization.id
                    if (id == null) {
                        analytics.trackEvent("B2B Organization Not Found")
                        return@flatMap Maybe.error(OrganizationNotFoundException())
                    }
                    EventTracker.context.organizationId = id.toInt()
                    securePreferences.edit().apply {
                        putString(organization.identifier, "ufb_organization_identifier")
                        putLong(organization.id, "ufb_organization_id")
                        putBoolean(organization.isSsoEnabled, "ufb_sso_flag")
                        putBoolean(organization.isShouldForceSso, "ufb_should_force_sso_flag")
                        val customApiEnvironment = securePreferences.getString("custom_api_environment")
                        // With a custom API environment, keep its host and prefix it with the organization's subdomain
                        val baseUrl = customApiEnvironment?.split("://")
                            ?.lastOrNull()
                            ?.split("/")
                            ?.firstOrNull()
                        val orgIdentifier = organization.domain?.split(".")?.firstOrNull()
                        var apiHost = if (customApiEnvironment != null && baseUrl != null && orgIdentifier != null) {
                            "https://$orgIdentifier.$baseUrl"
                        } else {
                            "https://${organization.domain}"
                        }
                        // `buildSsoUrl` reads this endpoint back.
                        putString(apiHost, "ufb_organization_endpoint")
                        putBoolean(organization.isMobileAppEnabled, "ufb_mobile_app_flag")
                        putBoolean(organization.isSuspended, "ufb_organization_suspended")
                        putBoolean(organization.isEnabledOnRootedDevices, "ufb_enabled_on_rooted")
                        putBoolean(organization.isCertTransparencyEnabled, "ufb_cert_pinning_enabled")
                        commit()
                    }
                    // Emitted only after the commit, so subscribers reading preferences see the
                    // new organisation.
                    organizationSubject.onNext(organization)
                    analytics.trackWithOrganization("B2B Organization Found", mapOf("organization" to identifier))
                    Maybe.just(organization)
                } else {
                    analytics.trackEvent("B2B Organization Not Found")
                    Maybe.error(OrganizationNotFoundException())
                }
            }
            .doOnError {
                // The tracked `cause error` falls back to "unknown" when the throwable has no
                // cause.
                analytics.trackWithOrganization(
                    "B2B Organization Lookup Error",
                    mapOf(
                        "error" to it.toString(),
                        "cause error" to (it.cause?.toString() ?: "unknown"),
                        "organization" to identifier
                    )
                )
            }

    /**
     * Stays false until a brand-settings fetch has stored the flag, and again after
     * `clearOrganizationPreferences`.
     */
    fun isLearningPathEnabled() = securePreferences.getBoolean("ufb_learning_path_flag", false)

    /**
     * The organisation's single sign-on page on its own endpoint, or null before an organisation
     * was found. The page ends by opening the app's access_token deep link (DeeplinkHelper).
     */
    fun buildSsoUrl(): String? =
        securePreferences.getString("ufb_organization_endpoint")?.let { "$it/sso/mobile-login/" }

    /**
     * The proof-of-work value comes from a coroutine wrapped as a Single before the credential
     * call. After login, the token is stored and the user mapped before brand settings are
     * fetched. The result is delivered on the UI scheduler.
     */
    fun loginWithEmail(email: String, password: String): Maybe<B2BBrandSettings> {
        val upow = rxSingle { upowGenerator.getOrGenerate(email, "login", this) }
        return upow.flatMapMaybe {
            client.loginWithCredentials(email, password, it)
                    .subscribeOn(RxSchedulers.io())
                    .retryWithBackoff()
                    .flatMap {
                        zendeskHelper.login(it.token)
                        securePreferences.putString(Constants.BEARER_TOKEN, it.token)
                        userManager.mapApiUser(it)
                        // Uses the organisation id stored by an earlier `getOrganization`; login
                        // itself does not look up the organisation.
                        fetchBrandSettings(getOrganizationId().toLong())
                    }
                    .observeOn(RxSchedulers.uiDefault)
        }
    }

    /**
     * With a token but no stored organisation id, the stored organisation is cleared and the
     * refresh fails. With identifier, connectivity and token present, the organisation is looked
     * up again and its brand settings fetched. In any other case the refresh completes without
     * doing anything.
     */
    fun refreshCurrentOrganizationSettings(): Completable {
        val hasToken = StringUtils.isNotEmpty(bearerTokenSource.bearerToken)
        val identifier = securePreferences.getString("ufb_organization_identifier")
        return when {
            // This case is checked first, so a logged-in user with organisation id 0 gets the
            // error even when an identifier and network are available.
            hasToken && getOrganizationId() == 0 -> {
                analytics.trackEvent("B2B No Organization Id Found")
                clearOrganizationPreferences()
                val error = NoOrganizationIdFoundException()
                Completable.error(error).completableIoToMain()
            }
            identifier != null && NetworkStatus.isConnected() && hasToken -> {
                getOrganization(identifier)
                    .flatMap { fetchBrandSettings(getOrganizationId().toLong()) }
                    .ignoreElement()
                    .completableIoToMain()
            }
            else -> Completable.complete()
        }
    }

    /**
     * Fetched on io with retry and backoff. On success, the flags are committed before the
     * settings are emitted and the success is tracked. Failures are logged and tracked, then
     * passed on.
     */
    fun fetchBrandSettings(organizationId: Long): Maybe<B2BBrandSettings> =
        client.getBrandSettings(organizationId)
            .maybeIoToMain().retryWithBackoff()
            .doOnSuccess {
                // Only the last list element decides: [1, 2] stores
                // `STREAK_ACHIEVEMENT_TYPE_UNSPECIFIED`, [2, 1] stores
                // `STREAK_ACHIEVEMENT_TYPE_WATCH`, and a null or empty list stores an empty
                // string.
                var achievement = ""
                it.learningStreakFeatureAchievements?.forEach {
                    achievement = when {
                        it.toInt() == 1 -> "STREAK_ACHIEVEMENT_TYPE_WATCH"
                        else -> "STREAK_ACHIEVEMENT_TYPE_UNSPECIFIED"
                    }
                }
                securePreferences.edit().apply {
                    putBoolean(it.isDiscussionFlag, "ufb_discussion_flag")
                    putBoolean(it.isAddReviewFlag, "ufb_add_reviews_flag")
                    putBoolean(it.isFeedCommentingFlag, "ufb_feed_commenting_flag")
                    putBoolean(it.isSocialSharingFlag, "ufb_sharing_flag")
                    putBoolean(it.isLearningPathEnabled, "ufb_learning_path_flag")
                    putString(it.faviconUrl, "ufb_favicon_url")
                    putString(achievement, "ufb_learning_streak_achievements")
                    commit()
                }
                brandSettingsSubject.onNext(it)
                analytics.trackEvent("UFB Fetch Brand Settings Success")
            }
            .doOnError {
                Timber.e(it)
                // A throwable without a localized message is tracked with an empty error string.
                analytics.trackWithOrganization("UFB Fetch Brand Settings Failure", mapOf("error" to it.localizedMessage.orEmpty()))
            }

    /**
     * Requires `networkConfiguration` to be a `B2BNetworkConfiguration`, or the cast throws. If
     * the endpoint does not parse as a URL, the interceptor's scheme and host stay unchanged.
     */
    fun applyNetworkEndpoint(clearPreferences: Boolean) {
        if (clearPreferences) {
            clearOrganizationPreferences()
        }
        (networkConfiguration as B2BNetworkConfiguration)
            .getApiEndpoint()
            .toHttpUrlOrNull()?.let { hostSelectionInterceptor.scheme = it.scheme; hostSelectionInterceptor.host = it.host }
    }

    companion object {
        @JvmField
        var logTag: String? = null
    }
}
