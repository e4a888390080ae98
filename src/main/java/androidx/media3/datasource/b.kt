/*
 * Runs one of eighteen unrelated tasks, chosen by b, on the pair c and d. Each branch casts c and
 * d to the types that task needs, so a wrong pairing fails with a ClassCastException. The tasks
 * are: decoding bitmaps from bytes or a URI, saving Remote Config settings and cache, uploading a
 * crash, collecting UI nodes for an Activity, clearing a screenshot directory, and loading courses
 * by id, title or order. Each call does all of its work on the calling thread and returns that
 * work's result, or null for tasks that only have side effects.
 */
package androidx.media3.datasource

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.net.Uri
import com.braze.ui.inappmessage.f
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.instabug.bug.invocation.invoker.l
import com.instabug.crash.models.a
import com.instabug.library.Instabug
import com.instabug.library.instacapture.screenshot.FieldHelper
import com.instabug.library.instacapture.screenshot.RootViewInfo
import com.instabug.library.interactionstracking.IBGUINode
import com.instabug.library.interactionstracking.UINodeTransformer
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.screenshot.instacapture.e
import com.instabug.library.sessionV3.providers.FeatureSessionLazyDataProvider
import com.instabug.library.sessionreplay.monitoring.a0
import com.instabug.library.sessionreplay.monitoring.u
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.TimeUtils
import com.instabug.library.visualusersteps.VisualUserStepsHelper
import com.instabug.library.visualusersteps.o
import com.veltaren.android.B2BDataManager
import com.veltaren.android.client.CLPDataManager
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.core.extensions.withoutElements
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.course.CourseDataManager
import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.data.model.Course
import com.veltaren.android.di.B2BSplashBindingModule
import com.veltaren.android.dynamic.variables.UserIdParam
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.search.AbstractSearchDataManager
import com.veltaren.android.search.CourseOrderComparator
import com.veltaren.android.user.UserManager
import io.reactivex.Maybe
import io.reactivex.internal.operators.maybe.MaybeIgnoreElementCompletable
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.concurrent.Callable

/**
 * Callable that runs one of several tasks, selected by [b], on the values [c] and [d].
 */
