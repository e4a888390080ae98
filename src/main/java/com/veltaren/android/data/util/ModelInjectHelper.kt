package com.veltaren.android.data.util

import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.InstructorModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.dao.SubscriptionPlanModel

/**
 * The models that entities use to load their associations lazily. The app installs one when its
 * models are built; current() answers the installed one.
 */
class ModelInjectHelper(
    val assetModel: AssetModel,
    val courseModel: CourseModel,
    val instructorModel: InstructorModel,
    val lectureModel: LectureModel,
    val subscriptionPlanModel: SubscriptionPlanModel,
) {
    companion object {
        @Volatile
        private var instance: ModelInjectHelper? = null

        @JvmStatic
        fun install(helper: ModelInjectHelper) {
            instance = helper
        }

        @JvmStatic
        fun current(): ModelInjectHelper =
            checkNotNull(instance) { "ModelInjectHelper was not installed" }
    }
}
