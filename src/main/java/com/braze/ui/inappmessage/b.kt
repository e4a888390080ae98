/*
 * Bundles three stored values with an integer selector so that one class can serve as many
 * callback types: Firebase task continuations and success listeners, an Rx source and consumer,
 * Instabug runnables, a datatransport critical section, and Epoxy click and visibility listeners.
 * Each interface method casts first, second and third to the types its caller stored and forwards
 * them. Where one method serves several callbacks (then, apply, run), classId picks the branch.
 * Every field is fixed at construction and nothing is shared between instances, so the values must
 * be passed in the slot order that the invoked method casts, or a ClassCastException follows.
 */
package com.braze.ui.inappmessage

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.Log
import android.util.Pair
import android.view.View

import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.instabug.bug.BugReporting
import com.instabug.library.Feature
import com.instabug.library.apichecker.APIChecker
import com.instabug.library.apichecker.ReturnableRunnable
import com.instabug.library.apichecker.VoidRunnable
import com.instabug.library.encryption.EncryptionManager
import com.instabug.library.instacapture.screenshot.RootViewInfo
import com.instabug.library.instacapture.screenshot.ScreenshotTaker
import com.instabug.library.internal.storage.ProcessedUri
import com.instabug.library.model.Attachment
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.FileUtils
import com.veltaren.android.analytics.Location
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.SourceObject
import com.veltaren.android.data.model.SourceObjectTypes
import com.veltaren.android.discover.DiscoveryCoursesRvComponent
import com.veltaren.android.discover.DiscoveryInstructors
import com.veltaren.android.featured.CourseCategoryNavigator
import com.veltaren.android.featured.CourseNavigator
import com.veltaren.android.legacy.HeaderSmallBindingModel_
import com.veltaren.android.student.TopInstructorBindingModel_
import com.veltaren.android.student.discover.browse.BrowseRvController

import io.reactivexport.ObservableEmitter
import io.reactivexport.ObservableOnSubscribe
import io.reactivexport.functions.Consumer
import io.reactivexport.functions.n

import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Matcher

/**
 * Holds up to three captured values and forwards them to the callback selected by [classId].
 */
