/*
 * Creates NotesViewModel objects for Dagger from six providers that are kept from construction.
 * get() asks five of them for the course id, coordinator, course-taking context, notes data
 * manager and media manager, in constructor-argument order, and builds the view model from them.
 * It then assigns appNavigator from the sixth provider. newInstance builds the same object from
 * plain values and never assigns the navigator.
 */
package com.veltaren.android.notes;

import com.veltaren.android.coursetaking.CourseTakingContext;
import com.veltaren.android.coursetaking.CourseTakingCoordinator;
import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.videoshared.LectureMediaManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesViewModel_Factory implements Factory<NotesViewModel> {
  public final Provider<Long> courseIdProvider;

  public final Provider<CourseTakingCoordinator> coordinatorProvider;

  public final Provider<CourseTakingContext> contextProvider;

  public final Provider<NotesDataManager> notesDataManagerProvider;

  public final Provider<LectureMediaManager> mediaManagerProvider;

  public final Provider<AppNavigator> navigatorProvider;

  public NotesViewModel_Factory(Provider<Long> courseIdProvider,
      Provider<CourseTakingCoordinator> coordinatorProvider,
      Provider<CourseTakingContext> contextProvider,
      Provider<NotesDataManager> notesDataManagerProvider,
      Provider<LectureMediaManager> mediaManagerProvider,
      Provider<AppNavigator> navigatorProvider) {
    this.courseIdProvider = courseIdProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.contextProvider = contextProvider;
    this.notesDataManagerProvider = notesDataManagerProvider;
    this.mediaManagerProvider = mediaManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final NotesViewModel get() {
    // Every get() call asks each provider again, so whether two view models share a collaborator
    // depends on each provider's scope, not on this factory.
    NotesViewModel instance = new NotesViewModel(courseIdProvider.get(), coordinatorProvider.get(), contextProvider.get(), notesDataManagerProvider.get(), mediaManagerProvider.get());
    // The navigator is set by field only after the constructor returns, so NotesViewModel's
    // constructor cannot use it yet.
    instance.appNavigator = navigatorProvider.get();
    return instance;
  }

  /**
   * This path never assigns appNavigator, so a caller using it must set the navigator itself.
   */
  public static NotesViewModel newInstance(long courseId, CourseTakingCoordinator coordinator, CourseTakingContext context, NotesDataManager notesDataManager, LectureMediaManager mediaManager) {
    return new NotesViewModel(courseId, coordinator, context, notesDataManager, mediaManager);
  }
}
