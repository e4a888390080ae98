/*
 * Dagger factory that supplies the discussion id by passing the provided DiscussionActivity to
 * DiscussionDetailFragmentModule.provideDiscussionId on each get call.
 */
package com.veltaren.android.student.coursetaking.discussion

import com.veltaren.android.student.coursetaking.discussion.list.DiscussionActivity
import dagger.internal.Factory
import javax.inject.Provider

class DiscussionDetailFragmentModule_ProvideDiscussionIdFactory(
  private val activityProvider: Provider<DiscussionActivity>
) : Factory<Long> {
  override fun get(): Long = DiscussionDetailFragmentModule.provideDiscussionId(activityProvider.get())
}
