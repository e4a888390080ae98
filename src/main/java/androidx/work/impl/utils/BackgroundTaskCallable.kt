/*
 * Runs one of twelve unrelated background tasks inside a single Callable, with taskType choosing
 * the branch and caughtMessage holding the input that branch casts to. Values 0 to 10 have their
 * own branches and every other value, negatives included, runs the internet check. The result type
 * differs by branch, a list in one and a Boolean in others, so callers must know which task they
 * built. A taskType paired with an input of the wrong type throws at call time.
 */
package androidx.work.impl.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.instabug.bug.model.c
import com.instabug.bug.view.visualusersteps.visitedscreens.f
import com.instabug.library.apichecker.ReturnableRunnable
import com.instabug.library.core.InstabugCore
import com.instabug.library.datahub.d
import com.instabug.library.datahub.g
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.storage.ProcessedBytes
import com.instabug.library.util.DiskUtils
import com.instabug.library.util.FileUtils
import com.instabug.library.util.extenstions.FileExtKt
import com.instabug.library.util.extenstions.a
import com.instabug.library.util.extenstions.e
import com.instabug.library.util.threading.DefensiveRunnableKt
import com.instabug.library.util.threading.SimpleCompletableFuture
import com.instabug.library.visualusersteps.TouchedView
import com.instabug.library.visualusersteps.VisualUserStep
import com.veltaren.android.commonui.util.CheckInternetAccess
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.usecase.NoParams
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.videoshared.drm.OfflineLicenseRefreshWorker
import io.reactivex.Maybe
import io.reactivex.internal.operators.maybe.MaybeIgnoreElementCompletable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

class BackgroundTaskCallable(val caughtMessage: Any?, val taskType: Int) : Callable<Any?> {

