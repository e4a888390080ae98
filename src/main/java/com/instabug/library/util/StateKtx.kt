/*
 * Copies a Report's console logs, tags and user attributes onto a State, while file attachments go
 * to Instabug.attachFile instead.
 */
package com.instabug.library.util

import com.instabug.library.Instabug
import com.instabug.library.model.Report
import com.instabug.library.model.State

internal fun State.applyConsoleLogsAndAttachments(report: Report) {
    val logs: ArrayList<String> = arrayListOf<String>().apply {
        report.consoleLog.forEach {
            add(it.serialize())
        }
    }
    setConsoleLogs(logs)
    report.fileAttachments.forEach {
        Instabug.attachFile(it.key, it.value)
    }
}

internal fun State.applyTagsAndAttributes(report: Report) {
    val newTags = report.tags.joinToString(", ")
    // Appends to the existing tags: "a" plus report tags [b, c] gives "a, b, c", and blank
    // existing tags give just the new ones.
    val tags = getTags()?.takeIf { it.isNotBlank() }?.let { if (newTags.isEmpty()) it else "$it, $newTags" } ?: newTags
    setTags(tags)
    setUserAttributes(ReportHelper.serializeUserAttributes(report.userAttributes))
}
