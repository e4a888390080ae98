/*
 * Loads the lectures in the course that have supplementary assets and keeps them in an observable
 * list. fetchPage waits for the curriculum on the IO dispatcher and keeps only lectures with at
 * least one asset; processResult copies the result into lectureResources, which the fragment
 * listens to. The whole list arrives as one page, and saveState and restoreState keep it in the
 * bundle under "items".
 */
package com.veltaren.android.coursetaking.resources

import android.content.Context
import android.os.Bundle
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxMaybe

class CourseResourcesViewModel(
    context: Context,
    private val courseTakingContext: CourseTakingContext,
    private val curriculumRequester: CurriculumRequester
) : RvViewModel<List<LectureResourcesInfo>>() {
    val lectureResources = ObservableRvList<LectureResourcesInfo>()

    /**
     * Counts as the last page once anything has loaded; an empty result leaves it false.
     */
    override fun isLastPage(): Boolean = lectureResources.isNotEmpty()

    override fun hasMoreResults(result: List<LectureResourcesInfo>): Boolean {
        return false
    }

    override fun fetchPage(page: Page): Maybe<out List<LectureResourcesInfo>> {
        return rxMaybe(CoroutineDispatchers.IO) {
            val curriculum = courseTakingContext.awaitCurriculum(curriculumRequester.curriculumContext())
            val lectureList = mutableListOf<LectureResourcesInfo>()
            // A null curriculum or lecture list yields an empty list; lectures with 3, 0 and 1
            // assets give two entries.
            curriculum?.lectures?.let {
                for (lecture in it) {
                    val signature = if (lecture.numSupplementaryAssets > 0) {
                        LectureResourcesInfo(
                            lecture.uniqueId,
                            lecture.objectIndex,
                            lecture.title,
                            lecture.numSupplementaryAssets
                        )
                    } else {
                        null
                    }
                    signature?.let { lectureList.add(it) }
                }
            }

            lectureList
        }
    }

    override suspend fun processResult(result: List<LectureResourcesInfo>, loadedMoreThanFirstPage: Boolean) {
        lectureResources.updateItems(result, loadedMoreThanFirstPage)
    }

    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        lectureResources.setValues(savedInstanceState.getParcelableListOrEmpty("items"))
    }

    override fun saveState(savedInstanceState: Bundle) {
        super.saveState(savedInstanceState)
        savedInstanceState.putParcelableList("items", lectureResources)
    }
}
