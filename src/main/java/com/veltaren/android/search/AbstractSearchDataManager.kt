/*
 * Base for search data managers built around a Searcher. It loads courses by id through the
 * searcher's course model and tidies aggregation lists by removing hidden ids and ordering
 * instructional levels. Subclasses pass extra ids to hide and call refineAggregations on their
 * results.
 */
package com.veltaren.android.search

import com.veltaren.android.core.data.DataManager
import com.veltaren.android.dao.model.Aggregation
import com.veltaren.android.data.model.Course
import io.reactivex.Maybe
import kotlinx.coroutines.runBlocking
import java.util.Locale

abstract class AbstractSearchDataManager(
    val searcher: Searcher<*>,
    additionalRemovedAggregations: List<String>
) : DataManager(), SearchDataManager {
    /* remove any aggregations that shouldn't be visible */
    val removedAggregations: List<String>

    init {
        // "subcategory" is always hidden, and ids are compared in lower case, so entries here only
        // match if they are lower case.
        removedAggregations = listOf("subcategory") + additionalRemovedAggregations
    }

    override fun getCoursesByIds(ids: LongArray): Maybe<List<Course>> {
        // runBlocking turns the suspending loadById into a plain callable, which blocks whichever
        // thread subscribes.
        return Maybe.fromCallable { runBlocking { searcher.courseModel.loadById(*ids) } }
    }

    fun refineAggregations(aggregations: MutableList<Aggregation>) {
        // remove unwanted aggregations
        aggregations.removeAll { removedAggregations.contains(it.id.lowercase(Locale.getDefault())) }
        // sort level
        val enumAgg = aggregations.firstOrNull { it.id == "instructional_level" }
        if (enumAgg != null) {
            val options = enumAgg.options.toMutableList()
            if (options.size > 1) {
                // Known levels sort by their index in levelOrder, and unknown values get
                // levelOrder.size so they go last in their original order. For example, [expert,
                // custom, all] becomes [all, expert, custom].
                options.sortBy { option ->
                    val idx = levelOrder.indexOf(option.value)
                    if (idx < 0) levelOrder.size else idx
                }
            }
            // Options are reassigned even when unsorted, so the aggregation always ends up holding
            // a new list.
            enumAgg.options = options
        }
    }

    companion object {
        val levelOrder = listOf("all",
            "beginner",
            "intermediate",
            "expert")
    }
}
