package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.CoursePortion

@Dao
abstract class CoursePortionDao : StandardDao<CoursePortion>() {

}
