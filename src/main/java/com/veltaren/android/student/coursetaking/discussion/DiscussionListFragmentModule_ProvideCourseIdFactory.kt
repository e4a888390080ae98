/*
 * Dagger factory that supplies the course id by calling
 * DiscussionListFragmentModule.provideCourseId with the provided DiscussionActivity each time get
 * runs.
 */
package com.veltaren.android.student.coursetaking.discussion

import com.veltaren.android.student.coursetaking.discussion.list.DiscussionActivity
import dagger.internal.Factory
import javax.inject.Provider

class DiscussionListFragmentModule_ProvideCourseIdFactory(
  private val activityProvider: Provider<DiscussionActivity>
) : Factory<Long> {
  override fun get(): Long = DiscussionListFragmentModule.provideCourseId(activityProvider.get())
}
