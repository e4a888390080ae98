/*
 * Builds a list of learning path cards. The list opens with an optional "my paths" header and an
 * optional folder description, then has one card per path. An enrolled-style card is used when
 * pathType is ENROLLED, and a discovery card otherwise. The four properties are plain fields that
 * request no rebuild, so a rebuild has to be asked for after setting them. Every card navigates by
 * path id and hands its index to loadMore at the bottom location, and a loading model follows the
 * cards whenever the list is non-empty.
 */
package com.veltaren.android.learningpath.group.controller

import android.content.Context
import com.veltaren.android.b2b.LearningPathCardBindingModel_
import com.veltaren.android.b2b.LearningPathCardDiscoveryBindingModel_
import com.veltaren.android.b2b.LearningPathFolderDescriptionBindingModel_
import com.veltaren.android.badging.LearningPathNavigator
import com.veltaren.android.learningpath.group.fragment.LearningPathType
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.core.extensions.format
import com.veltaren.android.core.extensions.ratio
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.extensions.getContentSummary
import com.veltaren.android.legacy.HeaderSmallBindingModel_
import com.veltaren.android.ufg.R
import kotlin.math.roundToInt
import javax.inject.Inject

class LearningPathRvController @Inject constructor(
    private val context: Context,
    private val learningPathNavigator: LearningPathNavigator,
) : RvController() {
    var learningPaths: List<LearningPath> = emptyList()
    /**
     * A null pathType takes the same branch as any type other than ENROLLED: no header, and
     * discovery cards.
     */
    var pathType: LearningPathType? = null
    var faviconPath: String? = null
    var folderDescription: String? = null

    override fun buildModels() {
        super.buildModels()
        if (pathType == LearningPathType.ENROLLED) {
            HeaderSmallBindingModel_()
                .id("my_paths")
                .title(context.getString(R.string.b2b_my_paths))
                .bottomMargin(context.resources.getDimensionPixelSize(R.dimen.common_side_padding_10))
                .also { add(it) }
        }
        // The check is only for null, so an empty description still adds a description row. The
        // elvis operator below only satisfies the non-null parameter type.
        if (folderDescription != null) {
            LearningPathFolderDescriptionBindingModel_()
                .setDefaultDescription()
                .description(folderDescription ?: "")
                .also { add(it) }
        }
        learningPaths.forEachIndexed { index, learningPath ->
            if (pathType == LearningPathType.ENROLLED) {
                buildMyLearningPathItem(learningPath, index)
            } else {
                buildDiscoveryPathItem(learningPath, index)
            }
        }

        // The loading model goes after the last card. An empty list gets no loading row, only the
        // header or description if those apply.
        if (learningPaths.isNotEmpty()) {
            loadingModel()
        }
    }

    /**
     * loadMore receives the card's onBind, the total list size and this card's index. This ties
     * the bottom load-more to the position of each bound card.
     */
    private fun buildMyLearningPathItem(learningPath: LearningPath, index: Int) {
        // Step counts are clamped to zero or more for display. Progress is ratio's result times
        // 100, rounded to an int, so a ratio of 0.375 gives 38.
        LearningPathCardBindingModel_()
            .withId(learningPath.id)
            .title(learningPath.title)
            .apply {
                // A null or blank favicon leaves the model's faviconPath unset. The discovery card
                // instead passes the field through as it is.
                faviconPath.takeIf { !it.isNullOrBlank() }?.let { faviconPath(it) }
            }
            .apply {
                learningPath.dueDate?.let { date ->
                    dueDate(date.format("MMM dd, yyyy"))
                }
            }
            .assigned(learningPath.isAssigned)
            .completedSteps(learningPath.completedSteps.coerceAtLeast(0))
            .totalSteps(learningPath.totalSteps.coerceAtLeast(0))
            .progress((learningPath.completedSteps.ratio(learningPath.totalSteps.coerceAtLeast(0)) * 100).roundToInt())
            .sidePadding(context.resources.getDimension(R.dimen.common_side_padding_16))
            .clickListener { _ ->
                val type = LearningPathType.ALL
                learningPathNavigator.navigateToPath(learningPath.id)
            }
            .also { bindingModel ->
                loadMore(
                    LoadMoreLocation.BOTTOM,
                    bindingModel::onBind,
                    learningPaths.size,
                    index
                )
            }
            .also { add(it) }
    }

    private fun buildDiscoveryPathItem(learningPath: LearningPath, index: Int) {
        // The additional-editor count is the editor list size, raised to at least 1, minus one.
        // Zero or one editor gives 0, and three editors give 2.
        LearningPathCardDiscoveryBindingModel_()
            .withId(learningPath.id)
            .title(learningPath.title)
            .primaryEditor(learningPath.owner)
            .numAdditionalEditors(learningPath.editors.size.coerceAtLeast(1) - 1)
            .faviconPath(faviconPath)
            .duration(learningPath.getContentSummary(context))
            .clickListener { _ ->
                learningPathNavigator.navigateToPath(learningPath.id)
            }
            .also { bindingModel ->
                loadMore(
                    LoadMoreLocation.BOTTOM,
                    bindingModel::onBind,
                    learningPaths.size,
                    index
                )
            }
            .also { add(it) }
    }
}
