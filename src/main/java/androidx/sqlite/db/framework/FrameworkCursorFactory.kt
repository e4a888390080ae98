/*
 * Creates cursors for a database in one of two ways chosen by factoryType, with callback holding
 * the input that mode casts to.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class FrameworkCursorFactory(
    val callback: Any?,
    val factoryType: Int
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        sqLiteDb: SQLiteDatabase,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor {
        return when (factoryType) {
            // Binds the support query's arguments onto the framework query, then wraps it in a
            // plain SQLiteCursor; query must not be null here or the !! throws.
            0 -> {
                val supportQuery = callback as SupportSQLiteQuery
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                supportQuery.bindTo(FrameworkSQLiteProgram(query!!))
                SQLiteCursor(masterQuery, editTable, query)
            }
            else -> {
                // Every factoryType other than 0 hands all four arguments to the stored function
                // and returns its cursor.
                @Suppress("UNCHECKED_CAST")
                val function = callback as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor>
                function.invoke(sqLiteDb, masterQuery, editTable, query)
            }
        }
    }
}
