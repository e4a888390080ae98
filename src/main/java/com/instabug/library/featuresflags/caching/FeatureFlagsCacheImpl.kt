/*
 * Keeps feature flags in the features_flags table through the injected database manager.
 * getFeatureFlagValue trims the table to its newest rows, getFeatureFlags reads up to a share of
 * the configured store limit, and clear empties the table. Trims and reads catch and report their
 * failures, while clear lets exceptions through.
 */
package com.instabug.library.featuresflags.caching

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator
import com.instabug.library.featuresflags.model.IBGFeatureFlag
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg
import com.instabug.library.util.extenstions.logOnFailure
import kotlin.math.roundToInt

class FeatureFlagsCacheImpl(
    @JvmField val dbManager: IBGDbManager
) : FeatureFlagsCache {
    override fun getFeatureFlagValue(offset: Int): Int {
        // keep the newest [offset] feature flags and delete the rest from db
        var deletedCount = 0
        runCatching {
            // SQLite treats LIMIT -1 as no limit, so the subquery selects every row past the
            // newest offset ids by descending id. With 120 rows and an offset of 100, the 20
            // oldest rows are deleted and 20 is returned, or 0 on failure.
            deletedCount = dbManager.delete(
                "features_flags",
                "features_flags_id IN (SELECT features_flags_id \nFROM features_flags\nORDER BY features_flags_id DESC LIMIT ? OFFSET ?)",
                listOf(IBGWhereArg("-1", true), IBGWhereArg(offset.toString(), true))
            )
        }.logOnFailure("Delete features flags from DataBase when reached limit failed", "IBG-Core", 2)
        return deletedCount
    }

    override fun getFeatureFlags(limitPercentage: Float): ArrayList<IBGFeatureFlag> {
        val featureFlags = ArrayList<IBGFeatureFlag>()

        // Fetch the features flags from db limited by limitPercentage
        val limit = (FeaturesFlagServiceLocator.getFeatureFlagsConfigsProvider().getStoreLimit() * limitPercentage).roundToInt()
        var cursor: IBGCursor? = null
        try {
            cursor = dbManager.query(
                "features_flags",
                null,
                null,
                null,
                null,
                null,
                null,
                limit.toString()
            )
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val featureFlagKey = cursor.getString(cursor.getColumnIndexOrThrow("features_flags_key"))
                    val featureFlagValue = cursor.getString(cursor.getColumnIndexOrThrow("features_flags_value"))
                    val featureFlag = IBGFeatureFlag(featureFlagKey, featureFlagValue)
                    featureFlags.add(featureFlag)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            IBGDiagnostics.reportNonFatal(
                "Error while getting Features flags from DB:  " + e.message,
                "IBG-Core",
                e
            )
        } finally {
            cursor?.close()
        }
        return featureFlags
    }

    override fun clear() {
        dbManager.delete("features_flags", null, null)
    }
}
