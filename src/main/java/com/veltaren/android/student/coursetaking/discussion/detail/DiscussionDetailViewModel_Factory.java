/*
 * Dagger factory that builds a new DiscussionDetailViewModel on each get call. It asks every
 * provider for a value, unboxes the course and discussion ids, and passes four dependencies to the
 * constructor. It then assigns the navigator to the public appNavigator field of the new instance.
 */
package com.veltaren.android.student.coursetaking.discussion.detail;

import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscussionDetailViewModel_Factory implements Factory {
  public final Provider<DiscussionDataManager> discussionDataManagerProvider;

  public final Provider<Long> courseIdProvider;

  public final Provider<Long> discussionIdProvider;

  public final Provider<UserManager> userManagerProvider;

  public final Provider<AppNavigator> appNavigatorProvider;

  public DiscussionDetailViewModel_Factory(
      Provider<DiscussionDataManager> discussionDataManagerProvider,
      Provider<Long> courseIdProvider, Provider<Long> discussionIdProvider,
      Provider<UserManager> userManagerProvider, Provider<AppNavigator> appNavigatorProvider) {
    this.discussionDataManagerProvider = discussionDataManagerProvider;
    this.courseIdProvider = courseIdProvider;
    this.discussionIdProvider = discussionIdProvider;
    this.userManagerProvider = userManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public final Object get() {
    DiscussionDataManager discussionDataManager = discussionDataManagerProvider.get();
    // Unboxing a null Long from either id provider would throw NullPointerException here.
    long courseId = courseIdProvider.get().longValue();
    long discussionId = discussionIdProvider.get().longValue();
    UserManager userManager = userManagerProvider.get();
    // The constructor takes discussionId before courseId, the reverse of the provider order. Both
    // are long, so swapping them would compile and silently mix up the ids.
    RxViewModel instance = new DiscussionDetailViewModel(discussionDataManager, discussionId, courseId, userManager);
    // Assigned after construction, so the navigator is not yet set while the constructor runs.
    instance.appNavigator = appNavigatorProvider.get();
    return instance;
  }
}
