/*
 * Builds one data-bound row model for each discussion in the list, with author, relative
 * timestamp, reply count, an optional lecture button and a report-abuse toggle. Each row gets a
 * single click listener that dispatches on view id to the OnDiscussionClickListener set by the
 * fragment. Setting discussions requests a rebuild, and clickListener must be assigned before
 * that, because the row handlers read it when clicked. After adding the rows, the controller
 * registers a bottom load-more hook for each row and appends a loading model.
 */
package com.veltaren.android.student.coursetaking.discussion.list

import android.content.Context
import android.view.View
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.core.extensions.getQuantityStringWithArg
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.legacy.DiscussionListRowBindingModel_
import com.veltaren.android.ufg.R
import com.veltaren.android.util.DateUtil

class DiscussionListRvController(
    private val context: Context,
    private val appFlavor: AppFlavor
) : RvController() {

    lateinit var clickListener: OnDiscussionClickListener

    override fun buildModels() {
        super.buildModels()
        // With an empty list, the method returns early, so neither rows nor the trailing loading
        // model are added.
        if (discussions.isEmpty()) return
        discussions.forEachIndexed { index, discussion ->
            val model = DiscussionListRowBindingModel_()
                .id(discussion.id)
                .discussion(discussion)
                .user(discussion.user)
                .showLectureButton(
                    discussion.relatedObjectId != -1L &&
                        Discussion.RelatedObjectType.LECTURE == discussion.relatedObjectType &&
                        discussion.lectureIndex != null
                )
                .timeStamp(DateUtil.formatRelativeDateTime(context, discussion.created))
                .numOfReplies(
                    if (discussion.numReplies == 0) {
                        // Zero replies uses a fixed string; otherwise the plural resource is
                        // chosen and formatted with the count, so 3 gives the quantity-3 form with
                        // 3 in it.
                        context.getString(R.string.no_response)
                    } else {
                        context.getQuantityStringWithArg(
                            R.plurals.num_of_responses,
                            discussion.numReplies,
                            discussion.numReplies
                        )
                    }
                )
                .clickListener(
                    View.OnClickListener { view ->
                        when (view.id) {
                            // The lecture button forwards only when lectureId() is non-null,
                            // converted to Long and paired with the discussion's course id.
                            R.id.lecture_button -> {
                                discussion.lectureId()?.let {
                                    clickListener.onLectureButtonClick(it.toLong(), discussion.courseId)
                                }
                            }
                            // A tap on the content and a tap on the row root are handled the same
                            // way, both reporting the discussion with its list index.
                            R.id.content -> {
                                clickListener.onDiscussionClick(discussion, index)
                            }
                            R.id.discussion_root -> {
                                clickListener.onDiscussionClick(discussion, index)
                            }
                            R.id.discussion_more_menu -> {
                                clickListener.onMoreMenuClick(discussion)
                            }
                        }
                    }
                )
                .isReportAbuseEnabled(appFlavor.isUdemyPackage())
            // The base controller receives a bind action for this row together with the list size
            // and the row's index, for its bottom load-more handling.
            loadMore(LoadMoreLocation.BOTTOM, { model.onBind(it) }, discussions.size, index)
            add(model)
        }
        loadingModel()
    }

    /**
     * Each assignment, even of the same list, stores it and requests a new model build.
     */
    var discussions: List<Discussion> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }
}
