/*
 * Gathers ANR exit records and turns a thread-dump stream into a cached AnrIncident.
 * collectEarlyAnrs either parses every exit info the activity manager returns, or parses only
 * those between the last early-ANR migration time and now. createAnrFromStream parses the dump,
 * prepares device state, saves the state file and the incident, and marks the result as a reported
 * v2 incident.
 */
package com.instabug.anr.early_anr

import android.app.ApplicationExitInfo
import android.content.Context
import com.google.firebase.crashlytics.internal.common.d
import com.instabug.anr.configuration.AnrConfiguration
import com.instabug.anr.model.AnrIncident
import com.instabug.bganr.ThreadDumpParser
import com.instabug.commons.AnrSyncSource
import com.instabug.commons.ConfigHolder
import com.instabug.commons.ExitInfoParser
import com.instabug.commons.caching.DiskHelper
import com.instabug.commons.logging.logMessage
import com.instabug.commons.utils.ActivityManagerUtils
import com.instabug.commons.utils.prepareState
import com.instabug.crash.CrashSettings
import com.instabug.library.model.State

internal class EarlyAnrCollector(
    private val configurationsProvider: AnrConfiguration,
    private val diskCacheProvider: ExitInfoParser,
) {


    fun collectEarlyAnrs(
        configHolder: ConfigHolder,
        context: Context
    ): List<Any> {
        // A fresh start is when the stored migration time equals
        // CrashSettings.lastEarlyAnrMigrationProperty.second; in that case no lower time bound is
        // applied.
        val freshStart = configurationsProvider.getLastEarlyAnrMigrationMillis() == CrashSettings.lastEarlyAnrMigrationProperty.second
        if (freshStart) {
            logMessage("ANRs-V2 -> last migration time is ${configurationsProvider.getLastEarlyAnrMigrationMillis()}")
        }
        return if (freshStart) {
            getExitInfos(context = context).map {
                ExitInfoParser.parseExitInfo(it)
            }

        } else {
            // The window runs from the stored migration millis up to the current time, and only
            // the incidents list of the result is returned.
            ExitInfoParser.parseExitInfosBetween(
                context = context,
                startTimestamp = configurationsProvider.getLastEarlyAnrMigrationMillis(),
                endTimestamp = System.currentTimeMillis()
            ).incidents
        }
    }


    companion object {

        private fun getExitInfos(context: Context): List<ApplicationExitInfo> {
            return d.h(ActivityManagerUtils.getActivityManager(context))
        }



        fun createAnrFromStream(
            anrSyncSource: AnrSyncSource,
            context: Context
        ): AnrIncident? {
            // With no stream the method returns null before logging or writing anything to disk.
            val stream = anrSyncSource.streamProvider() ?: return null
            logMessage("ANRs-V2 -> found Anr $anrSyncSource and added for sync ")
            val error =
                "ANRError: Application Not Responding for at least 5000 ms."
            val incidentState = State.F(context)
            incidentState.prepareState()
            val threadDumpParser = ThreadDumpParser()
            val parsedDump = threadDumpParser.parseThreadDump(stream, error)
            // The current time in millis names both the incident and its ANR state cache file,
            // which ties the two together.
            val cachedName = System.currentTimeMillis().toString()
            val anr = AnrIncident(
                cachedName,
                parsedDump.first.toString(),
                parsedDump.second.toString(),
                error,
                incidentState,
                AnrIncident.AnrIncidentFactory().createMetaData()
            )
            // State is saved before the incident; if the state is null, only the incident is
            // saved.
            anr.state?.let {
                AnrIncident.AnrIncidentFactory().saveState(
                    context,
                    it,
                     DiskHelper.getCacheFile(context, "ANR", cachedName)
                )
            }
            AnrIncident.AnrIncidentFactory().saveIncident(context = context, anr)
            // These fields are set on the returned object after saveIncident has been called.
            anr.version = "v2"
            anr.reported = true
            anr.level = 1
            return anr
        }
    }
}
