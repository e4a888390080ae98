/*
 * Plugs announcements into StandardAbstractModel, with Announcement as both the stored and the
 * incoming type, and stores them through announcementDao.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.Announcement

class AnnouncementModel(
    override val database: StudentDatabase,
    internal val announcementDao: AnnouncementDao
) : StandardAbstractModel<Announcement, Announcement>() {

    /**
     * Meets the base class's dao requirement by returning announcementDao.
     */
    override val dao: StandardDao<Announcement>
        get() = announcementDao
}
