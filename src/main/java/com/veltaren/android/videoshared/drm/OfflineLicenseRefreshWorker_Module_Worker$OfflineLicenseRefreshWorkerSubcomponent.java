/*
 * Declares a Dagger Android subcomponent that injects OfflineLicenseRefreshWorker, plus a nested
 * Factory that creates that injector.
 */
package com.veltaren.android.videoshared.drm;

import dagger.android.AndroidInjector;

public interface OfflineLicenseRefreshWorker_Module_Worker$OfflineLicenseRefreshWorkerSubcomponent 
    extends AndroidInjector<OfflineLicenseRefreshWorker> {
  public interface Factory extends AndroidInjector.Factory<OfflineLicenseRefreshWorker> {}
}
