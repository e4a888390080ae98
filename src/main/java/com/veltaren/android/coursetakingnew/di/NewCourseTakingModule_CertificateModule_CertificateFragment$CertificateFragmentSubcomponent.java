/*
 * Dagger Android injector for CertificateFragment; the nested Factory builds an injector from a
 * fragment instance, and its inject() fills that fragment's members.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.coursetaking.certificate.CertificateFragment;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_CertificateModule_CertificateFragment$CertificateFragmentSubcomponent extends AndroidInjector<CertificateFragment> {
  interface Factory extends AndroidInjector.Factory<CertificateFragment> {
  }
}
