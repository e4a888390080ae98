/*
 * Shows a lecture's extra assets as Epoxy rows and opens the one the user taps. Assigning `assets`
 * schedules a model rebuild, and `buildModels` turns each asset into a row with a title, an
 * optional thumbnail and a subtitle. All rows share one click listener. It looks up the tapped
 * asset by row position in the same list, logs a resource-selected event when it can, and then
 * asks the navigator to open the asset.
 */
package com.veltaren.android.coursetaking.resources

import android.content.Context
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.coursetakingnew.resources.pager.ResourceSelected
import com.veltaren.android.data.model.Asset
import com.veltaren.android.extensions.getAssetTypeName
import com.veltaren.android.legacy.LectureExtrasRowBindingModel_
import com.veltaren.android.legacy.lectureExtrasRow
import com.veltaren.android.util.Utils
import com.veltaren.eventtracking.EventTracker

class LectureExtrasRvController(
    private val context: Context,
    navigator: LectureExtrasNavigator
) : RvController() {

    /**
     * A null list builds no rows, just like an empty one.
     */
    var assets: List<Asset>? = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * The `position` argument indexes straight into `assets`, so rows must stay in list order.
     */
    val clickListener =
        OnModelClickListener<LectureExtrasRowBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { _, _, _, position ->
            assets?.let {
                val asset = it[position]
                // The event is tracked only when the asset has a type and the synchronous lecture
                // lookup returns a lecture.
                asset.type?.let { assetType ->
                    navigator.lectureModel
                        .loadByCompositeIdSync(asset.getCompositeId())
                        ?.let { lecture ->
                            EventTracker.track(
                                ResourceSelected.create(
                                    asset.id,
                                    assetType,
                                    asset.getLectureId(),
                                    lecture.type,
                                    asset.getCourseId()
                                )
                            )
                        }
                }
                // This runs whether or not tracking happened.
                navigator.openResource(asset)
            }
        }

    override fun buildModels() {
        super.buildModels()
        assets?.forEach { asset ->
            lectureExtrasRow {
                // Epoxy uses the asset id to diff rows between builds.
                id(asset.id)
                assetTitle(asset.title)
                assetImage(asset.thumbnailUrl)
                clickListener(clickListener)
                // For an asset with a type name T, fileSize 2048 and fileName "a.pdf", the
                // subtitle is "T - <formatted 2048> - a.pdf". With no type it begins with " - ". A
                // size of zero or less is left out.
                assetType(buildString {
                    asset.type?.let { assetType ->
                        append(assetType.getAssetTypeName(context) ?: "")
                    }
                    asset.fileSize?.takeIf { it.toLong() > 0 }?.let { fileSize ->
                        append(" - ${Utils.formatFileSize(fileSize.toLong())}")
                    }
                    asset.fileName?.takeIf { it.isNotBlank() }?.let {
                        append(" - ${asset.fileName}")
                    }
                })
                // The thumbnail is visible by default and hidden below when the URL is null or
                // blank.
                thumbNailVisibility(true)
                asset.thumbnailUrl?.takeIf { it.isNotBlank() }?.let { thumbnailUrl ->
                    assetImage(thumbnailUrl)
                }
                if (asset.thumbnailUrl.isNullOrBlank()) {
                    thumbNailVisibility(false)
                }
            }
        }
    }

}
