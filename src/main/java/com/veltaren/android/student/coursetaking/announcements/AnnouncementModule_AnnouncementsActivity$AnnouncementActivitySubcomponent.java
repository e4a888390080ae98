/*
 * Dagger Android injector contract for AnnouncementActivity, with a nested Factory that creates an
 * injector for each activity.
 */
package com.veltaren.android.student.coursetaking.announcements;

import dagger.android.AndroidInjector;

public interface AnnouncementModule_AnnouncementsActivity$AnnouncementActivitySubcomponent extends AndroidInjector<AnnouncementActivity> {
  interface Factory extends AndroidInjector.Factory<AnnouncementActivity> {}
}
