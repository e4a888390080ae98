/*
 * Builds the learning path groups list. It shows two fixed rows, for all paths and for edited
 * paths, then a header and one row per folder when folders exist. Assigning folders rebuilds the
 * models. Each row's click calls the matching navigator method, so the controller keeps no state
 * besides the folder list.
 */
package com.veltaren.android.learningpath.group.controller

import android.content.Context
import com.veltaren.android.b2b.ZeroStateCustomRowBindingModel_
import com.veltaren.android.commonui.SpacerBindingModel_
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.data.model.LearningPathFolder
import com.veltaren.android.learningpath.group.LearningPathGroupsNavigator
import com.veltaren.android.legacy.HeaderSmallBindingModel_
import com.veltaren.android.ufg.R
import javax.inject.Inject

class LearningPathGroupsRvController @Inject constructor(
    private val context: Context,
    private val learningPathGroupsNavigator: LearningPathGroupsNavigator,
) : RvController() {

    var folders: List<LearningPathFolder> = listOf()
        set(value) {
            field = value
            // Asks for buildModels to run again so the rows match the new folder list. Without it,
            // the old folders would stay on screen.
            requestModelBuild()
        }

    override fun buildModels() {
        super.buildModels()

        SpacerBindingModel_().id("spacer")
            .verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_16))
            .also { add(it) }

        // The fixed string ids keep these two rows identified the same way on every rebuild,
        // whatever the folder list holds.
        ZeroStateCustomRowBindingModel_().id("all paths")
            .title(context.getString(R.string.all_learning_paths))
            .clickListener { _ ->
                learningPathGroupsNavigator.openAllPaths()
            }
            .also { add(it) }

        ZeroStateCustomRowBindingModel_().id("my edited paths")
            .title(context.getString(R.string.my_edited_paths))
            .clickListener { _ ->
                learningPathGroupsNavigator.openEditedPaths()
            }
            .also { add(it) }

        // With no folders, building stops after the two fixed rows. The header, folder rows and
        // bottom spacer are then all skipped.
        if (folders.isEmpty()) return

        HeaderSmallBindingModel_().id("organized paths")
            .title(context.getString(R.string.orgnized_paths_title))
            .also { add(it) }

        SpacerBindingModel_().id("spacer header")
            .verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_16))
            .also { add(it) }

        // Each folder's id becomes its row's model id, so folder ids need to be unique and must
        // not match the fixed ids used above.
        folders.forEach { folder ->
            ZeroStateCustomRowBindingModel_()
                .id(folder.id)
                .title(folder.title)
                .clickListener { _ ->
                    learningPathGroupsNavigator.openFolder(folder)
                }
                .also { add(it) }
        }

        SpacerBindingModel_().id("spacer bottom")
            .verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_16))
            .also { add(it) }
    }

}
