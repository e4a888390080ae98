/*
 * An abstract view model that imports a badge assertion from the URL held in its Upload state,
 * checks it against an optional expected badge id, and moves the Upload through its UploadState
 * values. Upload lives in a Compose state holder, so screens observing it recompose on every
 * change, and it is written to and read from the saved-state Bundle under the "upload" key.
 * validateBadgeUrl fetches over GraphQL through an Rx Maybe and sends the result down one of three
 * handlers. fetchShareProfileUrl runs on an IO coroutine scope and switches to the main thread
 * before it tracks, updates state and emits.
 */
package com.veltaren.android.badging

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import com.veltaren.android.AppPreferences
import com.veltaren.android.analytics.eventtracking.events.OpenBadge
import com.veltaren.android.analytics.eventtracking.events.OrganizationResourceMenuItemClickEvent
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeAssertionImportFailureMessagePresented
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeAssertionImported
import com.veltaren.android.badging.UploadState.FORMAT_ERROR
import com.veltaren.android.badging.UploadState.IMPORT_MISMATCH
import com.veltaren.android.badging.UploadState.UPLOAD_SUCCESS
import com.veltaren.android.badging.UploadState.VALIDATED
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.graphql.BadgeAssertion
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserApiClient
import com.veltaren.eventtracking.EventTracker
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class BadgeImportViewModel(
    val graphqlClient: GraphqlClient,
    val userApiClient: UserApiClient,
    val appPreferences: AppPreferences) : RxViewModel<BadgeEvent>() {

    companion object {
        const val UNSET = 0
    }

    /**
     * When non-empty, an imported assertion whose badge class id differs is marked
     * IMPORT_MISMATCH; when left empty, no id check is made.
     */
    var expectedBadgeId = ""

    /**
     * The assertion the screen was opened for; shared when no uploaded assertion is held.
     */
    var assertionId = ""

    private val upload = mutableStateOf(Upload())

    /**
     * Copies the current Upload so its url and assertion are kept and only the state changes.
     */
    fun setUploadState(uploadState: UploadState) {
        getUpload().let {
            upload.value = it.copy(uploadState = uploadState)
        }
    }


    override fun restoreState(savedState: Bundle) {
        super.restoreState(savedState)
        // Falls back to a fresh Upload when the bundle holds no saved one.
        upload.value = savedState.getParcelable("upload") ?: Upload()
    }


    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        outState.putParcelable("upload", getUpload())
    }

    fun getUpload() = upload.value

    fun updateUpload(value: Upload) {
        upload.value = value
    }

    open fun resetUpload() {
        upload.value = Upload()
    }

    /**
     * Any exception thrown in a launched coroutine, such as a failed profile URL request, ends as
     * a FetchProfileUrlError event.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
        emit(FetchProfileUrlError)
    })

    fun fetchShareProfileUrl(assertionId: String) {
        coroutineScope.launch {
            val profileUrl = userApiClient.getUserUrl().url
            // A null profile URL ends the coroutine quietly, with no event and no state change.
            profileUrl?.let {
                // An uploaded assertion's id wins over the argument, so a profile path "/u/x" with
                // id "42" yields base + "/u/x/certifications/42".
                val id = getUpload().badgeAssertion?.id ?: assertionId
                val url: String =
                    Uri.parse(appPreferences.appBaseUrl() + profileUrl).buildUpon().appendPath("certifications").appendPath(id).build().toString()
                val body = context.getString(R.string.share_badge_message, url)

                withContext(Dispatchers.Main) {
                    EventTracker.track(OrganizationResourceMenuItemClickEvent("Share to Slack", null, assertionId, "badge_assertion"))
                    setUploadState(VALIDATED)
                    emit(ShareToSlack(body))
                }
            }
        }
    }

    /**
     * Maybe error means the request failed, completion means no assertion came back, and success
     * carries the fetched assertion.
     */
    fun validateBadgeUrl() {
        rxMaybe { fetchAssertion() }
            .subscribeBy(
                onError = { onValidateFailure(it) },
                onComplete = { onBadgeValidateError() },
                onSuccess = { onAssertionFetched(it) }
            )
    }

    private suspend fun fetchAssertion() = graphqlClient.fetchBadgeAssertion(getUpload().url)

    private fun onValidateFailure(error: Throwable) {
        Timber.e(error)
        EventTracker.track(BadgeAssertionImportFailureMessagePresented())
        setUploadState(FORMAT_ERROR)
    }



    private fun onBadgeValidateError() {
        emit(BadgeValidateError)
        setUploadState(UPLOAD_SUCCESS)
    }

    /**
     * The assertion is stored before the id check, so a mismatched import still keeps it in
     * Upload.
     */
    private fun onAssertionFetched(assertion: BadgeAssertion) {
        getUpload().let {
            upload.value = it.copy(badgeAssertion = assertion)
        }
        val badge = assertion.badgeClass
        EventTracker.track(BadgeAssertionImported(OpenBadge(badge?.title ?: "")))
        // did not pass expectedBadgeId check
        val nextUploadState = if (expectedBadgeId != "" && expectedBadgeId != badge?.id) {
            IMPORT_MISMATCH
        } else {
            emit(BadgeImportSuccess)
            VALIDATED
        }
        setUploadState(nextUploadState)
    }

}
