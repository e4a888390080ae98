package com.veltaren.android.learningpath.details.editors

import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.data.dao.LearningPathModel
import com.veltaren.android.data.model.MinimalUser
import io.reactivex.Maybe
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxMaybe

/**
 * The editors of one learning path, read from the editors stored with the path.
 */
class LearningPathEditorsViewModel @Inject constructor(
    private val learningPathId: Long,
    private val learningPathModel: LearningPathModel
) : RvViewModel<List<MinimalUser>>() {
    val editors = ObservableRvList<MinimalUser>()

    override fun isLastPage() = editors.isNotEmpty()

    override fun hasMoreResults(result: List<MinimalUser>) = false

    override fun fetchPage(page: Page): Maybe<List<MinimalUser>> = rxMaybe {
        learningPathModel.learningPathEditorDao.getListById(learningPathId).map { it.editor }
    }

    override suspend fun processResult(result: List<MinimalUser>, loadedMoreThanFirstPage: Boolean) {
        editors.setValues(result)
    }
}
