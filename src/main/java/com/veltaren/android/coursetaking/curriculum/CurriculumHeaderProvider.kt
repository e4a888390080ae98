package com.veltaren.android.coursetaking.curriculum

/**
 * Adds header rows above the curriculum; the controller calls it first in each model build.
 */
interface CurriculumHeaderProvider {
    fun addHeader(controller: CurriculumRvController, curriculumItemModels: List<CurriculumRvModel>)
}
