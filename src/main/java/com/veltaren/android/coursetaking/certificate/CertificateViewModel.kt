/*
 * Loads a course certificate for display, saves its file to the device and asks the server for a
 * new certificate language. runLoad fetches the certificate state on the IO dispatcher, stores the
 * course title and long URL, puts a CertificateUiData into the observable field and emits one of
 * three events, then adds the language options. The download, tracking and language-change methods
 * all read id, code or locale from that stored uiData, so they rely on a successful load. Before a
 * load, tracking sends nothing and the file names use the text null for the id. On Android Q and
 * later, files are streamed into MediaStore Downloads; older versions use DownloadManager.
 */
package com.veltaren.android.coursetaking.certificate

import android.app.DownloadManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.veltaren.android.AppPreferences
import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.android.analytics.eventtracking.eventnode.CourseCertificate
import com.veltaren.android.analytics.eventtracking.eventsV2.certificate.CourseCertificateDownloaded
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.coursetaking.CourseTakingNavigator
import com.veltaren.android.coursetaking.certificate.apiresponses.CertificateLanguageOption
import com.veltaren.android.coursetaking.certificate.apiresponses.CertificateResponseState
import com.veltaren.android.helper.SharingHelper
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class CertificateViewModel @Inject constructor(
    private val courseId: Long,
    private val certificateDataManager: CertificateDataManager,
    val sharingHelper: SharingHelper,
    val navigator: CourseTakingNavigator,
    val appPreferences: AppPreferences
) : RxViewModel<CertificateEvent>() {

    /**
     * Set only in the SUCCESS branch of runLoad, so it stays null after a FAILURE or GENERATING
     * response.
     */
    val uiData = ObservableField<CertificateUiData>()
    val isCertificateLoaded = ObservableBoolean()

    /**
     * Filled by runLoad after the certificate state is handled, whichever of the three states came
     * back.
     */
    val languageOptions = ArrayList<CertificateLanguageOption>()
    /**
     * When null, saveChangeLanguage falls back to the locale of the loaded certificate.
     */
    var selectedOption: CertificateLanguageOption? = null

    /**
     * Set only from a SUCCESS response; the private setters keep writes inside runLoad.
     */
    var longUrl: String? = null
        private set
    var courseTitle: String? = null
        private set

    /**
     * Does nothing until a certificate has been loaded. The first event is sent even with a null
     * code, but the second only when the code is non-null.
     */
    fun trackCertificateDownload(type: CourseCertificateDownloaded.Type) {
        uiData.get()?.let { certificate ->
            EventTracker.track(
                CertificateDownloadEvent(
                    certificateCode = certificate.code,
                    isOwner = true,
                    type = type.stringRepresentation
                )
            )

            certificate.code?.let {
                EventTracker.track(
                    CourseCertificateDownloaded(
                        certificate = CourseCertificate(it),
                        type = type.stringRepresentation,
                        course = Course(courseId),
                        isUfg = true
                    )
                )
            }
        }
    }

    /**
     * The whole body runs inside withContext(Dispatchers.IO), including the ObservableField set
     * and every emit. CancellationException is rethrown so that cancelling the coroutine still
     * stops it; any other exception is only logged.
     */
    override fun runLoad(onLoaded: (() -> Unit)?, onFailed: () -> Any) {
        launch {
            try {
                withContext(Dispatchers.IO) {
                    when (val response = certificateDataManager.fetchCertificateState(courseId)) {
                        is CertificateResponseState.SUCCESS -> {
                            val certificate = response.certificate
                            courseTitle = certificate.course.title
                            longUrl = certificate.longUrl
                            // Instructors are joined with a comma and no space, for example A and
                            // B become "A,B".
                            val names = certificate.course.visibleInstructors.joinToString(",")
                            val contentDescription = context.getString(
                                R.string.certificate_content_description,
                                certificate.user.title,
                                courseTitle,
                                certificate.completionDate,
                                names
                            )
                            // When the certificate has no locale, the device default locale
                            // string, such as en_US, is stored, so locale is never null.
                            val uiData = CertificateUiData(
                                id = certificate.id,
                                code = certificate.code,
                                imageUrl = certificate.imageUrl,
                                pdfUrl = certificate.pdfUrl,
                                contentDescription = contentDescription,
                                locale = certificate.locale?.locale ?: java.util.Locale.getDefault()
                                    .toString()
                            )
                            // The qualifier is needed because the local val uiData above shadows
                            // the property.
                            this@CertificateViewModel.uiData.set(uiData)
                            emit(CertificateEvent.LoadedEvent(uiData))
                        }

                        is CertificateResponseState.FAILURE -> {
                            emit(CertificateEvent.FailedToLoadEvent)
                        }

                        is CertificateResponseState.GENERATING -> {
                            emit(CertificateEvent.GeneratingEvent)
                        }
                    }

                    // This runs after every state, but if fetchCertificateState throws it is
                    // skipped, and a failure here is caught and logged below.
                    certificateDataManager.apiClient.getCertificateLanguageOptions().let { languageList ->
                        languageOptions.addAll(languageList.results)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Both paths name the file after the loaded certificate id.
     */
    fun downloadCertificate(url: String?, fileExtension: String?, mimeType: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Scoped storage: copy the file into the shared Downloads collection ourselves
            launch {
                try {
                    withContext(Dispatchers.IO) {
                        // runCatching logs any failure to open the URL or to copy the file,
                        // including the exception saveToDownloads rethrows. Its Boolean result is
                        // discarded.
                        runCatching {
                            URL(url!!).openStream().use { content ->
                                saveToDownloads(
                                    content,
                                    mimeType,
                                    "${uiData.get()?.id}",
                                    fileExtension = fileExtension
                                )
                            }
                        }.onFailure { Timber.e(it) }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        } else {
            // On versions before Q, the file goes into the app-specific external Downloads
            // directory, for example 42.pdf for id 42. The system shows its own notification when
            // the download finishes.
            val downloadManager = context.getSystemService(DownloadManager::class.java)
            val downloadRequest = DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalFilesDir(
                    context,
                    Environment.DIRECTORY_DOWNLOADS,
                    "${uiData.get()?.id}.${fileExtension}"
                )
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            downloadManager!!.enqueue(downloadRequest)
        }
    }

    /**
     * Returns false only when the MediaStore insert gives no uri. If the copy fails, the new row
     * is deleted and the exception is rethrown, so no notification is posted. MediaStore.Downloads
     * needs API 29, which matches its only caller in the Q branch.
     */
    fun saveToDownloads(
        sourceStream: InputStream,
        mimeType: String,
        fileName: String,
        fileExtension: String?
    ): Boolean {
        val values = ContentValues().apply {
            // The display name is the id alone; the extension is used only in the notification
            // title below.
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // RELATIVE_PATH puts the entry in the shared Downloads folder instead of app storage.
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }

        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return false

        // A null uri returns false above, so no copy is made and no notification is posted.
        uri?.let {
            try {
                val outputStream = resolver.openOutputStream(uri)
                    ?: throw IOException("Failed to open output stream.")
                // Both streams are closed when the copy finishes or fails.
                outputStream.use { output ->
                    sourceStream.use { input ->
                        input.copyTo(output)
                    }
                }
            } catch (e: Throwable) {
                // Remove the half-written entry before rethrowing
                resolver.delete(uri, null, null)
                throw e
            }
        }

        val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).apply {
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity may be started from outside an
            // activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE
        )

        // On Android O and later, a notification whose channel id has not been created is not
        // shown.
        val notificationBuilder = NotificationCompat.Builder(context, "LECTURE_DOWNLOAD_CHANNEL_2")
            .setSmallIcon(R.drawable.ic_logo_notification)
            .setContentTitle("${uiData.get()?.id}.${fileExtension}")
            .setContentText(context.getString(R.string.download_notification_title_completed))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification id is fixed at 0, so each finished download replaces the notification
        // from the previous one.
        notificationManager.notify(0, notificationBuilder.build())

        return true
    }

    /**
     * The locale can be null when no option is selected and nothing is loaded. The update request
     * is tracked before the id check, so it is logged even when no request is sent, as long as a
     * code exists.
     */
    fun saveChangeLanguage() {
        launch {
            val certificateId = uiData.get()?.id
            val locale = selectedOption?.locale ?: uiData.get()?.locale

            uiData.get()?.code?.let {
                EventTracker.track(
                    CertificateUpdateRequestEvent(
                        certificateCode = it,
                        isOwner = true,
                        requestedLocale = locale
                    )
                )
            }

            // A null id means no certificate has been loaded yet, so there is nothing to update.
            if (certificateId == null) {
                emit(CertificateEvent.FailedToSaveUpdatedLanguage)
                return@launch
            }

            try {
                withContext(Dispatchers.IO) {
                    certificateDataManager.apiClient.updateCertificateLocale(
                        certificateId,
                        locale
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                // An API failure ends here, so the preparing dialog event is sent only after a
                // successful update.
                emit(CertificateEvent.FailedToSaveUpdatedLanguage)
                return@launch
            }

            // This is emitted only after updateCertificateLocale succeeded.
            emit(CertificateEvent.ShowPreparingCertificateDialogEvent)
        }
    }

    /**
     * A snapshot of one loaded certificate. Its locale is always set, either from the server or
     * from the device default.
     */
    data class CertificateUiData(
        val id: Long,
        val code: String?,
        val imageUrl: String,
        val pdfUrl: String,
        val contentDescription: String,
        val locale: String
    )

    companion object
}
