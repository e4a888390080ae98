/*
 * Builds one announcement row per item, followed by a loading row. The fragment sets items and
 * calls requestModelBuild, which reruns buildModels.
 */
package com.veltaren.android.student.coursetaking.announcements

import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.commonui.util.LazyString
import com.veltaren.android.core.extensions.EMPTY_PERSISTENT_LIST
import com.veltaren.android.data.model.Announcement
import com.veltaren.android.student.AnnouncementBindingModel_
import com.veltaren.android.util.DateUtil
import kotlinx.collections.immutable.ImmutableList

class AnnouncementRvController : RvController() {

    var items: ImmutableList<Announcement> = EMPTY_PERSISTENT_LIST

    override fun buildModels() {
        super.buildModels()

        items.forEachIndexed { i, it ->
            AnnouncementBindingModel_()
                    .id(it.id)
                    .user(it.user)
                    .title(it.title)
                    .content(it.content)
                    .created(LazyString(it, { it.created?.let { created -> DateUtil.formatTimeAgo(created) } }, "")).also {
                        // Each row's onBind is wired to bottom load-more logic, given the list
                        // size and this row's index, so binding rows near the end can trigger the
                        // next page.
                        loadMore(LoadMoreLocation.BOTTOM, it::onBind, items.size, i)
                    }
                    .let { add(it) }
        }

        // Added after every announcement row, so the loading row is always last.
        loadingModel()
    }
}