class b(
    @JvmField val classId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : IWebViewClientStateListener, SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>,
    OnSuccessListener<Any?>, VoidRunnable, Consumer<Any?>, ReturnableRunnable<Any?>, n<Any?, Any?>,
    ObservableOnSubscribe<Any?>,
    OnModelClickListener<HeaderSmallBindingModel_, DataBindingEpoxyModel.DataBindingHolder>,
    OnModelVisibilityChangedListener<TopInstructorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * Fixes classId to 11 and stores bitmap in second and activity in third, the slots that
     * apply's non-9 branch reads, so the parameter order differs from the storage order.
     */
    constructor(rootViewInfo: RootViewInfo, activity: Activity, bitmap: Bitmap) : this(11, rootViewInfo, bitmap, activity)

    /**
     * Emits exactly one Pair of a drawing canvas and a view-to-visibility map, and never calls
     * onComplete, so the downstream apply receives a single item.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val rootViewInfo = first as RootViewInfo
        val bitmap = second as Bitmap
        // A null array is allowed and leaves the visibility map empty.
        val viewIds = third as IntArray?
        // Flag 2 is FLAG_DIM_BEHIND: reproduce the window's dimming on the bitmap.
        if ((rootViewInfo.b.flags and 2) == 2) {
            // Scales dimAmount into an alpha byte over black, for example 0.6 times 255 gives 153.
            Canvas(bitmap).drawARGB((rootViewInfo.b.dimAmount * 255.0f).toInt(), 0, 0, 0)
        }
        // A fresh Canvas is used so that the translation below affects only later drawing, not the
        // full-bitmap dim fill above.
        val canvas = Canvas(bitmap)
        // Shifts later drawing by d on the x axis and c on the y axis.
        canvas.translate(rootViewInfo.d.toFloat(), rootViewInfo.c.toFloat())
        val hashMap = HashMap<View, Int>()
        if (viewIds != null) {
            for (viewId in viewIds) {
                // IDs that resolve to no view are skipped, and IDs that resolve to the same view
                // collapse into one map entry.
                val findViewById: View? = rootViewInfo.a.findViewById(viewId)
                if (findViewById != null) {
                    // Records each view's visibility as it is at this moment, before any later
                    // drawing step.
                    hashMap[findViewById] = findViewById.visibility
                }
            }
        }
        emitter.onNext(Pair(canvas, hashMap))
    }

    /**
     * Does nothing when the processed value carries no uri; the report is then neither changed nor
     * stored on the scope.
     */
    override fun accept(obj: Any?) {
        val bugWorkerScope = first as com.instabug.bug.c
        val bugReport = second as com.instabug.bug.model.a
        val context = third as Context
        val processed = obj as ProcessedUri
        val uri: Uri? = processed.a
        if (uri != null) {
            // Builds a new Uri from the string that FileUtils.b returns for this path and report,
            // and adds it to the report as a VISUAL_USER_STEPS attachment together with
            // processed.b.
            bugReport.h(
                Uri.parse(FileUtils.b(context, uri.path, com.instabug.bug.utils.b.a(context, bugReport.F()))),
                Attachment.Type.VISUAL_USER_STEPS, processed.b
            )
            // Stores the updated report back on the scope, and only on this non-null path.
            bugWorkerScope.a_4 = bugReport
        }
    }

    /**
     * Branch 9 produces the capture through ScreenshotTaker.a. Every other id, including 11 from
     * the secondary constructor, finishes drawing into the canvas from subscribe's Pair and
     * returns the visibility map.
     */
    override fun apply(obj: Any?): Any? {
        return when (classId) {
            // The slot order here differs from classId 11: activity is third, bitmap first and the
            // view ID array second.
            9 -> ScreenshotTaker.a(third as Activity, first as Bitmap, obj as RootViewInfo, second as IntArray?)
            else -> {
                val rootViewInfo = first as RootViewInfo
                val activity = third as Activity
                val bitmap = second as Bitmap
                // The input must be the Pair emitted by subscribe, a Canvas plus a View-to-Int
                // map, or the casts below fail.
                val pair = obj as Pair<*, *>
                ScreenshotTaker.d(rootViewInfo.a, pair.first as Canvas)
                SettingsManager.g()
                if (com.instabug.library.settings.c.a().C) {
                    // The pixel-copy step on the activity and bitmap runs only when flag C is set
                    // on the settings object.
                    com.instabug.library.instacapture.screenshot.pixelcopy.a.a(activity, bitmap)
                }
                // The map is returned unchanged as the branch result; the canvas has already been
                // drawn into.
                pair.second as HashMap<*, *>
            }
        }
    }

    override fun onVisibilityChanged(
        model: TopInstructorBindingModel_,
        view: DataBindingEpoxyModel.DataBindingHolder,
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int
    ) {
        // Forwards every visibility callback unchanged, together with the stored controller,
        // instructor and instructor list.
        BrowseRvController.onInstructorVisibilityChanged(
            first as BrowseRvController, second as Instructor, third as DiscoveryInstructors,
            model, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth
        )
    }

    fun c() {
        // Plain forwarding to BrazeInAppMessageManager.c, taking the wrapper, manager and activity
        // from the three slots.
        BrazeInAppMessageManager.c(first as IInAppMessageViewWrapper, second as BrazeInAppMessageManager, third as Activity)
    }

    override fun then(task: Task<Any?>): Any? {
        return when (classId) {
            // Compares the fetched and activated containers and stores the fetched one only when
            // they differ. The branch's last expression becomes the returned value.
            2 -> {
                val config = first as FirebaseRemoteConfig
                val fetchTask = second as Task<*>
                val activatedTask = third as Task<*>
                // Goes on only when p() holds for the fetch task and its result is non-null;
                // otherwise the branch yields a task of false.
                if (fetchTask.p() && fetchTask.result != null) {
                    val fetchedContainer = fetchTask.result as ConfigContainer
                    if (activatedTask.p()) {
                        val configContainer = activatedTask.result as ConfigContainer?
                        if (configContainer != null && fetchedContainer.c == configContainer.c) {
                            // Equal c values on the fetched and activated containers mean the
                            // fetch brought nothing new, so the method returns false without
                            // writing.
                            return Tasks.forResult(false)
                        }
                    }
                    val putTask = config.d.d(fetchedContainer)
                    val aVar = com.google.firebase.remoteconfig.a(config)
                    // Chains com.google.firebase.remoteconfig.a onto the put task through h with
                    // config.b, and that chained task becomes the branch result.
                    putTask.h(config.b, aVar)
                } else {
                    Tasks.forResult(false)
                }
            }
            else -> {
                // Builds the realtime stream connection once both prerequisite tasks have been
                // checked.
                val client = first as ConfigRealtimeHttpClient
                val projectNumberTask = second as Task<*>
                val installationIdTask = third as Task<*>
                // The token task is checked before the ID task. Each failure produces a failed
                // task whose cause is that task's own exception, so only the first failure is
                // reported.
                if (!projectNumberTask.p()) {
                    Tasks.forException<Any>(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            projectNumberTask.exception
                        )
                    )
                } else if (!installationIdTask.p()) {
                    Tasks.forException<Any>(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation ID for config update listener connection.",
                            installationIdTask.exception
                        )
                    )
                } else {
                    val httpURLConnection: HttpURLConnection
                    try {
                        var url: URL? = null
                        try {
                            val namespace = client.l
                            val app: FirebaseApp = client.h
                            app.a()
                            val appId = app.c.b
                            // The project part of the URL comes from regex group 1 of the app id;
                            // when the pattern does not match, null is formatted into the URL as
                            // the text null.
                            val matcher: Matcher = ConfigRealtimeHttpClient.q.matcher(appId)
                            val urlString = String.format(
                                "https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations",
                                if (matcher.matches()) matcher.group(1) else null, namespace
                            )
                            url = URL(urlString)
                        } catch (e: MalformedURLException) {
                            // A malformed URL is logged here and url stays null past this block.
                            Log.e("FirebaseRemoteConfig", "URL is malformed")
                        }
                        httpURLConnection = url!!.openConnection() as HttpURLConnection
                        val token = (projectNumberTask.result as InstallationTokenResult).token
                        // Opening the connection and configuring it with the installation ID and
                        // token can throw IOException, which the catch below turns into a failed
                        // task instead of propagating.
                        client.h(httpURLConnection, installationIdTask.result as String?, token)
                    } catch (e3: IOException) {
                        return Tasks.forException<Any>(
                            FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e3)
                        )
                    }
                    // On success, the branch result is a completed task that holds the configured
                    // connection.
                    Tasks.forResult(httpURLConnection)
                }
            }
        }
    }

    override fun execute(): Any? {
        val defaultScheduler = first as DefaultScheduler
        val transportContext = second as TransportContext
        val eventInternal = third as EventInternal
        // Runs inside the synchronization guard: d.Q0 gets the context and event, then a.a gets
        // the context and 1, in that order.
        defaultScheduler.d.Q0(transportContext, eventInternal)
        defaultScheduler.a.a(transportContext, 1)
        // The critical section produces no value, so null is returned.
        return null
    }

    override fun onClick(
        model: HeaderSmallBindingModel_,
        parentView: DataBindingEpoxyModel.DataBindingHolder,
        clickedView: View,
        position: Int
    ) {
        // The click dispatches on the stored source object's type; the clicked model, views and
        // position are ignored.
        val sourceObject = first as SourceObject
        val component = second as DiscoveryCoursesRvComponent
        val title = third as String
        val type = sourceObject.type
        if (type == SourceObjectTypes.COURSE.type) {
            val courseNavigator: CourseNavigator = component.courseNavigator
            val courseId = sourceObject.id
            val location = Location.FEATURED
            val sourceId = sourceObject.id
            // Courses open with the FEATURED location and a navigation context created from the
            // source id and the stored title; false and 20 are passed through as they are.
            CourseNavigator.navigate(
                courseNavigator, courseId, location,
                component.navigationContextFactory.create(sourceId, title), false, 20
            )
        } else {
            // Types that match none of the four checks fall through with no navigation.
            val isCourseLabel = type == SourceObjectTypes.COURSE_LABEL.type
            val categoryNavigator: CourseCategoryNavigator = component.courseCategoryNavigator
            if (isCourseLabel) {
                val labelTitle = sourceObject.title
                val labelId = sourceObject.id
                categoryNavigator.navigator.openCourseLabel(labelId, labelTitle)
            } else if (type == SourceObjectTypes.CATEGORY.type) {
                val category = CourseCategory(sourceObject.id, sourceObject.title)
                categoryNavigator.navigator.openCategory(category)
            } else if (type == SourceObjectTypes.SUB_CATEGORY.type) {
                val subcategoryTitle = sourceObject.title
                val subcategoryId = sourceObject.id
                // Subcategories open with no extra data: null and an empty list.
                categoryNavigator.navigator.openSubcategory(subcategoryId, subcategoryTitle, null, emptyList())
            }
        }
    }

    override fun onSuccess(obj: Any?) {
        // The success value passed in is ignored; the rollouts come from the stored active-configs
        // task.
        val handler = first as RolloutsStateSubscriptionsHandler
        val activeConfigsTask = second as Task<*>
        val subscriber = third as RolloutsStateSubscriber
        try {
            // A null container means no active config, so no state is published.
            val currentlyActiveRollouts = activeConfigsTask.result as ConfigContainer?
            if (currentlyActiveRollouts != null) {
                val state: RolloutsState = handler.b.a(currentlyActiveRollouts)
                // Delivery of the converted state to the subscriber is posted to handler.c rather
                // than done on this call's thread.
                handler.c.execute(com.google.firebase.remoteconfig.internal.rollouts.a(subscriber, state, 1))
            }
        } catch (e5: FirebaseRemoteConfigException) {
            // A FirebaseRemoteConfigException during conversion is logged and swallowed, so the
            // listener stays registered and no error reaches the caller.
            Log.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e5
            )
        }
    }

    override fun run(): Any? {
        val enabled = Feature.State.ENABLED
        when (classId) {
            7 -> {
                val returnableRunnable = first as ReturnableRunnable<*>
                val MethodName = second as String
                // Third holds the fallback, which is returned unchanged if the wrapped runnable
                // throws.
                var result = third
                try {
                    // c() and d() run before the wrapped call, and an exception from either is
                    // handled by the same catches.
                    APIChecker.c()
                    APIChecker.d()
                    result = returnableRunnable.run()
                } catch (unused: com.instabug.library.apichecker.a) {
                    APIChecker.f(MethodName)
                } catch (unused2: com.instabug.library.apichecker.b) {
                    APIChecker.g(MethodName)
                } catch (e2: Exception) {
                    APIChecker.e(MethodName, e2)
                }
                return result
            }
            8 -> {
                val diagnosticsDb = first as com.instabug.library.diagnostics.diagnostics_db.b
                val errorMessage = second as String
                @Suppress("UNCHECKED_CAST")
                val operation = third as Function1<Any?, Any?>
                // p() is called on the database before k runs the operation, and k's result is
                // returned as is.
                diagnosticsDb.p()
                return diagnosticsDb.k(errorMessage, operation)
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val set = first as Set<String>?
                val preferencesEditor = second as com.instabug.library.internal.sharedpreferences.b
                val key = third as String
                com.instabug.library.d.g()
                val encryptionState = com.instabug.library.d.d()
                val editor: SharedPreferences.Editor = preferencesEditor.a
                if (encryptionState == enabled) {
                    val linkedHashSet = LinkedHashSet<String>()
                    if (set != null) {
                        for (value in set) {
                            // Any value whose encryption returns null is stored as plain text, so
                            // one set can mix encrypted and plain entries.
                            val encrypted = EncryptionManager.c(1, value)
                            if (encrypted != null) {
                                linkedHashSet.add(encrypted)
                                continue
                            }
                            linkedHashSet.add(value)
                        }
                    }
                    editor.putStringSet(key, linkedHashSet)
                } else {
                    editor.putStringSet(key, set)
                }
                // Returns the same editor wrapper for chaining; nothing is committed or applied
                // here.
                return preferencesEditor
            }
            13 -> {
                val value = first as String?
                val preferencesEditor = second as com.instabug.library.internal.sharedpreferences.b
                val key2 = third as String
                com.instabug.library.d.g()
                val encryptionState = com.instabug.library.d.d()
                val editor: SharedPreferences.Editor = preferencesEditor.a
                if (encryptionState == enabled) {
                    // Falls back to the plain value when encryption returns null, so that a write
                    // still happens.
                    val encrypted = EncryptionManager.c(1, value)
                    if (encrypted != null) {
                        editor.putString(key2, encrypted)
                    } else {
                        editor.putString(key2, value)
                    }
                } else {
                    editor.putString(key2, value)
                }
                return preferencesEditor
            }
            14 -> {
                val preferences = first as com.instabug.library.internal.sharedpreferences.c
                val key3 = second as String
                @Suppress("UNCHECKED_CAST")
                val defaultValues = third as Set<String>?
                var stringSet: Set<String>? = preferences.a.getStringSet(key3, defaultValues)
                val linkedHashSet2 = LinkedHashSet<String>()
                com.instabug.library.d.g()
                if (com.instabug.library.d.d() == enabled) {
                    if (stringSet != null) {
                        for (value in stringSet) {
                            val decrypted = EncryptionManager.a(1, value)
                            // Entries that fail to decrypt are kept as read, which covers values
                            // written as plain text by the fallback in case 12.
                            if (decrypted != null) {
                                linkedHashSet2.add(decrypted)
                                continue
                            }
                            linkedHashSet2.add(value)
                        }
                    }
                    // With encryption on, a missing key with a null default yields an empty set
                    // rather than null.
                    stringSet = linkedHashSet2
                }
                return stringSet
            }
            else -> {
                val preferences = first as com.instabug.library.internal.sharedpreferences.c
                val key4 = second as String
                val defaultValue = third as String?
                var string = preferences.a.getString(key4, defaultValue)
                com.instabug.library.d.g()
                if (com.instabug.library.d.d() == enabled) {
                    // Both the stored string and the default are passed through decryption, and a
                    // null result keeps the raw string.
                    val decrypted = EncryptionManager.a(1, string)
                    if (decrypted != null) {
                        string = decrypted
                    }
                }
                return string
            }
        }
    }

    override fun run() {
        // Passes the three slots as nullable strings to BugReporting.f.
        BugReporting.f(first as String?, second as String?, third as String?)
    }
}
