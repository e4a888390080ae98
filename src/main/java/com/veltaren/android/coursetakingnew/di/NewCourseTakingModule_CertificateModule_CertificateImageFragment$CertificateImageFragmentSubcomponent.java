/*
 * Declares the Dagger Android injector for CertificateImageFragment; its nested Factory takes a
 * fragment instance and returns the injector whose inject() populates that fragment.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.coursetaking.certificate.CertificateImageFragment;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_CertificateModule_CertificateImageFragment$CertificateImageFragmentSubcomponent extends AndroidInjector<CertificateImageFragment> {
  interface Factory extends AndroidInjector.Factory<CertificateImageFragment> {
  }
}
