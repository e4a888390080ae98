/*
 * Turns a fetched ApiLecture into a Lecture by saving it synchronously through the manager's
 * lecture model and returning that result.
 */
package com.veltaren.android.coursetaking.nonvideo.ebook

import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.ApiLecture

internal class FetchLectureHandler(private val manager: EbookDataManager) : (ApiLecture) -> Lecture {

    override fun invoke(lecture: ApiLecture): Lecture {
        return manager.lectureModel.saveSync(lecture)
    }
}