class b(@JvmField val b: Int, @JvmField val c: Any?, @JvmField val d: Any?) : Callable<Any?> {
    override fun call(): Any? {
        when (b) {
            0 -> {
                val obj = c as DataSourceBitmapLoader
                val data = d as ByteArray
                // Decodes the bytes in d directly, with null as the second argument, and never
                // touches obj.
                return DataSourceBitmapLoader.d(data, null)
            }
            1 -> {
                val obj = c as DataSourceBitmapLoader
                val uri = d as Uri
                // The data source is obtained fresh through obj.b.a(), and the finally block
                // closes it even when a read throws.
                val dataSource = obj.b.a()
                try {
                    dataSource.b(DataSpec(uri))
                    var buffer = ByteArray(1024)
                    var offset = 0
                    var numRead = 0
                    while (numRead != -1) {
                        // The buffer doubles only when it is completely full. For example, 1024
                        // bytes read fill the buffer, and the next pass copies it to 2048 before
                        // reading into the free tail.
                        if (offset == buffer.size) {
                            buffer = Arrays.copyOf(buffer, buffer.size * 2)
                        }
                        // Each read asks for no more than the free space left in the buffer. The
                        // loop ends only when k returns -1, and a return of 0 just loops again.
                        numRead = dataSource.k(buffer, offset, buffer.size - offset)
                        if (numRead != -1) {
                            offset += numRead
                        }
                    }
                    // Trims the buffer to the bytes actually read, so the decoder never sees
                    // unused trailing zeros.
                    val all = Arrays.copyOf(buffer, offset)
                    return DataSourceBitmapLoader.d(all, null)
                } finally {
                    dataSource.close()
                }
            }
            2 -> {
                val metadata = c as UserMetadata
                val arg = d as MutableList<String?>
                UserMetadata.a(metadata, arg)
                return null
            }
            3 -> {
                val obj = c as FirebaseRemoteConfig
                val settings = d as FirebaseRemoteConfigSettings
                val metadataClient = obj.h
                // The lock on metadataClient.b keeps the two longs from interleaving with other
                // writers that use the same lock. commit writes the preferences synchronously
                // before the method returns.
                synchronized(metadataClient.b) {
                    metadataClient.a.edit().putLong("fetch_timeout_in_seconds", settings.a)
                        .putLong("minimum_fetch_interval_in_seconds", settings.b)
                        .commit()
                }
                return null
            }
            4 -> {
                val cacheClient = c as ConfigCacheClient
                val arg = d as ConfigContainer
                synchronized(cacheClient.b) {
                    // Mode 0 is Context.MODE_PRIVATE, so each call replaces the whole file with
                    // the container's toString text encoded as UTF-8.
                    val outputStream = cacheClient.b.a.openFileOutput(cacheClient.b.b, 0)
                    try {
                        outputStream.write(arg.toString().toByteArray(Charsets.UTF_8))
                    } finally {
                        outputStream.close()
                    }
                }
                return null
            }
            5 -> {
                val uploader = c as com.instabug.crash.network.b
                val crash = d as a
                // When uploader.d.b() returns true, the upload is skipped and an l task is
                // returned in its place.
                if (uploader.d.b()) {
                    return l(11, uploader, crash)
                }
                // Before uploading, the current time is passed to uploader.d.a.
                uploader.d.a(TimeUtils.currentTimeMillis())
                InstabugSDKLogger.a("IBG-CR", "Uploading crash: " + crash.b + " is handled: " + crash.h)
                val callBack = com.instabug.crash.network.b.a(uploader, crash)
                uploader.c.c(crash, callBack, false)
                val callback = f(13)
                // The f(13) callback is attached only if the upload has not already finished.
                if (!callBack.isDone()) {
                    callBack.b.b(callback)
                }
                // Waits on callBack.b.get() and returns its value cast to Runnable.
                return callBack.b.get() as Runnable
            }
            6 -> {
                val obj = c as RootViewInfo
                obj.a.draw(d as Canvas)
                return null
            }
            7 -> {
                val obj = c as Activity
                val arg = d as e
                val list = ArrayList<IBGUINode>()
                val decorViewIds = CoreServiceLocator.g_2
                val window = obj.window
                val rectMapper = arg.c
                // The decor view is transformed first, so its node, if any, comes before the nodes
                // of the other root views in list. If the window or decor view is missing, that
                // step is skipped.
                if (window != null) {
                    val decorView = window.peekDecorView()
                    if (decorView != null) {
                        val transformer = (rectMapper as androidx.media3.exoplayer.analytics.l).invoke() as UINodeTransformer
                        val freeFlowNode = transformer.a(decorView)
                        freeFlowNode?.let { node ->
                            arg.a(node, list, decorViewIds)
                        }
                    }
                }
                val isAppOnForeground = androidx.compose.foundation.text.a.g().C
                val allRootViewsInfo = FieldHelper.b(obj, decorViewIds)
                val visibleRootViewInfo = ArrayList<RootViewInfo>()
                for (rootInfo in allRootViewsInfo) {
                    val info = rootInfo as RootViewInfo
                    // A root view for which info.a() returns true is dropped only while the app is
                    // not in the foreground.
                    if (info.a() && !isAppOnForeground) {
                    } else {
                        visibleRootViewInfo.add(info)
                    }
                }
                val validRootViewsInfo = ArrayList<RootViewInfo>()
                for (element in visibleRootViewInfo) {
                    // Root views whose b.type equals 1 are left out of the node list.
                    if (element.b.type == 1) {
                    } else {
                        validRootViewsInfo.add(element)
                    }
                }
                val uiNodes = ArrayList<IBGUINode?>(validRootViewsInfo.size)
                for (element in validRootViewsInfo) {
                    // The rect mapper is invoked again for every root view, so each view gets its
                    // own transformer.
                    val rectMapper2 = (rectMapper as androidx.media3.exoplayer.analytics.l).invoke() as UINodeTransformer
                    val rootView = element.a
                    uiNodes.add(rectMapper2.a(rootView))
                }
                for (element in uiNodes) {
                    // Nodes can be null at this point, and they are still passed to arg.a together
                    // with the shared list and decorViewIds.
                    arg.a(element, list, decorViewIds)
                }
                return list
            }
            8 -> {
                val obj = c as FeatureSessionLazyDataProvider<*>
                val arg = d as MutableList<String?>
                return obj.isDataReady(arg)
            }
            9 -> {
                val obj = c as a0
                val arg = d as u
                com.instabug.library.util.extenstions.e.b("[Monitoring] Initializing data store", "IBG-SR")
                obj.d = arg
                return true
            }
            10 -> {
                return VisualUserStepsHelper.a(c as Context, d as String, CoreServiceLocator.i().b())
            }
            11 -> {
                val thiz = c as o
                val errorMessageHolder = d as Array<String>
                var isDeleted = false
                // errorMessageHolder[0] reports why the call failed or that the directory was
                // deleted. The result is true only when delete() succeeds.
                if (Instabug.d() != null) {
                    val watchableSpansCacheDirectory = CoreServiceLocator.i().b()
                    if (watchableSpansCacheDirectory != null) {
                        if (watchableSpansCacheDirectory.exists()) {
                            val files = watchableSpansCacheDirectory.list()
                            // o.b is called on the bare name of each entry before the directory
                            // itself is deleted.
                            files?.forEach { fileName ->
                                o.b(fileName)
                            }
                            if (watchableSpansCacheDirectory.delete()) {
                                errorMessageHolder[0] = "VisualUserStep screenshot directory {$watchableSpansCacheDirectory} deleted"
                                InstabugSDKLogger.g("IBG-Core", errorMessageHolder[0])
                                isDeleted = true
                            } else {
                                errorMessageHolder[0] = "Couldn't delete directory $watchableSpansCacheDirectory. Something went wrong"
                            }
                        } else {
                            errorMessageHolder[0] = "Couldn't execute deleteFile(). Directory does not exist"
                        }
                    } else {
                        errorMessageHolder[0] = "Couldn't execute deleteFile(). directory is null"
                    }
                } else {
                    errorMessageHolder[0] = "Couldn't execute deleteFile(). Context is null"
                }
                return isDeleted
            }
            12 -> {
                val stepsHelper = c as o
                val arg = d as String
                return o.b(arg)
            }
            13 -> {
                val obj = c as Variables
                val userManager = d as UserManager
                // Takes the current user's id as the parameter and turns the Maybe from
                // Variables.execute into a Completable that ignores any emitted element.
                val userId = userManager.getUser().getId()
                @Suppress("UNCHECKED_CAST")
                return MaybeIgnoreElementCompletable(obj.execute(UserIdParam(userId), false, false) as Maybe<Any?>).n(RxSchedulers.io2()).d()
            }
            14 -> {
                val obj = c as List<Number>
                val dataManager = d as CLPDataManager
                val list = ArrayList<Course?>()
                // Looks up each id on its own. For example, ids [5, 9] where 9 is not found give a
                // list that holds only course 5.
                for (number in obj) {
                    list.add(dataManager.courseModel.findById(number.toLong()))
                }
                return list.filterNotNull()
            }
            15 -> {
                val dataManager = c as CourseDataManager
                val arg = d as String
                return dataManager.courseModel.loadByPublishedTitleSync(arg)
            }
            16 -> {
                return B2BSplashBindingModule.createReadyCheck(c as B2BDataManager, d as WeakReference<Page?>)
            }
            else -> {
                val obj = c as LongArray
                val dataManager = d as AbstractSearchDataManager
                // Maps each course id to its position in obj. For example, [30, 10] gives {30 to
                // 0, 10 to 1}, and the comparator uses these positions to restore that order.
                val localOrder = obj.withIndex().associate { (index, courseId) ->
                    courseId to index
                }
                val comparator = CourseOrderComparator(localOrder)
                val page = Page.Companion
                // The Page created here is never used later in this branch.
                page.create(false)
                val searcher = dataManager.searcher
                val result = ArrayList<Course>()
                // result is still empty at this point, so alreadyFetchedIds is empty and every id
                // in obj goes to loadByIdSync.
                val alreadyFetchedIds = result.map { it.id }.toLongArray()
                val idsNotInThePage = obj.withoutElements(alreadyFetchedIds)
                if (idsNotInThePage.isNotEmpty()) {
                    val newCourses = searcher.courseModel.loadByIdSync(idsNotInThePage)
                    result.addAll(newCourses)
                }
                // Returns null when no courses were found. Otherwise the courses are sorted into
                // obj's order and wrapped with an empty second list.
                return if (result.isNotEmpty()) {
                    FilteredCourseList(result.sortedWith(comparator), mutableListOf())
                } else null
            }
        }
    }
}
