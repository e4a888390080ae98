/*
 * Declares an AndroidInjector for UdemyPlayerService, together with the nested factory that
 * creates it from a service instance.
 */
package com.veltaren.android.videonew.di;

import com.veltaren.android.videonew.UdemyPlayerService;

import dagger.android.AndroidInjector;

public interface VideoModule_Service$UdemyPlayerServiceSubcomponent extends AndroidInjector<UdemyPlayerService> {

  interface Factory extends AndroidInjector.Factory<UdemyPlayerService> {

  }
}
