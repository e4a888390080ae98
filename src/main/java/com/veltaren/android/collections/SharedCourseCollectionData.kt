package com.veltaren.android.collections

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.veltaren.android.data.model.CourseCollection

/**
 * Activity-scoped state the collection sheets share with the screens that host them.
 */
class SharedCourseCollectionData : ViewModel() {
    /** The collection just created. */
    val selectedCollection = MutableLiveData<CourseCollection?>()
    /** Set once a collection is created, so the create sheet can close. */
    val collectionCreated = MutableLiveData<Boolean?>()
    /** The server's answer to a collection rename. */
    val editName = MutableLiveData<CollectionEditNameResponse?>()
    /** Whether the course was last saved to (true) or removed from (false) a collection. */
    val saved = MutableLiveData<Boolean?>()
    /** A non-null value asks the collection list to refresh. */
    val updates = MutableLiveData<Boolean?>()
}
