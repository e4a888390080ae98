package com.veltaren.android.coursetaking.nonvideo

import dagger.Module

/**
 * Both nested submodules, and their companion objects, declare no members.
 */
@Module
abstract class NonVideoCourseTakingModule {

    @Module
    abstract class NonVideoLectureContainerActivitySubmodule {
        companion object
    }

    @Module
    abstract class DropboxPdfActivitySubmodule {
        companion object
    }
}
