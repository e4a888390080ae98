package com.veltaren.android.data.dao

import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import com.veltaren.android.data.model.Lecture
import java.util.ArrayList
import java.util.concurrent.Callable

internal class QueryLecturesCallable(
    private val dao: LectureDao_Impl,
    private val query: SupportSQLiteQuery
) : Callable<List<Lecture>> {

    override fun call(): MutableList<Lecture> {
        val _cursor = query(dao.__db, query, false, null)
        try {
            // The list is presized to the cursor's row count, so filling it never grows it.
            val ret = ArrayList<Lecture>(_cursor.count)
            while (_cursor.moveToNext()) {
                ret.add(LectureDao_Impl.__entityCursorConverter_comUdemyAndroidDataModelLecture(dao, _cursor))
            }
            return ret
        } finally {
            _cursor.close()
        }
    }

}
