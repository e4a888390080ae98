/*
 * Updates a stored lecture from a Lecture object and finds the row by uniqueId. Room takes the SQL
 * from createQuery, and bind then fills all 27 placeholders for each entity. The bind indexes
 * follow the order of the columns in the SET list, so adding or reordering a column means
 * renumbering every bind after it.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.converter.ModelTypeConverters

internal class LectureUpdateAdapter internal constructor(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Lecture>(database) {

    override fun createQuery(): String {
        // With UPDATE OR ABORT, a constraint conflict aborts the statement. uniqueId appears both
        // in SET and in WHERE, so it takes two placeholders.
        return "UPDATE OR ABORT `Lecture` SET `uniqueId` = ?,`lectureId` = ?,`courseId` = ?,`assetId` = ?,`type` = ?,`title` = ?,`description` = ?,`contextInfo` = ?,`sortOrder` = ?,`isFree` = ?,`progressStatusServer` = ?,`progressStatusLocal` = ?,`startPositionServer` = ?,`startPositionServerTimestamp` = ?,`startPositionLocal` = ?,`startPositionLocalTimestamp` = ?,`hasCaption` = ?,`numSupplementaryAssets` = ?,`numSourceCodeAssets` = ?,`objectIndex` = ?,`url` = ?,`subType` = ?,`numNotes` = ?,`chapterIndex` = ?,`isDownloaded` = ?,`needsOfflineMarkAsCompleteSync` = ? WHERE `uniqueId` = ?"
    }

    override fun bind(stmt: SupportSQLiteStatement, value: Lecture) {
        // uniqueId goes through the same converter here and at index 27, so the SET value and the
        // WHERE key are encoded alike.
        stmt.bindLong(1, ModelTypeConverters.uniqueIdToDb(value.uniqueId))
        stmt.bindLong(2, value.id)
        stmt.bindLong(3, value.courseId)
        stmt.bindLong(4, value.assetId)
        // The lecture type is stored as the converter's integer code, widened to Long for binding.
        stmt.bindLong(5, ModelTypeConverters.lectureTypeToDb(value.type).toLong())
        val _tmpTitle = value.title
        // Nullable text fields bind SQL NULL rather than an empty string. The same pattern follows
        // for description, contextInfo and url.
        if (_tmpTitle == null) {
            stmt.bindNull(6)
        } else {
            stmt.bindString(6, _tmpTitle)
        }
        val _tmpDescription = value.description
        if (_tmpDescription == null) {
            stmt.bindNull(7)
        } else {
            stmt.bindString(7, _tmpDescription)
        }
        val _tmpContextInfo = value.contextInfo
        if (_tmpContextInfo == null) {
            stmt.bindNull(8)
        } else {
            stmt.bindString(8, _tmpContextInfo)
        }
        stmt.bindLong(9, value.sortOrder.toLong())
        // Booleans are stored as 1 or 0.
        stmt.bindLong(10, if (value.isFree) 1L else 0L)
        // The converter may return null for a status, and that case is stored as NULL. Server and
        // local status are converted separately, so the two columns can hold different values.
        val serverStatus = ModelTypeConverters.progressStatusToDb(value.progressStatusServer)
        if (serverStatus == null) {
            stmt.bindNull(11)
        } else {
            stmt.bindLong(11, serverStatus.toLong())
        }
        val localStatus = ModelTypeConverters.progressStatusToDb(value.progressStatusLocal)
        if (localStatus == null) {
            stmt.bindNull(12)
        } else {
            stmt.bindLong(12, localStatus.toLong())
        }
        stmt.bindLong(13, value.startPositionServer.toLong())
        stmt.bindLong(14, value.startPositionServerTimestamp)
        stmt.bindLong(15, value.startPositionLocal.toLong())
        stmt.bindLong(16, value.startPositionLocalTimestamp)
        stmt.bindLong(17, if (value.hasCaption) 1L else 0L)
        stmt.bindLong(18, value.numSupplementaryAssets.toLong())
        stmt.bindLong(19, value.numSourceCodeAssets.toLong())
        stmt.bindLong(20, value.objectIndex.toLong())
        val _tmpUrl = value.url
        if (_tmpUrl == null) {
            stmt.bindNull(21)
        } else {
            stmt.bindString(21, _tmpUrl)
        }
        // subType is stored through the quiz-type converter, and a null result binds NULL.
        val quizType = ModelTypeConverters.quizTypeToDb(value.subType)
        if (quizType == null) {
            stmt.bindNull(22)
        } else {
            stmt.bindLong(22, quizType.toLong())
        }
        stmt.bindLong(23, value.numNotes.toLong())
        stmt.bindLong(24, value.chapterIndex.toLong())
        stmt.bindLong(25, if (value.isDownloaded) 1L else 0L)
        stmt.bindLong(26, if (value.needsOfflineMarkAsCompleteSync) 1L else 0L)
        // Index 27 is the WHERE key. The update changes no row unless this value matches a stored
        // uniqueId.
        stmt.bindLong(27, ModelTypeConverters.uniqueIdToDb(value.uniqueId))
    }
}
