/*
 * Turns report categories into nested PluginPromptOption trees for the reporting prompt, and
 * offers static actions for attaching a picked image and starting view-hierarchy capture.
 * getRemoteSubReportCategories reads the stored categories JSON and picks the sub-categories for a
 * key. It passes them to buildPromptOptions, which calls createPromptOption for each entry.
 * createPromptOption calls back into buildPromptOptions for that category's sub-categories, so the
 * depth of the tree follows the JSON. Subclasses can override createPromptOption to change how
 * each option is built.
 */
package com.instabug.bug.reportingpromptitems

import android.net.Uri
import com.instabug.bug.BugCore
import com.instabug.bug.BugPlugin
import com.instabug.bug.model.ReportCategory
import com.instabug.bug.screenshot.ScreenshotCapture
import com.instabug.bug.screenshot.ScreenshotTask
import com.instabug.bug.screenshot.viewhierarchy.ViewHierarchyHolder
import com.instabug.bug.settings.BugSettings
import com.instabug.bug.settings.BugSettingsStore
import com.instabug.bug.settings.RemoteCategoriesCache
import com.instabug.library.core.plugin.PluginPromptOption
import com.instabug.library.core.plugin.PluginsManager
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.memory.MemoryUtils
import com.instabug.library.util.threading.PoolProvider
import org.json.JSONArray
import org.json.JSONException

internal abstract class ReportingPromptItemsHelper {

    companion object {
        @JvmStatic
        fun handleSelectedUri(selectedImageUri: Uri?) {
            // BugCore is initialized with the plugin's context when one exists, before its
            // reporter is used below.
            val plugin =
                PluginsManager.getPlugin(BugPlugin::class.java) as BugPlugin?
            if (plugin != null && plugin.getAppContext() != null) {
                BugCore.getInstance().initialize(plugin.getAppContext())
            }

            if (selectedImageUri != null) {
                BugSettings.getInstance()
                // The image path reaches the reporter only when image attachments are enabled, and
                // a null Uri does nothing.
                if (BugSettings.getSettings().isImageAttachmentEnabled()) {
                    BugCore.getInstance().bugReporter?.setSelectedImagePath(
                        selectedImageUri.path
                    )
                }
            }
        }

        @JvmStatic
        fun startViewHierarchyInspection() {
            // Without a current activity there is nothing to inspect, so the method returns.
            val activity = InstabugInternalTrackingDelegate.instance.getCurrentActivity() ?: return

            val isViewHierarchyEnabled =
                BugCore.getInstance().bugReporter?.isViewHierarchyEnabled() == true
            val isTrimmingEnabled = MemoryUtils.isLowMemory(activity)
            // Capture is skipped when view hierarchy is disabled, when the reporter is null, or
            // when the device reports low memory.
            if (!isViewHierarchyEnabled || isTrimmingEnabled) return

            // Holding the class lock keeps checking the previous capture and replacing it in one
            // step across threads.
            synchronized(ViewHierarchyHolder::class.java) {
                ViewHierarchyHolder.capture?.apply {
                    val context = activity.applicationContext
                    // A still-running earlier inspection is marked cancelled and a ScreenshotTask
                    // is posted to the IO pool. return@apply leaves only this block, so a new
                    // capture starts in every case.
                    if (!viewInspectionRunning) return@apply
                    InstabugSDKLogger.d("IBG-BR", "CancelViewInspection called")
                    inspectionCancelled = true
                    PoolProvider.postIOTask(
                        ScreenshotTask(context, 0)
                    )
                }
                // The new capture is stored before startInspection runs, so a later call can find
                // it and cancel it.
                ScreenshotCapture().also { ViewHierarchyHolder.capture = it }.startInspection(activity)
            }
        }
    }

    open fun createPromptOption(
        reportCategory: ReportCategory,
        prompt: PluginPromptOption?,
        processId: String?,
        position: Int
    ): PluginPromptOption {
        // The position sets the order, and the option is the parent of its own sub-options. For
        // example, a category with two sub-categories yields an option with two children ordered 0
        // and 1, both built with the same processId.
        val promptOption = PluginPromptOption().apply {
            setOrder(position)
            setTitle(reportCategory.title)
            setIcon(reportCategory.icon)
            setEnabled(true)
            setParent(prompt)
            setSubOptions(
                buildPromptOptions(
                    reportCategory.subCategories,
                    this,
                    processId
                )
            )
        }
        return promptOption
    }

    fun getRemoteSubReportCategories(
        key: String?
    ): ArrayList<PluginPromptOption>? {
        val categoryArrayList: List<ReportCategory?>? =
            try {
                val categoriesJsonArray = getRemoteSettings()
                if (categoriesJsonArray == null) {
                    null
                } else {
                    // Each key maps to a slug: "bug" to "report-a-problem", "feedback" to
                    // "suggest-an-improvement", and "ask a question" to "ask-a-question". Any
                    // other key, missing stored JSON, or an empty sub-category list gives null.
                    when (key) {
                        "bug" -> {
                            val extendedBugReportMode =
                                ReportCategory.getSubCategories(
                                    categoriesJsonArray,
                                    "report-a-problem"
                                )
                            extendedBugReportMode?.takeIf { it.size > 0 }
                        }
                        "feedback" -> {
                            val extendedBugReportMode =
                                ReportCategory.getSubCategories(
                                    categoriesJsonArray,
                                    "suggest-an-improvement"
                                )
                            extendedBugReportMode?.takeIf { it.size > 0 }
                        }
                        "ask a question" -> {
                            val extendedBugReportMode =
                                ReportCategory.getSubCategories(
                                    categoriesJsonArray,
                                    "ask-a-question"
                                )
                            extendedBugReportMode?.takeIf { it.size > 0 }
                        }
                        else -> null
                    }
                }
            } catch (error: JSONException) {
                // Malformed stored JSON makes JSONArray parsing throw. The error is logged and
                // treated as having no categories.
                InstabugSDKLogger.e("IBG-BR", "error while getRemoteSubReportCategories", error)
                null
            }
        if (categoryArrayList == null) {
            BugSettings.getInstance()
            RemoteCategoriesCache.getInstance()
        }
        // The key is passed on as processId. A null list produces an empty list rather than null,
        // so this method never actually returns null.
        return buildPromptOptions(
            categoryArrayList,
            null,
            key
        )
    }

    fun buildPromptOptions(
        categoryArrayList: List<ReportCategory?>?,
        prompt: PluginPromptOption?,
        processId: String?
    ): ArrayList<PluginPromptOption> {
        val pluginPromptOptionsArrayList =
            ArrayList<PluginPromptOption>()
        // A null list counts as size 0, so the loop is skipped. Each element present must be
        // non-null because of the !! below.
        val totalSize = categoryArrayList?.size ?: 0
        for (position in 0 until totalSize) {
            val reportCategory: ReportCategory =
                categoryArrayList!![position]!!
            val promptOption =
                createPromptOption(
                    reportCategory,
                    prompt,
                    processId,
                    position
                )
            pluginPromptOptionsArrayList.add(promptOption)
        }
        return pluginPromptOptionsArrayList
    }

    private fun getRemoteSettings(): JSONArray? {
        BugSettings.getInstance()
        val bugSettingsStore = BugSettingsStore.getInstance()
        // The categories are kept as a JSON array string under "ib_remote_report_categories". A
        // missing store, missing preferences or a missing key all yield null.
        val json = bugSettingsStore?.preferences?.getString("ib_remote_report_categories", null)
        val jsonArray = if (json != null) JSONArray(json) else null
        return jsonArray
    }
}
