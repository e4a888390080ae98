package com.veltaren.android.activity.clp

import dagger.Module

/**
 * Dagger module with no bindings of its own.
 */
@Module
abstract class ClpCurriculumActivitySubmodule {

  companion object
}
