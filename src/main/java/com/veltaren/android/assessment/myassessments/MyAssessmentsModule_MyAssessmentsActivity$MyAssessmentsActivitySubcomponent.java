/*
 * Declares the injector, and a factory for it, through which MyAssessmentsActivity instances
 * receive their dependencies.
 */
package com.veltaren.android.assessment.myassessments;

import dagger.android.AndroidInjector;

public interface MyAssessmentsModule_MyAssessmentsActivity$MyAssessmentsActivitySubcomponent extends AndroidInjector<MyAssessmentsActivity> {
    interface Factory extends AndroidInjector.Factory<MyAssessmentsActivity> {
    }
}
