/*
 * Reads and writes APM app flow rows in the apm_flow table, and their key/value rows in
 * apm_flow_attribute. Most selections share one idea of an active flow: its app_launch_id equals
 * the given launch and is_ended = 0. Each operation gets the database wrapper from openDatabase
 * inside its own runCatching block, so any thrown failure goes to logError and becomes a fallback
 * result: -1, 0, an empty or partly filled list, or nothing. Attribute operations reach their flow
 * through a subquery for the newest active flow of a given name, while flow-level updates touch
 * every matching active row. Some selections depend on columns that earlier calls set, such as
 * end_reason or apm_session_id.
 */
package com.instabug.apm.appflow.handler

import android.content.ContentValues
import com.instabug.apm.appflow.map.a as FlowKeyValueMapper
import com.instabug.apm.appflow.map.b as AppFlowMapper
import com.instabug.apm.appflow.map.c as AppFlowCursorParser
import com.instabug.apm.appflow.model.b as AppFlowTimestamp
import com.instabug.apm.appflow.model.d as AppFlowSnapshot
import com.instabug.apm.logger.internal.a as InstabugApmLogger
import com.instabug.library.diagnostics.nonfatals.c as NonFatalReporter
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper
import com.instabug.library.internal.storage.cache.dbv2.b
import com.instabug.library.util.InstabugSDKLogger

/**
 * Details: This class is responsible for handling all SQLite database operations regarding APM app flows
 *
 */