    override fun call(): Any? {

        return when (taskType) {
            0 -> {
                val idGenerator = caughtMessage as IdGenerator
                IdGeneratorKt.a(idGenerator.a, "next_alarm_manager_id")
            }
            1 -> {

                val firebaseRemoteConfig =
                    (caughtMessage as RemoteConfigComponent).c("firebase")
                firebaseRemoteConfig
            }
            2 -> {
                val storageClient = caughtMessage as ConfigStorageClient
                // Holding the client's lock serialises this read with other code that locks the
                // same client. The file is read in one call sized by available(), decoded as UTF-8
                // and parsed as JSON; invalid JSON or a missing file returns null, other
                // IOExceptions leave call, and finally closes the stream either way.
                synchronized(storageClient) {
                    var stream: FileInputStream? = null
                    try {
                        stream = storageClient.a.openFileInput(storageClient.b)
                        val available = stream.available()
                        val bytes = ByteArray(available)
                        stream.read(bytes, 0, available)
                        val json = String(bytes, charset("UTF-8"))
                        ConfigContainer.a(JSONObject(json))
                    } catch (exception: JSONException) {
                        null
                    } catch (exception: FileNotFoundException) {
                        null
                    } finally {
                        stream?.close()
                    }
                }
            }
            3 -> {
                caughtMessage as f

                // Each step with a screenshot name is matched to the first cached file whose path
                // contains the name's prefix; only steps whose file exists and whose
                // processedImageBytes.b is true produce an entry.
                val visualUserStepImageArrayList = ArrayList<c>()
                val eventEntities: ArrayList<VisualUserStep> =
                    CoreServiceLocator.j().j()
                // stepId numbers the entries: it rises after every added image and also for each
                // matched file that is missing, leaving a gap. E.g. a missing file then a decoded
                // image gives that image id 2 and leaves stepId at 3; steps with no matching path
                // or with processedImageBytes.b false do not advance it.
                var stepId = 1
                val watchableSpansCacheDirectory: File? =
                    CoreServiceLocator.i().b()
                val watchableSpansDirFiles: ArrayList<File>

                // Without a cache directory the list is empty, no step finds a path and the result
                // is an empty list.
                if (watchableSpansCacheDirectory != null) {
                    watchableSpansDirFiles =
                        DiskUtils.b(watchableSpansCacheDirectory)
                } else {
                    watchableSpansDirFiles = ArrayList<File>()
                }
                for (visualUserStep in eventEntities) {
                    if (visualUserStep.e() != null) {
                        val screenshotName: String = visualUserStep.e()
                        val screenshotNameWithoutQuality: String =
                            screenshotName.substring(
                                0, FileUtils.h(screenshotName)
                            )
                        var filePath: String? = null

                        for (fileToCompare in watchableSpansDirFiles) {
                            if (fileToCompare.path.contains(
                                    screenshotNameWithoutQuality
                                )
                            ) {
                                filePath = fileToCompare.path
                                break
                            }
                        }
                        if (filePath != null) {
                            val screenshotFile = File(filePath)
                            val isScreenshotExist: Boolean = screenshotFile.exists()
                            if (!isScreenshotExist && visualUserStep.e() != null) {
                                stepId++
                            }
                            if (visualUserStep.c() != null && visualUserStep.e() != null && isScreenshotExist) {
                                val processedImageBytes: ProcessedBytes =
                                    InstabugCore.b(filePath)
                                if (processedImageBytes.b) {
                                    val imageBytes: ByteArray =
                                        processedImageBytes.a.copyOf()
                                    val options: BitmapFactory.Options = BitmapFactory.Options()
                                    // A sample size of 2 decodes at half width and half height, a
                                    // quarter of the pixels; a failed decode gives null, which is
                                    // still stored in the entry.
                                    options.inSampleSize = 2
                                    val imageBitmap: Bitmap? = BitmapFactory.decodeByteArray(
                                        imageBytes, 0, imageBytes.size, options
                                    )
                                    val stepImage = c(
                                        stepId,
                                        visualUserStep.d(),
                                        visualUserStep.e(),
                                        filePath.replace("_e", ""),
                                        imageBitmap
                                    )
                                    visualUserStepImageArrayList.add(stepImage)
                                    stepId++
                                }
                            }
                        }
                    }
                }

                visualUserStepImageArrayList
            }
            4 -> {
                val dataHub = caughtMessage as d
                runCatching {
                    e.b("[Hub] Controller is being shutdown.", "IBG-Core")
                    e.f(
                        "[Hub] Delegating shutdown command to registered stores ...",
                        "IBG-Core"
                    )

                    // map is eager: every component's shutdown is started before forEach waits on
                    // the first future, and a failing get skips the directory step.
                    val components: Iterable<g> = dataHub.c
                    components.map { component: g ->
                        component.shutdown()
                    }.forEach { future: Future<*> ->
                        future.get()
                    }

                    e.f("[Hub] Deleting entire hub directory ...", "IBG-Core")
                    dataHub.d?.let { FileExtKt.c(it) }
                    dataHub.d = null
                    true
                }.a(false, "[Hub] Error while shutting down data hub.")
            }
            5 -> {
                val nonFatal = caughtMessage as com.instabug.library.diagnostics.nonfatals.model.a?
                val repositoryInstance = com.instabug.library.diagnostics.nonfatals.di.a.d()
                // When no repository instance is available the item is not passed on, yet the
                // branch still returns true.
                repositoryInstance?.e(nonFatal)
                true
            }
            6 -> {
                val runnable = caughtMessage as ReturnableRunnable<*>?
                var result: Any? = null
                // A null runnable or any Throwable from it yields null; each error goes to
                // DefensiveRunnableKt.b, and an OutOfMemoryError also to DefensiveRunnableKt.d.
                if (runnable != null) {
                    try {
                        result = runnable.run()
                    } catch (error: Throwable) {
                        DefensiveRunnableKt.b(error)
                        if (error is OutOfMemoryError) {
                            DefensiveRunnableKt.d(error)
                        }
                    }
                }
                result
            }
            7 -> {
                SimpleCompletableFuture.a(caughtMessage as SimpleCompletableFuture<*>?)
            }
            8 -> {
                // Returns the input itself once it is checked to be a TouchedView; anything else
                // throws.
                caughtMessage as TouchedView
            }
            9 -> {
                val experiments = caughtMessage as Experiments
                @Suppress("UNCHECKED_CAST")
                val maybe = experiments.execute(NoParams, true, false) as Maybe<Any>
                // The Maybe's item is dropped so only completion or error remains, before n with
                // the io2 scheduler and then d are applied.
                MaybeIgnoreElementCompletable(maybe)
                    .n(RxSchedulers.io2())
                    .d()
            }
            10 -> {
                val workManager = caughtMessage as WorkManager
                val networkConstraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                // Runs OfflineLicenseRefreshWorker once a day and only on a connected network;
                // linear backoff from 30000 ms waits 30 s, 60 s, 90 s and so on between retries.
                val request =
                    PeriodicWorkRequestBuilder<OfflineLicenseRefreshWorker>(1, TimeUnit.DAYS)
                        .setConstraints(networkConstraints)
                        .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            30000L,
                            TimeUnit.MILLISECONDS
                        )
                        .build()

                val result = workManager.d(
                    "offlineLicenseRefreshWorker", ExistingPeriodicWorkPolicy.REPLACE, request
                )
                result
            }
            else -> {
                val checkInternetAccess = caughtMessage as CheckInternetAccess
                var hasInternetAccess = false
                // The request runs synchronously on the calling thread. Any response that arrives
                // counts as access whatever its status code, so a 500 still gives true; only an
                // IOException leaves false. The response is closed at once since its body is never
                // read.
                try {
                    FirebasePerfOkHttpClient.execute(
                        checkInternetAccess.okHttpClient.newCall(checkInternetAccess.request)
                    ).close()
                    hasInternetAccess = true
                } catch (e: IOException) {
                    // No op
                }
                hasInternetAccess
            }
        }
    }
}
