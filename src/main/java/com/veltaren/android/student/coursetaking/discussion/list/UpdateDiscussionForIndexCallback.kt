package com.veltaren.android.student.coursetaking.discussion.list

import com.veltaren.android.data.model.Discussion

/**
 * Updates the discussion at [index] in the list of [model].
 */
internal class UpdateDiscussionForIndexCallback(
    private val model: DiscussionListViewModel,
    private val index: Int
) : (Discussion?) -> Unit {
    /**
     * @param discussion The new state of the discussion, or `null` to remove it from the list.
     */
    override fun invoke(discussion: Discussion?) {
        // The index must still point at the same item. Removing one shifts every later item down
        // by one.
        if (discussion == null) {
            // no discussion: remove the entry at this index
            model.discussions.removeAt(index)
        } else {
            // copy the reply count onto the existing item and refresh the list
            model.discussions[index].numReplies = discussion.numReplies
            // Only numReplies is copied; other changes in the new discussion are dropped. The item
            // is changed in place, so the list must be notified to redraw.
            model.discussions.notifyChange()
        }
    }
}