class AppFlowDatabaseHandler(
    private val databaseManager: DatabaseManager,
    private val logger: InstabugApmLogger,
    private val flowMapper: AppFlowMapper,
    private val attributeMapper: FlowKeyValueMapper,
    private val flowParser: AppFlowCursorParser
) : AppFlowStore {


    /**
     * Called at the start of every database operation inside its runCatching, so a failure in
     * getting the wrapper is caught and logged like a failing query.
     */
    private fun openDatabase(): SQLiteDatabaseWrapper {
        return databaseManager.c()
    }

    
    /**
     * Builds one message from the operation label and sends it with the throwable to
     * InstabugSDKLogger under the "IBG-APM" tag. It passes the same message and throwable to
     * NonFatalReporter.c and never rethrows.
     */
    private fun logError(operation: String, throwable: Throwable) {
        val message = "APM app flow database error : $operation"
        InstabugSDKLogger.e("IBG-APM", message, throwable)
        NonFatalReporter.c(message, 0, throwable)
    }

    
    /**
     * Maps the flow with flowMapper.a and hands the apm_flow table name and the resulting
     * ContentValues to e, returning its value. A thrown failure or a null result becomes -1. The
     * cast throws if the mapper yields some other type, and that failure is caught the same way.
     */
    override fun insertFlow(flow: AppFlowSnapshot?): Long {
        return runCatching {
            val database = openDatabase()
            database.e(
                "apm_flow",
                flowMapper.a(flow) as ContentValues
            )
        }.onFailure { throwable ->
            logError("insert new app flow", throwable)
        }.getOrNull() ?: -1L
    }

    
    /**
     * Works in two guarded stages. First it finds the id of the newest (highest id) active flow
     * with this name in this launch. Then it builds an AppFlowTimestamp from that id, key and
     * value and passes the mapped values with apm_flow_attribute to e. If the lookup fails or
     * finds no row, the second stage is skipped: a name whose only flow already has is_ended = 1
     * yields -1 without touching the attribute table.
     */
    override fun insertFlow(flowName: String?, key: String?, value: String?, appLaunchId: String): Long {
        val flowId = runCatching {
            val database = openDatabase()
            database.n(
                "SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1",
                arrayOf(flowName, appLaunchId),
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the id column is absent, and the surrounding
                    // runCatching turns that into a null flowId.
                    cursor.getLong(cursor.getColumnIndexOrThrow("id"))
                } else null
            }
        }.onFailure { throwable ->
            logError("get app flow by name", throwable)
        }.getOrNull()

        if (flowId != null) {
            val rowId = runCatching {
                val database = openDatabase()
                database.e(
                    "apm_flow_attribute",
                    attributeMapper.a(AppFlowTimestamp(flowId, key, value)) as ContentValues
                )
            }.onFailure { throwable ->
                logError("add app flow attribute", throwable)
            }.getOrNull()
            if (rowId != null) return rowId
        }

        // -1 covers a missing flow, a failed lookup, and a failed or null result from e.
        return -1L
    }

    
    /**
     * Counts apm_flow_attribute rows that belong only to the newest active flow with this name in
     * this launch. It returns 0 when the cursor is null or empty, and on failure.
     */
    override fun removeFlowEvent(flowName: String?, appLaunchId: String): Int {
        return runCatching {
            val database = openDatabase()
            database.n(
                "SELECT COUNT(*) FROM apm_flow_attribute WHERE flow_id IN (" +
                    "SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1)",
                arrayOf(flowName, appLaunchId)
            )?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            }
        }.onFailure { throwable ->
            logError("getting attribute count", throwable)
        }.getOrNull() ?: 0
    }

    
    /**
     * Selects this session's flows except the numberOfFlows with the highest ids and passes that
     * selection to b. For example, with ids 1–5 and numberOfFlows = 3, the subquery keeps 5, 4 and
     * 3, so rows 1 and 2 match. A null coreSessionId matches no row, because apm_session_id = NULL
     * is never true in SQL.
     */
    override fun updateFlowStatus(numberOfFlows: Int, coreSessionId: String?): Int {
        return runCatching {
            val database = openDatabase()
            database.b(
                "apm_flow",
                "apm_session_id = ? AND id NOT IN (" +
                    "SELECT id FROM apm_flow WHERE apm_session_id = ? ORDER BY id DESC LIMIT ?)",
                arrayOf(coreSessionId, coreSessionId, numberOfFlows.toString())
            )
        }.onFailure { throwable ->
            logError("trim app flows", throwable)
        }.getOrNull() ?: 0
    }

    
    /**
     * Writes coreSessionId into apm_session_id of every active flow of the launch; a null id
     * clears that column for them. Returns the value from p, or 0 on failure.
     */
    override fun updateFlow(coreSessionId: String?, appLaunchId: String): Int {
        return runCatching {
            val database = openDatabase()
            val updateValues = ContentValues()
            updateValues.put("apm_session_id", coreSessionId)
            database.p(
                "apm_flow",
                updateValues,
                "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                arrayOf(appLaunchId)
            )
        }.onFailure { throwable ->
            logError("migrate app flows", throwable)
        }.getOrNull() ?: 0
    }

    
    /**
     * Sets is_background to false on active flows of this launch whose is_background is not "0",
     * leaving flows already in that state out of the selection.
     */
    override fun countFlows(appLaunchId: String): Int {
        return runCatching {
            val database = openDatabase()
            val updateValues = ContentValues()
            updateValues.put("is_background", false)
            database.p(
                "apm_flow",
                updateValues,
                "is_background != ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                arrayOf("0", appLaunchId)
            )
        }.onFailure { throwable ->
            logError("set active flows background state", throwable)
        }.getOrNull() ?: 0
    }

    
    /**
     * Ends every active flow of this launch with the given name, not only the newest, setting
     * is_ended true and end_reason 2 in one statement.
     */
    override fun countFlowEvents(flowName: String, appLaunchId: String): Int {
        return runCatching {
            val database = openDatabase()
            val updateValues = ContentValues()
            updateValues.put("end_reason", 2)
            updateValues.put("is_ended", true)
            database.p(
                "apm_flow",
                updateValues,
                "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                arrayOf(flowName, appLaunchId)
            )
        }.onFailure { throwable ->
            logError("end app flow with reason", throwable)
        }.getOrNull() ?: 0
    }

    
    /**
     * Fills first_core_session_id only where it is still NULL, so repeated calls keep the first
     * value stored for each active flow of the launch.
     */
    override fun setFirstCoreSessionId(coreSessionId: String?, appLaunchId: String): Int {
        return runCatching {
            val database = openDatabase()
            val updateValues = ContentValues()
            updateValues.put("first_core_session_id", coreSessionId)
            database.p(
                "apm_flow",
                updateValues,
                "first_core_session_id IS NULL AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                arrayOf(appLaunchId)
            )
        }.onFailure { throwable ->
            logError("set active flows coreSessionId", throwable)
        }.getOrNull() ?: 0
    }

    
    /**
     * Writes duration into end_time_mu and sets is_ended on all active flows of this launch with
     * this name. After this, those flows drop out of every is_ended = 0 selection in this class.
     */
    override fun deleteFlowsBefore(duration: Long, flowName: String, appLaunchId: String): Int {
        return runCatching {
            val database = openDatabase()
            val updateValues = ContentValues()
            updateValues.put("end_time_mu", duration)
            updateValues.put("is_ended", true)
            database.p(
                "apm_flow",
                updateValues,
                "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                arrayOf(flowName, appLaunchId)
            )
        }.onFailure { throwable ->
            logError("end app flow with duration", throwable)
        }.getOrNull() ?: 0
    }

    
    /**
     * Ends only those active flows of the launch whose end_reason already equals 1. One source of
     * that value is a prior updateFlowEnabled call made with endReason 1.
     */
    override fun deleteFlow(appLaunchId: String): Int {
        return runCatching {
            val database = openDatabase()
            val updateValues = ContentValues()
            updateValues.put("is_ended", true)
            database.p(
                "apm_flow",
                updateValues,
                "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 AND end_reason = ?",
                arrayOf(appLaunchId, 1.toString())
            )
        }.onFailure { throwable ->
            logError("end abandoned active app flows", throwable)
        }.getOrNull() ?: 0
    }

    
    /**
     * Stores endReason on every active flow of the launch without ending it. is_background is
     * written only when isBackground is non-null, so a null leaves that column as it was.
     */
    override fun updateFlowEnabled(
        endReason: Int,
        isBackground: Boolean?,
        appLaunchId: String
    ): Int {
        return runCatching {
            val contentValues = ContentValues()
            contentValues.put("end_reason", endReason)
            isBackground?.let { contentValues.put("is_background", it) }

            val database = openDatabase()
            database.p(
                "apm_flow",
                contentValues,
                "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                arrayOf(appLaunchId)
            )
        }.onFailure { throwable ->
            logError("set active app flows end reason", throwable)
        }.getOrNull() ?: 0
    }

    
    /**
     * Selects every flow of this session joined to its attributes. The LEFT JOIN gives one row per
     * attribute, or a single row with null key and value for a flow without attributes. ORDER BY
     * apm_flow.id keeps each flow's rows together: flow 7 with two attributes and flow 8 with none
     * give rows 7, 7, 8.
     */
    override fun getFlowsByName(coreSessionId: String): List<AppFlowSnapshot> {
        return runCatching {
            val database = openDatabase()
            val cursor = database.n(
                "SELECT apm_flow.*, apm_flow_attribute.key, apm_flow_attribute.value " +
                    "FROM apm_flow " +
                    "LEFT JOIN apm_flow_attribute ON apm_flow_attribute.flow_id = apm_flow.id " +
                    "WHERE apm_flow.apm_session_id = ? " +
                    "ORDER BY apm_flow.id",
                arrayOf(coreSessionId)
            )

            // The cursor goes to flowParser.a, and use closes it once that call returns or throws.
            // A failure anywhere yields an empty list.
            cursor.use { flowParser.a(it) }
        }.onFailure { throwable ->
            logError("retrieve app flows", throwable)
        }.getOrNull() ?: emptyList()
    }

    
    /**
     * Collects the distinct core_session_id values among sessionIdsToUpdate whose APM session has
     * an active flow in this launch and a core_session_version of "V3".
     */
    override fun getFlowsWithIds(
        appLaunchId: String,
        sessionIdsToUpdate: List<String>
    ): ArrayList<String> {
        val unreadyCoreSessionIds = ArrayList<String>()
        runCatching {
            val database = openDatabase()
            val coreSessionVersionColumn =
                "apm_session_table.core_session_version"
            val query =
                "SELECT DISTINCT apm_session_table.core_session_id FROM apm_session_table " +
                    "INNER JOIN apm_flow ON apm_flow.apm_session_id = apm_session_table.session_id " +
                    "WHERE apm_session_table.core_session_id IN ${b(
                        sessionIdsToUpdate
                    )} " +
                    "AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 " +
                    "AND $coreSessionVersionColumn = ? "
            // The last two values bind to the two ? at the end of the query, app_launch_id then
            // core_session_version, and follow the session ids. For example, ids ["s1", "s2"] and
            // launch L give ["s1", "s2", L, "V3"].
            val selectionArgs =
                sessionIdsToUpdate.toTypedArray() + appLaunchId + "V3"
            val cursor = database.n(query, selectionArgs)

            cursor?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        val coreSessionId = cursor.getString(0)
                        unreadyCoreSessionIds.add(coreSessionId)
                    } while (cursor.moveToNext())
                }
            }
        }.onFailure { throwable ->
            logError("get unready core session ids", throwable)
        }
        // Ids added before a failure stay in the list, so an error mid-iteration returns a partial
        // result rather than an empty one; the error is only logged.
        return unreadyCoreSessionIds
    }

    
    /**
     * Passes a statement without a WHERE clause to d, so it covers every apm_flow row regardless
     * of launch or session, and apm_flow_attribute is not named in it. Returns nothing, and
     * failures are only logged.
     */
    override fun clear() {
        runCatching {
            val database = openDatabase()
            database.d("DELETE FROM apm_flow")
        }.onFailure { throwable ->
            logError("clear app flows", throwable)
        }
    }

    
    /**
     * Selects the attribute with this key on the newest active flow of this name in this launch
     * and passes that selection to b. Returns its result, or 0 on failure.
     */
    override fun insertFlowEvent(flowName: String?, key: String?, appLaunchId: String): Int {
        return runCatching {
            val database = openDatabase()
            val condition = "flow_id IN (" +
                "SELECT id FROM apm_flow WHERE " +
                "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 " +
                "ORDER BY id DESC LIMIT 1) " +
                "AND key = ?"

            database.b(
                "apm_flow_attribute",
                condition,
                arrayOf(flowName, appLaunchId, key)
            )
        }.onFailure { throwable ->
            logError("remove app flow attribute", throwable)
        }.getOrNull() ?: 0
    }

    
    /**
     * Counts the flows stored under this session id. A null id, a null or empty cursor, or a
     * failure all give 0.
     */
    override fun getFlowStatus(coreSessionId: String?): Int {
        return runCatching {
            val database = openDatabase()
            database.n(
                "SELECT COUNT(*) FROM apm_flow WHERE apm_session_id = ?",
                arrayOf(coreSessionId)
            )?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            }
        }.onFailure { throwable ->
            logError("get app flows count", throwable)
        }.getOrNull() ?: 0
    }

    
    /**
     * Works like updateFlowStatus but for flows outside the given session. It selects rows whose
     * apm_session_id differs from flowId or is NULL, except the numberOfFlows highest ids among
     * those same rows, and passes that to b. With a null flowId the != test is never true, so only
     * rows with a NULL session are considered.
     */
    override fun updateEventStatus(numberOfFlows: Int, flowId: String?): Int {
        return runCatching {
            val database = openDatabase()
            database.b(
                "apm_flow",
                "(apm_session_id != ? OR apm_session_id IS NULL)  AND id NOT IN (" +
                    "SELECT id FROM apm_flow WHERE (apm_session_id != ? OR apm_session_id IS NULL) " +
                    "ORDER BY id DESC LIMIT ?)",
                arrayOf(flowId, flowId, numberOfFlows.toString())
            )
        }.onFailure { throwable ->
            logError("trim app flows", throwable)
        }.getOrNull() ?: 0
    }

    
    /**
     * Writes attributeValue into the value column of the attribute named key, on the newest active
     * flow called attributeName in this launch. Other flows with that name keep their values.
     */
    override fun updateFlowEvent(
        attributeName: String?,
        key: String?,
        attributeValue: String?,
        appLaunchId: String
    ): Int {
        return runCatching {
            val database = openDatabase()
            val updateValues = ContentValues()
            updateValues.put("value", attributeValue)

            val condition = "flow_id IN (" +
                "SELECT id FROM apm_flow WHERE " +
                "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 " +
                "ORDER BY id DESC LIMIT 1) " +
                "AND key = ?"

            database.p(
                "apm_flow_attribute",
                updateValues,
                condition,
                arrayOf(attributeName, appLaunchId, key)
            )
        }.onFailure { throwable ->
            logError("update app flow attribute", throwable)
        }.getOrNull() ?: 0
    }

    
    /**
     * Selects flows with no apm_session_id that either come from another launch or are already
     * ended. Unassigned active flows of the current launch therefore stay out of the selection
     * passed to b.
     */
    override fun dropDanglingFlows(appLaunchId: String): Int {
        return runCatching {
            openDatabase().b(
                "apm_flow",
                "apm_session_id IS NULL " +
                    "AND (app_launch_id != ? OR is_ended == 1)",
                arrayOf(appLaunchId)
            )
        }.onFailure { throwable ->
            logError("drop dangling flows", throwable)
        }.getOrNull() ?: 0
    }
}
