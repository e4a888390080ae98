/*
 * Bundles incidents, migrated sessions and their timestamps into one returned value.
 */
package com.instabug.bganr

data class MigrationResult(
    val incidents: List<Any?>,
    val migratedSessions: ArrayList<Any>,
    val migratedTimeStamps: List<Any?>
)
