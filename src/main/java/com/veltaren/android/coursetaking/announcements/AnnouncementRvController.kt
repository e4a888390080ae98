/*
 * Builds one list row per announcement in `items`, in order, and then a loading row at the end.
 * Each row carries the announcement's id, user, title, content and a lazily formatted creation
 * date. Each row is also registered with `loadMore` for the bottom edge, using its position and
 * the total count.
 */
package com.veltaren.android.coursetaking.announcements

import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.commonui.util.LazyText
import com.veltaren.android.core.extensions.emptyImmutableList
import com.veltaren.android.data.model.Announcement
import com.veltaren.android.legacy.AnnouncementBindingModel_
import com.veltaren.android.util.DateUtils
import kotlinx.collections.immutable.ImmutableList

class AnnouncementRvController : RvController() {

    /**
     * Starts empty and is replaced as a whole immutable list, never changed in place.
     */
    var items: ImmutableList<Announcement> = emptyImmutableList

    override fun buildModels() {
        super.buildModels()

        items.forEachIndexed { pos, item ->
            val model = AnnouncementBindingModel_()
            model.id(item.id)
                    .user(item.user)
                    .title(item.title)
                    .content(item.content)
                    .createdAt(LazyText(item, { item.created?.let { DateUtils.format(it) } }, ""))
            // `items.size` and `pos` let the base class compare this row's position with the end
            // of the list.
            loadMore(RvController.LoadMoreLocation.BOTTOM, model::onBind, items.size, pos)
            add(model)
        }

        loadingModel()
    }
}
