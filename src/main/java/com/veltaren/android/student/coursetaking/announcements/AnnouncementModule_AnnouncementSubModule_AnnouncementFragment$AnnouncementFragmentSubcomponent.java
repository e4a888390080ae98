/*
 * Dagger Android injector contract for AnnouncementFragment, whose nested Factory creates an
 * injector for a given fragment instance.
 */
package com.veltaren.android.student.coursetaking.announcements;

import dagger.android.AndroidInjector;

public interface AnnouncementModule_AnnouncementSubModule_AnnouncementFragment$AnnouncementFragmentSubcomponent extends AndroidInjector<AnnouncementFragment> {
  interface Factory extends AndroidInjector.Factory<AnnouncementFragment> {}
}
