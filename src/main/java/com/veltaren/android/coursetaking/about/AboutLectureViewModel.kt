/*
 * Loads one lecture by its id on the IO dispatcher and publishes its description as an observable
 * string. Blank or very short text is replaced by a placeholder. The loader is treated as
 * single-page: there are never more results, and once the description is non-blank it counts as
 * the last page. The text is saved to and restored from the state bundle under one key.
 */
package com.veltaren.android.coursetaking.about

import android.os.Bundle
import android.text.TextUtils

import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId

import io.reactivex.Maybe

import kotlinx.coroutines.rx2.rxMaybe

class AboutLectureViewModel(
    private val lectureId: LectureUniqueId,
    private val lectureModel: LectureModel
) : RvViewModel<Lecture>() {

    val description = ObservableString()

    /**
     * The trimmed length must exceed 5, so "  Intro " (trimmed length 5) and a null description
     * both show the placeholder.
     */
    override suspend fun processResult(result: Lecture, loadedMoreThanFirstPage: Boolean) {
        // Descriptions with hardly any text fall back to the placeholder
        val formattedDescription = result.description
            ?.takeIf { TextUtils.getTrimmedLength(it) > 5 }
            ?: context.getString(com.veltaren.android.ufg.R.string.no_description)
        description.set(formattedDescription)
    }

    override fun fetchPage(page: Page): Maybe<Lecture> =
        rxMaybe(CoroutineDispatchers.IO) {
            // A lecture that is not found becomes an error in the Maybe instead of an empty
            // completion.
            lectureModel.loadByUniqueId(lectureId) ?: throw IllegalArgumentException()
        }

    override fun isLastPage(): Boolean = !description.get().isBlank()

    /**
     * A single lecture is the whole result, so paging never continues.
     */
    override fun hasMoreResults(result: Lecture): Boolean = false

    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        // Bundle.getString returns null if the key was never saved.
        description.set(savedInstanceState.getString("description"))
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        outState.putString("description", description.get())
    }

    companion object
}
