package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.Instructor

@Dao
abstract class InstructorDao : StandardDao<Instructor>() {

}
