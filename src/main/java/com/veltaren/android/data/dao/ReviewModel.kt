/*
 * Gives StandardAbstractModel the database and the review DAO, and adds a blocking way to read one
 * page of a course's reviews.
 */
package com.veltaren.android.data.dao

import android.os.Looper
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.extensions.MainThreadDBException
import com.veltaren.android.data.model.Review
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class ReviewModel(
    db: StudentDatabase,
    dao: ReviewDao
) : StandardAbstractModel<Review, Review>() {
    override val database: StudentDatabase = db
    val reviewDao: ReviewDao = dao
    override val dao: StandardDao<Review> get() = reviewDao

    /**
     * runBlocking blocks the calling thread until the suspending getCoursePage call returns, then
     * returns that page. This lets code that is not a coroutine use it.
     */
    fun fetchReviewsForCourseSync(courseId: Long, offset: Int, limit: Int) = runBlocking {
        // Database access on the main thread is only reported, not prevented
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Timber.e(MainThreadDBException())
        }
        reviewDao.getCoursePage(courseId, offset, limit)
    }
}
